/*
 * Gives typed access to the seventeen views of a user_detail_head_layout, including the cover
 * image, the circular avatar, the name and badge, count texts, action buttons and a
 * CommonTabLayout. Every field is final and non-null, and each is assigned once in the constructor
 * from the views a subclass passes in. The inflate overloads create that tree from
 * R.layout.user_detail_head_layout, and the bind overloads wrap a tree that already exists. Each
 * overload lacking a component adds DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one.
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

import com.flyco.tablayout.CommonTabLayout;
import com.live.R;
import com.live.view.SimpleImgView;
import com.live.view.UserBadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of user_detail_head_layout, the head of a profile page.
 */
public abstract class UserDetailHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final ImageView backImgBtn;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final SimpleImgView cover;

  @NonNull
  public final TextView goodNum;

  /**
   * headerImg is typed as CircleImageView, so the view passed in must be that class or a subclass
   * of it.
   */
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView hintGoodNum;

  @NonNull
  public final TextView hintSupportNum;

  @NonNull
  public final TextView identifyCreditTv;

  @NonNull
  public final TextView moneyRecommend;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView otherInfo;

  @NonNull
  public final TextView relevantInfo;

  @NonNull
  public final ImageView reportImgBtn;

  @NonNull
  public final TextView supportNum;

  @NonNull
  public final UserBadgeView userBadge;

  @NonNull
  public final ImageView vipIcon;

  /**
   * A subclass must pass the seventeen views in exactly this alphabetical order. Several
   * neighbouring parameters share a type, such as the TextViews goodNum, hintGoodNum and
   * hintSupportNum, so a swap still compiles and runs but puts text in the wrong view.
   */
  protected UserDetailHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attentionTv, ImageView backImgBtn, CommonTabLayout commonTabLayout,
      SimpleImgView cover, TextView goodNum, CircleImageView headerImg, TextView hintGoodNum,
      TextView hintSupportNum, TextView identifyCreditTv, TextView moneyRecommend,
      TextView nickname, TextView otherInfo, TextView relevantInfo, ImageView reportImgBtn,
      TextView supportNum, UserBadgeView userBadge, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTv = attentionTv;
    this.backImgBtn = backImgBtn;
    this.commonTabLayout = commonTabLayout;
    this.cover = cover;
    this.goodNum = goodNum;
    this.headerImg = headerImg;
    this.hintGoodNum = hintGoodNum;
    this.hintSupportNum = hintSupportNum;
    this.identifyCreditTv = identifyCreditTv;
    this.moneyRecommend = moneyRecommend;
    this.nickname = nickname;
    this.otherInfo = otherInfo;
    this.relevantInfo = relevantInfo;
    this.reportImgBtn = reportImgBtn;
    this.supportNum = supportNum;
    this.userBadge = userBadge;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static UserDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailHeadLayoutBinding>inflateInternal(inflater, R.layout.user_detail_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the head comes back detached and LayoutInflater ignores its root's
    // layout_ attributes. The caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<UserDetailHeadLayoutBinding>inflateInternal(inflater, R.layout.user_detail_head_layout, null, false, component);
  }

  /**
   * view must be the root of a user_detail_head_layout layout.
   */
  public static UserDetailHeadLayoutBinding bind(@NonNull View view) {
    // view must be the head's root view, not a child such as cover or headerImg. The default
    // component may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDetailHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserDetailHeadLayoutBinding)bind(component, view, R.layout.user_detail_head_layout);
  }
}
