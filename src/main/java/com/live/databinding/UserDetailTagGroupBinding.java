/*
 * Wraps the one TagGroup view of a profile's tag section. Callers either inflate
 * R.layout.user_detail_tag_group through one of the inflate overloads or bind an existing root
 * through bind. Each short overload supplies DataBindingUtil's default component and forwards to
 * its deprecated twin. The library then builds the implementation, whose constructor passes the
 * TagGroup to this constructor.
 */
package com.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.R;

import me.gujun.android.taggroup.TagGroup;

/**
 * Views of user_detail_tag_group, the tags of a profile.
 */
public abstract class UserDetailTagGroupBinding extends ViewDataBinding {
  @NonNull
  public final TagGroup tagGroup;

  protected UserDetailTagGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagGroup tagGroup) {
    // The parent constructor runs first, so it registers the root before tagGroup is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tagGroup = tagGroup;
  }

  @NonNull
  public static UserDetailTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id tells the library which binding
    // to build.
    return ViewDataBinding.<UserDetailTagGroupBinding>inflateInternal(inflater, R.layout.user_detail_tag_group, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without attaching it anywhere.
    return ViewDataBinding.<UserDetailTagGroupBinding>inflateInternal(inflater, R.layout.user_detail_tag_group, null, false, component);
  }

  /**
   * view must be the root of a user_detail_tag_group layout.
   */
  public static UserDetailTagGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailTagGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be user_detail_tag_group for this cast to get the matching binding.
    return (UserDetailTagGroupBinding)bind(component, view, R.layout.user_detail_tag_group);
  }
}
