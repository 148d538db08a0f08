/*
 * Abstract binding type for matchmaker_rank_head that exposes ten child views as final non-null
 * fields. They are a background RatioImageView, three round images and, for each of gold, silver
 * and copper, a nickname text and a match-number text. The subclass constructor passes the views
 * in alphabetical field order, and this constructor assigns each once. No variables are declared,
 * so callers set text and images through these fields. The static overloads pass this layout's id
 * to inflateInternal or the base bind, adding the default component when none is given.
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
import com.live.view.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of matchmaker_rank_head, the top three of the matchmaker ranking.
 */
public abstract class MatchmakerRankHeadBinding extends ViewDataBinding {
  /**
   * Mapped from id background_img, slot 1, the first view after the root.
   */
  @NonNull
  public final RatioImageView backgroundImg;

  /**
   * Mapped from id copper_match_num, slot 10, the last slot.
   */
  @NonNull
  public final TextView copperMatchNum;

  @NonNull
  public final TextView copperNickname;

  /**
   * Mapped from id gold_match_num, slot 7; the gold texts follow rank_first in slot order.
   */
  @NonNull
  public final TextView goldMatchNum;

  @NonNull
  public final TextView goldNickname;

  /**
   * Mapped from id rank_first, slot 5, which lies between rank_second at 2 and rank_third at 8.
   */
  @NonNull
  public final CircleImageView rankFirst;

  @NonNull
  public final CircleImageView rankSecond;

  @NonNull
  public final CircleImageView rankThird;

  /**
   * Mapped from id silver_match_num, slot 4, right after silver_nickname.
   */
  @NonNull
  public final TextView silverMatchNum;

  @NonNull
  public final TextView silverNickname;

  /**
   * Ten views in alphabetical field order; the subclass must pass its slots in this same order,
   * not in slot order.
   */
  protected MatchmakerRankHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView backgroundImg, TextView copperMatchNum, TextView copperNickname,
      TextView goldMatchNum, TextView goldNickname, CircleImageView rankFirst,
      CircleImageView rankSecond, CircleImageView rankThird, TextView silverMatchNum,
      TextView silverNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImg = backgroundImg;
    this.copperMatchNum = copperMatchNum;
    this.copperNickname = copperNickname;
    this.goldMatchNum = goldMatchNum;
    this.goldNickname = goldNickname;
    this.rankFirst = rankFirst;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    this.silverMatchNum = silverMatchNum;
    this.silverNickname = silverNickname;
  }

  @NonNull
  public static MatchmakerRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchmakerRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchmakerRankHeadBinding>inflateInternal(inflater, R.layout.matchmaker_rank_head, root, attachToRoot, component);
  }

  @NonNull
  public static MatchmakerRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchmakerRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return ViewDataBinding.<MatchmakerRankHeadBinding>inflateInternal(inflater, R.layout.matchmaker_rank_head, null, false, component);
  }

  /**
   * view must be the root of a matchmaker_rank_head layout.
   */
  public static MatchmakerRankHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchmakerRankHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this root.
    return (MatchmakerRankHeadBinding)bind(component, view, R.layout.matchmaker_rank_head);
  }
}
