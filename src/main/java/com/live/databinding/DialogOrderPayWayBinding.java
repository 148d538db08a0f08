/*
 * Declares the seven views of dialog_order_pay_way and the static calls that create or attach its
 * binding. The views are a head RelativeLayout, a content TextView, two RelativeLayout rows each
 * holding a CheckBox (alipayCb and wechatCb), and a commit TextView. Overloads without a component
 * pass the default component to deprecated ones, which call inflateInternal or bind with the
 * layout id. DialogOrderPayWayBindingImpl fills the fields through the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

/**
 * Views of dialog_order_pay_way, the bottom sheet that picks Alipay or WeChat Pay.
 */
public abstract class DialogOrderPayWayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alipayCb;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RelativeLayout layoutAlipay;

  @NonNull
  public final RelativeLayout layoutWechat;

  @NonNull
  public final TextView payContent;

  @NonNull
  public final RelativeLayout payHead;

  @NonNull
  public final CheckBox wechatCb;

  /**
   * Parameters follow the field names alphabetically: alipayCb, commit, layoutAlipay,
   * layoutWechat, payContent, payHead, wechatCb. The subclass must pass views in exactly this
   * order.
   */
  protected DialogOrderPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox alipayCb, TextView commit, RelativeLayout layoutAlipay, RelativeLayout layoutWechat,
      TextView payContent, RelativeLayout payHead, CheckBox wechatCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayCb = alipayCb;
    this.commit = commit;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.payContent = payContent;
    this.payHead = payHead;
    this.wechatCb = wechatCb;
  }

  @NonNull
  public static DialogOrderPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the sheet. attachToRoot true also adds it to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderPayWayBinding>inflateInternal(inflater, R.layout.dialog_order_pay_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the view, for example as a dialog's
    // content.
    return ViewDataBinding.<DialogOrderPayWayBinding>inflateInternal(inflater, R.layout.dialog_order_pay_way, null, false, component);
  }

  /**
   * view must be the root of a dialog_order_pay_way layout.
   */
  public static DialogOrderPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an inflated dialog_order_pay_way root. The layout id selects the binding type,
    // and the cast narrows it.
    return (DialogOrderPayWayBinding)bind(component, view, R.layout.dialog_order_pay_way);
  }
}
