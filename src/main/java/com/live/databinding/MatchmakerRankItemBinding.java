/*
 * Abstract binding type for matchmaker_rank_item that exposes four child views as final non-null
 * fields: a round image and three text views for the rank index, nickname and success count. The
 * subclass constructor passes them in alphabetical field order, and each is assigned once. With no
 * variables declared, callers write to the views through these fields after one of the inflate or
 * bind overloads returns.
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
 * Views of matchmaker_rank_item, one row of the matchmaker ranking.
 */
public abstract class MatchmakerRankItemBinding extends ViewDataBinding {
  /**
   * Mapped from id circle_img, slot 2 of the subclass's five-slot array.
   */
  @NonNull
  public final CircleImageView circleImg;

  /**
   * Mapped from id nickname, slot 3.
   */
  @NonNull
  public final TextView nickname;

  /**
   * Mapped from id rank_index, slot 1, the first view after the root.
   */
  @NonNull
  public final TextView rankIndex;

  /**
   * Mapped from id success_num, slot 4, the last slot.
   */
  @NonNull
  public final TextView successNum;

  /**
   * Parameters are in alphabetical field order, so the subclass passes slots 2, 3, 1 and 4 in that
   * sequence.
   */
  protected MatchmakerRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImg, TextView nickname, TextView rankIndex, TextView successNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImg = circleImg;
    this.nickname = nickname;
    this.rankIndex = rankIndex;
    this.successNum = successNum;
  }

  @NonNull
  public static MatchmakerRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchmakerRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchmakerRankItemBinding>inflateInternal(inflater, R.layout.matchmaker_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchmakerRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchmakerRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<MatchmakerRankItemBinding>inflateInternal(inflater, R.layout.matchmaker_rank_item, null, false, component);
  }

  /**
   * view must be the root of a matchmaker_rank_item layout.
   */
  public static MatchmakerRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchmakerRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (MatchmakerRankItemBinding)bind(component, view, R.layout.matchmaker_rank_item);
  }
}
