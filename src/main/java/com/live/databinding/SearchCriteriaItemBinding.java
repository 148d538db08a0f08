/*
 * Gives typed access to three views of the search_criteria_item layout: an arrow ImageView and two
 * TextViews. Callers get an instance through the static inflate and bind methods. These pass
 * R.layout.search_criteria_item to the ViewDataBinding helpers, which build the concrete binding
 * and fill the fields through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public abstract class SearchCriteriaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRightImg;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final TextView subName;

  /**
   * The concrete binding calls this with views it has already resolved; every field is final, so
   * it never moves to another view.
   */
  protected SearchCriteriaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRightImg, TextView columnName, TextView subName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightImg = arrowRightImg;
    this.columnName = columnName;
    this.subName = subName;
  }

  @NonNull
  public static SearchCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater takes layout params from root but does not add
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCriteriaItemBinding>inflateInternal(inflater, R.layout.search_criteria_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCriteriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<SearchCriteriaItemBinding>inflateInternal(inflater, R.layout.search_criteria_item, null, false, component);
  }

  @NonNull
  public static SearchCriteriaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCriteriaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a search_criteria_item layout; the layout id chooses the
    // binding class, so the cast matches.
    return (SearchCriteriaItemBinding)bind(component, view, R.layout.search_criteria_item);
  }
}
