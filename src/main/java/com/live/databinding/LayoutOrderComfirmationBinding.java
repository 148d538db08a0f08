/*
 * Exposes the fourteen views of the order-confirmation layout as final fields and supplies
 * factories that inflate R.layout.layout_order_comfirmation or bind an existing root of it. Seven
 * of the fields are OrderDescItemView rows, alongside a Toolbar, a SimpleImgView and four
 * TextViews. The inflate and bind forms without a component add DataBindingUtil's default
 * component and forward to the deprecated forms. Those call into ViewDataBinding, and the concrete
 * instance sets the fields through the protected constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;
import com.live.view.OrderDescItemView;
import com.live.view.SimpleImgView;

public abstract class LayoutOrderComfirmationBinding extends ViewDataBinding {
  @NonNull
  public final SimpleImgView coverImg;

  @NonNull
  public final TextView hintSum;

  @NonNull
  public final TextView monty;

  /**
   * The seven OrderDescItemView fields share one type, so swapping two of them in the constructor
   * call still compiles. Only the subclass slot mapping keeps each row tied to the right id.
   */
  @NonNull
  public final OrderDescItemView orderDescContact;

  @NonNull
  public final OrderDescItemView orderDescContactWay;

  @NonNull
  public final OrderDescItemView orderDescCreateTime;

  @NonNull
  public final OrderDescItemView orderDescNo;

  @NonNull
  public final OrderDescItemView orderDescService;

  @NonNull
  public final OrderDescItemView orderDescTimeLimit;

  @NonNull
  public final OrderDescItemView orderDescTimeLimitEnd;

  @NonNull
  public final OrderDescItemView orderDescTimeLimitStart;

  @NonNull
  public final TextView surePay;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The fourteen views are assigned in
   * parameter order, which is alphabetical by field name.
   */
  protected LayoutOrderComfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleImgView coverImg, TextView hintSum, TextView monty,
      OrderDescItemView orderDescContact, OrderDescItemView orderDescContactWay,
      OrderDescItemView orderDescCreateTime, OrderDescItemView orderDescNo,
      OrderDescItemView orderDescService, OrderDescItemView orderDescTimeLimit,
      OrderDescItemView orderDescTimeLimitEnd, OrderDescItemView orderDescTimeLimitStart,
      TextView surePay, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.hintSum = hintSum;
    this.monty = monty;
    this.orderDescContact = orderDescContact;
    this.orderDescContactWay = orderDescContactWay;
    this.orderDescCreateTime = orderDescCreateTime;
    this.orderDescNo = orderDescNo;
    this.orderDescService = orderDescService;
    this.orderDescTimeLimit = orderDescTimeLimit;
    this.orderDescTimeLimitEnd = orderDescTimeLimitEnd;
    this.orderDescTimeLimitStart = orderDescTimeLimitStart;
    this.surePay = surePay;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutOrderComfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the caller only chooses the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderComfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderComfirmationBinding>inflateInternal(inflater, R.layout.layout_order_comfirmation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderComfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderComfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutOrderComfirmationBinding>inflateInternal(inflater, R.layout.layout_order_comfirmation, null, false, component);
  }

  public static LayoutOrderComfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderComfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout; the base bind result is cast to this
    // type.
    return (LayoutOrderComfirmationBinding)bind(component, view, R.layout.layout_order_comfirmation);
  }
}
