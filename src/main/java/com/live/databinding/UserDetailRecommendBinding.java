/*
 * Holds the three views of the recommendation block on a profile: the avatar, the nickname text
 * and the evaluation text. The static inflate overloads create a new view tree, and the bind
 * overloads wrap one that exists already. The two-argument forms fill in the default component and
 * delegate to the deprecated forms that take it. Those forms pass R.layout.user_detail_recommend
 * to the library, which builds the implementation class that sets these final fields in the
 * constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of user_detail_recommend, the referrer's recommendation on a profile.
 */
public abstract class UserDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendEvaluate;

  @NonNull
  public final CircleImageView recommendHeadIng;

  @NonNull
  public final TextView recommendNicknameTv;

  protected UserDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recommendEvaluate, CircleImageView recommendHeadIng, TextView recommendNicknameTv) {
    // The parent records the root and the count of watched observable fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendEvaluate = recommendEvaluate;
    this.recommendHeadIng = recommendHeadIng;
    this.recommendNicknameTv = recommendNicknameTv;
  }

  @NonNull
  public static UserDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root, and the returned binding's getRoot is then that
    // new view, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must match the one the binding mapper knows for this class, or the
    // library cannot pick the implementation.
    return ViewDataBinding.<UserDetailRecommendBinding>inflateInternal(inflater, R.layout.user_detail_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach make this the form for a detached view tree.
    return ViewDataBinding.<UserDetailRecommendBinding>inflateInternal(inflater, R.layout.user_detail_recommend, null, false, component);
  }

  /**
   * view must be the root of a user_detail_recommend layout.
   */
  public static UserDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns this layout's binding type, and the fields come from the children of view
    // found by id.
    return (UserDetailRecommendBinding)bind(component, view, R.layout.user_detail_recommend);
  }
}
