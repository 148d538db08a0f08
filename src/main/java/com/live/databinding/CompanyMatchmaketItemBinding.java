/*
 * Declares the four views of company_matchmaket_item: three TextViews and a RoundedImageView from
 * the makeramen library. inflate builds the tree from R.layout.company_matchmaket_item, and bind
 * wraps a root that is already inflated. Both go through ViewDataBinding, which creates the
 * subclass and fills these final fields through the protected constructor. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of company_matchmaket_item, one matchmaking company.
 */
public abstract class CompanyMatchmaketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyIntro;

  @NonNull
  public final RoundedImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyUserNum;

  /**
   * Parameters follow field-name order. companyIntro, companyName and companyUserNum are all
   * TextView, so passing two of them in swapped positions still compiles but puts text in the
   * wrong view.
   */
  protected CompanyMatchmaketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyIntro, RoundedImageView companyLogo, TextView companyName,
      TextView companyUserNum) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyIntro = companyIntro;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.companyUserNum = companyUserNum;
  }

  @NonNull
  public static CompanyMatchmaketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root, while the binding still covers only
    // this layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyMatchmaketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes ViewDataBinding build a binding of this class.
    return ViewDataBinding.<CompanyMatchmaketItemBinding>inflateInternal(inflater, R.layout.company_matchmaket_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyMatchmaketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyMatchmaketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates a detached tree without parent layout params.
    return ViewDataBinding.<CompanyMatchmaketItemBinding>inflateInternal(inflater, R.layout.company_matchmaket_item, null, false, component);
  }

  /**
   * view must be the root of a company_matchmaket_item layout.
   */
  public static CompanyMatchmaketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyMatchmaketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a company_matchmaket_item layout.
    return (CompanyMatchmaketItemBinding)bind(component, view, R.layout.company_matchmaket_item);
  }
}
