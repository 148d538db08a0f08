/*
 * Typed holder for the views of mine_credit_list_view. The static inflate and bind methods pass
 * that layout id to the data binding runtime, which creates the implementing subclass and hands
 * each view to the protected constructor. It has the same Auth rows as MineCreditListBinding,
 * except that it uses realName where that class has realNameAuth. It adds editInfo and
 * hintLevelDescTv and has no toolbar, header or badge views.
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
import com.live.view.AuthSimpleItemView;

/**
 * Holds thirteen AuthSimpleItemView fields and one TextView, all set once by the constructor.
 */
public abstract class MineCreditListViewBinding extends ViewDataBinding {
  @NonNull
  public final AuthSimpleItemView accountAuth;

  @NonNull
  public final AuthSimpleItemView carAuth;

  @NonNull
  public final AuthSimpleItemView creditSesameAuth;

  @NonNull
  public final AuthSimpleItemView editInfo;

  @NonNull
  public final AuthSimpleItemView educationAuth;

  @NonNull
  public final TextView hintLevelDescTv;

  @NonNull
  public final AuthSimpleItemView houseAuth;

  @NonNull
  public final AuthSimpleItemView idCardAuth;

  @NonNull
  public final AuthSimpleItemView marriedAuth;

  @NonNull
  public final AuthSimpleItemView payAuth;

  @NonNull
  public final AuthSimpleItemView phoneAuth;

  @NonNull
  public final AuthSimpleItemView realName;

  @NonNull
  public final AuthSimpleItemView salaryAuth;

  @NonNull
  public final AuthSimpleItemView workAuth;

  /**
   * Parameters follow alphabetical field order; because thirteen of them share the
   * AuthSimpleItemView type, the compiler cannot catch two of them swapped by a subclass.
   */
  protected MineCreditListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthSimpleItemView accountAuth, AuthSimpleItemView carAuth,
      AuthSimpleItemView creditSesameAuth, AuthSimpleItemView editInfo,
      AuthSimpleItemView educationAuth, TextView hintLevelDescTv, AuthSimpleItemView houseAuth,
      AuthSimpleItemView idCardAuth, AuthSimpleItemView marriedAuth, AuthSimpleItemView payAuth,
      AuthSimpleItemView phoneAuth, AuthSimpleItemView realName, AuthSimpleItemView salaryAuth,
      AuthSimpleItemView workAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAuth = accountAuth;
    this.carAuth = carAuth;
    this.creditSesameAuth = creditSesameAuth;
    this.editInfo = editInfo;
    this.educationAuth = educationAuth;
    this.hintLevelDescTv = hintLevelDescTv;
    this.houseAuth = houseAuth;
    this.idCardAuth = idCardAuth;
    this.marriedAuth = marriedAuth;
    this.payAuth = payAuth;
    this.phoneAuth = phoneAuth;
    this.realName = realName;
    this.salaryAuth = salaryAuth;
    this.workAuth = workAuth;
  }

  /**
   * Default entry point: inflates under an optional parent using the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static MineCreditListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_credit_list_view, attaching to root only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<MineCreditListViewBinding>inflateInternal(inflater, R.layout.mine_credit_list_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root view itself.
   */
  @NonNull
  public static MineCreditListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCreditListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineCreditListViewBinding>inflateInternal(inflater, R.layout.mine_credit_list_view, null, false, component);
  }

  /**
   * Wraps a view of mine_credit_list_view that is already inflated rather than inflating a new
   * copy.
   */
  public static MineCreditListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineCreditListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this layout id is this class or a subclass
    // of it.
    return (MineCreditListViewBinding)bind(component, view, R.layout.mine_credit_list_view);
  }
}
