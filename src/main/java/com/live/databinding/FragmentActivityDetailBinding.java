/*
 * Gives typed access to the 24 id-bearing views of fragment_activity_detail. In layout order these
 * are a toolbar, cover, title, money text, a WebView and role text. Next come applyLayout, then
 * hint labels alternating with their inputs or value texts, then a commit view and like and
 * comment counts. Instances come from inflating the layout or from wrapping an inflated root. All
 * overloads end in ViewDataBinding with this layout id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentActivityDetailBindingImpl finds the views by id
 * and passes them to the constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.SimpleImgView;

/**
 * Views of fragment_activity_detail. The sign-up fields start hidden; the fragment shows the ones
 * the activity asks for.
 */
public abstract class FragmentActivityDetailBinding extends ViewDataBinding {
  /**
   * Comes before every hint and input in layout order (slot 7, against 8 to 21).
   */
  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final TextView commit;

  /**
   * Typed as WebView, so its content is loaded as a page, not set with setText.
   */
  @NonNull
  public final WebView contentTv;

  @NonNull
  public final SimpleImgView cover;

  @NonNull
  public final TextView educationTv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView hintEducation;

  @NonNull
  public final TextView hintHeight;

  @NonNull
  public final TextView hintName;

  @NonNull
  public final TextView hintPhone;

  @NonNull
  public final TextView hintPosition;

  @NonNull
  public final TextView hintSalary;

  @NonNull
  public final TextView hintSex;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView moneyTv;

  /**
   * nameInput and phoneInput are the only EditText fields; the education, position, sex, height
   * and salary values are TextViews and are not editable text fields.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView roleContentTv;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow alphabetical field order, so applyLayout comes first and toolbar last, even
   * though the toolbar is the first view in the layout.
   */
  protected FragmentActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout applyLayout, TextView commentsNum, TextView commit,
      WebView contentTv, SimpleImgView cover, TextView educationTv, TextView heightTv,
      TextView hintEducation, TextView hintHeight, TextView hintName, TextView hintPhone,
      TextView hintPosition, TextView hintSalary, TextView hintSex, TextView likeNum,
      TextView moneyTv, EditText nameInput, EditText phoneInput, TextView positionTv,
      TextView roleContentTv, TextView salaryTv, TextView sexTv, TextView titleTv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyLayout = applyLayout;
    this.commentsNum = commentsNum;
    this.commit = commit;
    this.contentTv = contentTv;
    this.cover = cover;
    this.educationTv = educationTv;
    this.heightTv = heightTv;
    this.hintEducation = hintEducation;
    this.hintHeight = hintHeight;
    this.hintName = hintName;
    this.hintPhone = hintPhone;
    this.hintPosition = hintPosition;
    this.hintSalary = hintSalary;
    this.hintSex = hintSex;
    this.likeNum = likeNum;
    this.moneyTv = moneyTv;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.positionTv = positionTv;
    this.roleContentTv = roleContentTv;
    this.salaryTv = salaryTv;
    this.sexTv = sexTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the returned root is attached by
    // whoever hosts it.
    return ViewDataBinding.<FragmentActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters until it is attached.
    return ViewDataBinding.<FragmentActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, null, false, component);
  }

  /**
   * view must be the root of a fragment_activity_detail layout.
   */
  public static FragmentActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivityDetailBinding)bind(component, view, R.layout.fragment_activity_detail);
  }
}
