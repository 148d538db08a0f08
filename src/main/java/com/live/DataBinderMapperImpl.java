/*
 * Decides, for a layout resource id and its inflated root view, which binding class to construct,
 * and converts between tag strings, layout ids and binding variable ids. A static SparseIntArray
 * turns each R.layout id into a local id from 1 to 107. getDataBinder rejects an untagged view,
 * picks one of three switch methods by local id, and that method builds the matching BindingImpl
 * only if the view's tag equals the expected "layout/<name>_0" string, otherwise it throws.
 * getLayoutId runs the reverse path through a map in a nested holder class. All tables are static,
 * filled once and only read afterwards.
 */
package com.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.databinding.ActivityContactListBindingImpl;
import com.live.databinding.ArticleDetailAuthorBindingImpl;
import com.live.databinding.ArticleDetailBottomBindingImpl;
import com.live.databinding.ArticleDetailCommentsBindingImpl;
import com.live.databinding.ArticleDetailContentBindingImpl;
import com.live.databinding.ArticleItemBindingImpl;
import com.live.databinding.AuthItemBindingImpl;
import com.live.databinding.AuthLayoutBindingImpl;
import com.live.databinding.AuthListBindingImpl;
import com.live.databinding.AuthSimpleItemBindingImpl;
import com.live.databinding.ChatFooterLayoutBindingImpl;
import com.live.databinding.CommentsInputBindingImpl;
import com.live.databinding.CompanyMatchmaketHeaderBindingImpl;
import com.live.databinding.CompanyMatchmaketItemBindingImpl;
import com.live.databinding.CompanySimpleItemBindingImpl;
import com.live.databinding.CooperativeMerchantItemBindingImpl;
import com.live.databinding.DatingUserCertHeadBindingImpl;
import com.live.databinding.DatingUserCertLayoutBindingImpl;
import com.live.databinding.DialogOrderPayWayBindingImpl;
import com.live.databinding.DynamicDetailAuthorBindingImpl;
import com.live.databinding.DynamicReleaseContentEditBindingImpl;
import com.live.databinding.EnterpriseIntroHeaderBindingImpl;
import com.live.databinding.FoundActivityBindingImpl;
import com.live.databinding.FoundTopicCategoryBindingImpl;
import com.live.databinding.FoundTopicHotHeaderBindingImpl;
import com.live.databinding.FoundTopicHotItemBindingImpl;
import com.live.databinding.FoundTopicItemBindingImpl;
import com.live.databinding.FragmentActivityDetailBindingImpl;
import com.live.databinding.FragmentMessageChatBindingImpl;
import com.live.databinding.FragmentRegisterOrForgetPasswordBindingImpl;
import com.live.databinding.FragmentResetPasswordBindingImpl;
import com.live.databinding.FragmentSettingBindingImpl;
import com.live.databinding.FragmentTabPagerBindingImpl;
import com.live.databinding.FragmentUserDetailInfoBindingImpl;
import com.live.databinding.HomeAttentionCommentItemBindingImpl;
import com.live.databinding.HomeAttentionItemBindingImpl;
import com.live.databinding.HomeLoveRankHeaderBindingImpl;
import com.live.databinding.HomeLoveRankItemBindingImpl;
import com.live.databinding.HomeOpenLoveHeaderBindingImpl;
import com.live.databinding.HomeOpenLoveItemBindingImpl;
import com.live.databinding.InputUserInfoBindingImpl;
import com.live.databinding.InputUserInfoMateCriteriaBindingImpl;
import com.live.databinding.InputUserInfoMoreBindingImpl;
import com.live.databinding.LayoutBuyFlowersBindingImpl;
import com.live.databinding.LayoutLoginBindingImpl;
import com.live.databinding.LayoutLoginMsgBindingImpl;
import com.live.databinding.LayoutMatchBindingImpl;
import com.live.databinding.LayoutOrderComfirmationBindingImpl;
import com.live.databinding.LayoutSearchHeadBindingImpl;
import com.live.databinding.LayoutSearchToolbarBindingImpl;
import com.live.databinding.LayoutToolbarSearchBindingImpl;
import com.live.databinding.LocalCertMsgNotifyBindingImpl;
import com.live.databinding.LocalCertMsgUltraviewpagerBindingImpl;
import com.live.databinding.LocalCertUserItemBindingImpl;
import com.live.databinding.MatchmakerRankHeadBindingImpl;
import com.live.databinding.MatchmakerRankItemBindingImpl;
import com.live.databinding.MessageChatHeaderBindingImpl;
import com.live.databinding.MessageChatItemBindingImpl;
import com.live.databinding.MineCreditAuthFlowBindingImpl;
import com.live.databinding.MineCreditBadgeViewBindingImpl;
import com.live.databinding.MineCreditHighViewBindingImpl;
import com.live.databinding.MineCreditHigherViewBindingImpl;
import com.live.databinding.MineCreditLevelViewBindingImpl;
import com.live.databinding.MineCreditListBindingImpl;
import com.live.databinding.MineCreditListViewBindingImpl;
import com.live.databinding.MineCreditLowViewBindingImpl;
import com.live.databinding.MineDynamicFooterBindingImpl;
import com.live.databinding.MineDynamicItemBindingImpl;
import com.live.databinding.MineLoveHistoryItemBindingImpl;
import com.live.databinding.MineLoverItemBindingImpl;
import com.live.databinding.MineLoverRequestMatchBindingImpl;
import com.live.databinding.MineMoneyItemLayoutBindingImpl;
import com.live.databinding.MineMoneyTopLayoutBindingImpl;
import com.live.databinding.MinePairItemBindingImpl;
import com.live.databinding.MineQrcodeLayoutBindingImpl;
import com.live.databinding.MineReferrerItemBindingImpl;
import com.live.databinding.NearbyMapBindingImpl;
import com.live.databinding.NearbyUserHeaderBindingImpl;
import com.live.databinding.NearbyUserItemBindingImpl;
import com.live.databinding.OrderDescItemBindingImpl;
import com.live.databinding.PhoneContactItemBindingImpl;
import com.live.databinding.ReferrerInfoItemBindingImpl;
import com.live.databinding.SearchCriteriaItemBindingImpl;
import com.live.databinding.SearchCriteriaListBindingImpl;
import com.live.databinding.SimpleImgTvHeadBindingImpl;
import com.live.databinding.SupportRecordItemBindingImpl;
import com.live.databinding.TemplateTvHeaderBindingImpl;
import com.live.databinding.TopicItemBindingImpl;
import com.live.databinding.UserBadgeViewBindingImpl;
import com.live.databinding.UserCenterColumnItemBindingImpl;
import com.live.databinding.UserCenterCoverBindingImpl;
import com.live.databinding.UserDetailConditionBindingImpl;
import com.live.databinding.UserDetailHeadLayoutBindingImpl;
import com.live.databinding.UserDetailMutualFriendBindingImpl;
import com.live.databinding.UserDetailRecommendBindingImpl;
import com.live.databinding.UserDetailTagGroupBindingImpl;
import com.live.databinding.UserImItemBindingImpl;
import com.live.databinding.UserInfoBaseViewBindingImpl;
import com.live.databinding.UserInfoHabitsLayoutBindingImpl;
import com.live.databinding.UserInfoMateCriteriaViewBindingImpl;
import com.live.databinding.UserInfoMoreViewBindingImpl;
import com.live.databinding.UserItemBindingImpl;
import com.live.databinding.UserItemStateBindingImpl;
import com.live.databinding.UserSimpleInfoViewBindingImpl;
import com.live.databinding.VipPackageHeaderBindingImpl;
import com.live.databinding.VipPackageItemBindingImpl;
import com.live.databinding.VipUserAllInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper that keeps three lookups in step: the LAYOUT_ constants,
 * the resource-to-local table filled in the static block, and the tag-to-resource map in
 * InnerLayoutIdLookup. A layout missing from the id table makes getDataBinder return null for it,
 * and one with a table entry but no switch case also ends in null. Adding a layout therefore means
 * a new constant, a put in each table and a case in the switch method that (id - 1) / 50 selects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "layout not handled here"; a constant of 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYCONTACTLIST = 1;

  private static final int LAYOUT_ARTICLEDETAILAUTHOR = 2;

  private static final int LAYOUT_ARTICLEDETAILBOTTOM = 3;

  private static final int LAYOUT_ARTICLEDETAILCOMMENTS = 4;

  private static final int LAYOUT_ARTICLEDETAILCONTENT = 5;

  private static final int LAYOUT_ARTICLEITEM = 6;

  private static final int LAYOUT_AUTHITEM = 7;

  private static final int LAYOUT_AUTHLAYOUT = 8;

  private static final int LAYOUT_AUTHLIST = 9;

  private static final int LAYOUT_AUTHSIMPLEITEM = 10;

  private static final int LAYOUT_CHATFOOTERLAYOUT = 11;

  private static final int LAYOUT_COMMENTSINPUT = 12;

  private static final int LAYOUT_COMPANYMATCHMAKETHEADER = 13;

  private static final int LAYOUT_COMPANYMATCHMAKETITEM = 14;

  private static final int LAYOUT_COMPANYSIMPLEITEM = 15;

  private static final int LAYOUT_COOPERATIVEMERCHANTITEM = 16;

  private static final int LAYOUT_DATINGUSERCERTHEAD = 17;

  private static final int LAYOUT_DATINGUSERCERTLAYOUT = 18;

  private static final int LAYOUT_DIALOGORDERPAYWAY = 19;

  private static final int LAYOUT_DYNAMICDETAILAUTHOR = 20;

  private static final int LAYOUT_DYNAMICRELEASECONTENTEDIT = 21;

  private static final int LAYOUT_ENTERPRISEINTROHEADER = 22;

  private static final int LAYOUT_FOUNDACTIVITY = 23;

  private static final int LAYOUT_FOUNDTOPICCATEGORY = 24;

  private static final int LAYOUT_FOUNDTOPICHOTHEADER = 25;

  private static final int LAYOUT_FOUNDTOPICHOTITEM = 26;

  private static final int LAYOUT_FOUNDTOPICITEM = 27;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 28;

  private static final int LAYOUT_FRAGMENTMESSAGECHAT = 29;

  private static final int LAYOUT_FRAGMENTREGISTERORFORGETPASSWORD = 30;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 31;

  private static final int LAYOUT_FRAGMENTSETTING = 32;

  private static final int LAYOUT_FRAGMENTTABPAGER = 33;

  private static final int LAYOUT_FRAGMENTUSERDETAILINFO = 34;

  private static final int LAYOUT_HOMEATTENTIONCOMMENTITEM = 35;

  private static final int LAYOUT_HOMEATTENTIONITEM = 36;

  private static final int LAYOUT_HOMELOVERANKHEADER = 37;

  private static final int LAYOUT_HOMELOVERANKITEM = 38;

  private static final int LAYOUT_HOMEOPENLOVEHEADER = 39;

  private static final int LAYOUT_HOMEOPENLOVEITEM = 40;

  private static final int LAYOUT_INPUTUSERINFO = 41;

  private static final int LAYOUT_INPUTUSERINFOMATECRITERIA = 42;

  private static final int LAYOUT_INPUTUSERINFOMORE = 43;

  private static final int LAYOUT_LAYOUTBUYFLOWERS = 44;

  private static final int LAYOUT_LAYOUTLOGIN = 45;

  private static final int LAYOUT_LAYOUTLOGINMSG = 46;

  private static final int LAYOUT_LAYOUTMATCH = 47;

  private static final int LAYOUT_LAYOUTORDERCOMFIRMATION = 48;

  private static final int LAYOUT_LAYOUTSEARCHHEAD = 49;

  /**
   * Id 50 is the last one internalGetViewDataBinding0 covers: (50 - 1) / 50 = 0, while the next id
   * gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTSEARCHTOOLBAR = 50;

  /**
   * 51 opens the second group, handled by internalGetViewDataBinding1; this layout and the one at
   * 50 differ only in word order, and each has its own id, table entry and tag string.
   */
  private static final int LAYOUT_LAYOUTTOOLBARSEARCH = 51;

  private static final int LAYOUT_LOCALCERTMSGNOTIFY = 52;

  private static final int LAYOUT_LOCALCERTMSGULTRAVIEWPAGER = 53;

  private static final int LAYOUT_LOCALCERTUSERITEM = 54;

  private static final int LAYOUT_MATCHMAKERRANKHEAD = 55;

  private static final int LAYOUT_MATCHMAKERRANKITEM = 56;

  private static final int LAYOUT_MESSAGECHATHEADER = 57;

  private static final int LAYOUT_MESSAGECHATITEM = 58;

  private static final int LAYOUT_MINECREDITAUTHFLOW = 59;

  private static final int LAYOUT_MINECREDITBADGEVIEW = 60;

  private static final int LAYOUT_MINECREDITHIGHVIEW = 61;

  private static final int LAYOUT_MINECREDITHIGHERVIEW = 62;

  private static final int LAYOUT_MINECREDITLEVELVIEW = 63;

  /**
   * mine_credit_list (64) and mine_credit_list_view (65) are separate entries; the tag check
   * compares whole strings, so "layout/mine_credit_list_view_0" never satisfies case 64.
   */
  private static final int LAYOUT_MINECREDITLIST = 64;

  private static final int LAYOUT_MINECREDITLISTVIEW = 65;

  private static final int LAYOUT_MINECREDITLOWVIEW = 66;

  private static final int LAYOUT_MINEDYNAMICFOOTER = 67;

  private static final int LAYOUT_MINEDYNAMICITEM = 68;

  private static final int LAYOUT_MINELOVEHISTORYITEM = 69;

  private static final int LAYOUT_MINELOVERITEM = 70;

  private static final int LAYOUT_MINELOVERREQUESTMATCH = 71;

  private static final int LAYOUT_MINEMONEYITEMLAYOUT = 72;

  private static final int LAYOUT_MINEMONEYTOPLAYOUT = 73;

  private static final int LAYOUT_MINEPAIRITEM = 74;

  private static final int LAYOUT_MINEQRCODELAYOUT = 75;

  private static final int LAYOUT_MINEREFERRERITEM = 76;

  private static final int LAYOUT_NEARBYMAP = 77;

  private static final int LAYOUT_NEARBYUSERHEADER = 78;

  private static final int LAYOUT_NEARBYUSERITEM = 79;

  private static final int LAYOUT_ORDERDESCITEM = 80;

  private static final int LAYOUT_PHONECONTACTITEM = 81;

  private static final int LAYOUT_REFERRERINFOITEM = 82;

  private static final int LAYOUT_SEARCHCRITERIAITEM = 83;

  private static final int LAYOUT_SEARCHCRITERIALIST = 84;

  private static final int LAYOUT_SIMPLEIMGTVHEAD = 85;

  private static final int LAYOUT_SUPPORTRECORDITEM = 86;

  private static final int LAYOUT_TEMPLATETVHEADER = 87;

  private static final int LAYOUT_TOPICITEM = 88;

  private static final int LAYOUT_USERBADGEVIEW = 89;

  private static final int LAYOUT_USERCENTERCOLUMNITEM = 90;

  private static final int LAYOUT_USERCENTERCOVER = 91;

  private static final int LAYOUT_USERDETAILCONDITION = 92;

  private static final int LAYOUT_USERDETAILHEADLAYOUT = 93;

  private static final int LAYOUT_USERDETAILMUTUALFRIEND = 94;

  private static final int LAYOUT_USERDETAILRECOMMEND = 95;

  private static final int LAYOUT_USERDETAILTAGGROUP = 96;

  private static final int LAYOUT_USERIMITEM = 97;

  private static final int LAYOUT_USERINFOBASEVIEW = 98;

  private static final int LAYOUT_USERINFOHABITSLAYOUT = 99;

  /**
   * 100 is the highest id in the second group: (100 - 1) / 50 = 1, so internalGetViewDataBinding1
   * must hold its case.
   */
  private static final int LAYOUT_USERINFOMATECRITERIAVIEW = 100;

  /**
   * 101 starts the third group: (101 - 1) / 50 = 2, routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_USERINFOMOREVIEW = 101;

  private static final int LAYOUT_USERITEM = 102;

  private static final int LAYOUT_USERITEMSTATE = 103;

  private static final int LAYOUT_USERSIMPLEINFOVIEW = 104;

  private static final int LAYOUT_VIPPACKAGEHEADER = 105;

  private static final int LAYOUT_VIPPACKAGEITEM = 106;

  /**
   * 107 is both the largest local id and the number of layouts; (107 - 1) / 50 = 2, so three
   * switch methods suffice, while an id of 151 or more would give index 3, which getDataBinder's
   * switch has no case for and would answer with null.
   */
  private static final int LAYOUT_VIPUSERALLINFOLAYOUT = 107;

  /**
   * Maps each R.layout resource id (key) to its local LAYOUT_ id (value). The capacity of 107
   * equals the number of puts in the static block. Looking up a resource id that was never put
   * yields 0, which getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // Runs once when the class is initialized, before any override can read the table. Keys are
    // resource ids, so their order inside the array follows the numeric ids, not the order of
    // these lines; SparseIntArray.put replaces the value of a key already present, so each
    // R.layout id must appear once or the later line wins.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_author, LAYOUT_ARTICLEDETAILAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_bottom, LAYOUT_ARTICLEDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_comments, LAYOUT_ARTICLEDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_detail_content, LAYOUT_ARTICLEDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item, LAYOUT_ARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_item, LAYOUT_AUTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_layout, LAYOUT_AUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_list, LAYOUT_AUTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_simple_item, LAYOUT_AUTHSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_footer_layout, LAYOUT_CHATFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_input, LAYOUT_COMMENTSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_matchmaket_header, LAYOUT_COMPANYMATCHMAKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_matchmaket_item, LAYOUT_COMPANYMATCHMAKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_simple_item, LAYOUT_COMPANYSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cooperative_merchant_item, LAYOUT_COOPERATIVEMERCHANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dating_user_cert_head, LAYOUT_DATINGUSERCERTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dating_user_cert_layout, LAYOUT_DATINGUSERCERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_pay_way, LAYOUT_DIALOGORDERPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_detail_author, LAYOUT_DYNAMICDETAILAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_release_content_edit, LAYOUT_DYNAMICRELEASECONTENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enterprise_intro_header, LAYOUT_ENTERPRISEINTROHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_activity, LAYOUT_FOUNDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_topic_category, LAYOUT_FOUNDTOPICCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_topic_hot_header, LAYOUT_FOUNDTOPICHOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_topic_hot_item, LAYOUT_FOUNDTOPICHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.found_topic_item, LAYOUT_FOUNDTOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_chat, LAYOUT_FRAGMENTMESSAGECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_or_forget_password, LAYOUT_FRAGMENTREGISTERORFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_pager, LAYOUT_FRAGMENTTABPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail_info, LAYOUT_FRAGMENTUSERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_attention_comment_item, LAYOUT_HOMEATTENTIONCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_attention_item, LAYOUT_HOMEATTENTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_love_rank_header, LAYOUT_HOMELOVERANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_love_rank_item, LAYOUT_HOMELOVERANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_open_love_header, LAYOUT_HOMEOPENLOVEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_open_love_item, LAYOUT_HOMEOPENLOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_user_info, LAYOUT_INPUTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_user_info_mate_criteria, LAYOUT_INPUTUSERINFOMATECRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_user_info_more, LAYOUT_INPUTUSERINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_flowers, LAYOUT_LAYOUTBUYFLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_msg, LAYOUT_LAYOUTLOGINMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match, LAYOUT_LAYOUTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_comfirmation, LAYOUT_LAYOUTORDERCOMFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_head, LAYOUT_LAYOUTSEARCHHEAD);
    // layout_search_toolbar maps to 50 and layout_toolbar_search to 51 on the next line; swapping
    // the two would send a view to the other switch case, whose tag check would then throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_toolbar, LAYOUT_LAYOUTSEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_search, LAYOUT_LAYOUTTOOLBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_cert_msg_notify, LAYOUT_LOCALCERTMSGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_cert_msg_ultraviewpager, LAYOUT_LOCALCERTMSGULTRAVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_cert_user_item, LAYOUT_LOCALCERTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matchmaker_rank_head, LAYOUT_MATCHMAKERRANKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matchmaker_rank_item, LAYOUT_MATCHMAKERRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_chat_header, LAYOUT_MESSAGECHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_chat_item, LAYOUT_MESSAGECHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_auth_flow, LAYOUT_MINECREDITAUTHFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_badge_view, LAYOUT_MINECREDITBADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_high_view, LAYOUT_MINECREDITHIGHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_higher_view, LAYOUT_MINECREDITHIGHERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_level_view, LAYOUT_MINECREDITLEVELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_list, LAYOUT_MINECREDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_list_view, LAYOUT_MINECREDITLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_credit_low_view, LAYOUT_MINECREDITLOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dynamic_footer, LAYOUT_MINEDYNAMICFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dynamic_item, LAYOUT_MINEDYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_love_history_item, LAYOUT_MINELOVEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_lover_item, LAYOUT_MINELOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_lover_request_match, LAYOUT_MINELOVERREQUESTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_money_item_layout, LAYOUT_MINEMONEYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_money_top_layout, LAYOUT_MINEMONEYTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_pair_item, LAYOUT_MINEPAIRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_qrcode_layout, LAYOUT_MINEQRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_referrer_item, LAYOUT_MINEREFERRERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_map, LAYOUT_NEARBYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_user_header, LAYOUT_NEARBYUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_user_item, LAYOUT_NEARBYUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_desc_item, LAYOUT_ORDERDESCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_contact_item, LAYOUT_PHONECONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrer_info_item, LAYOUT_REFERRERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_criteria_item, LAYOUT_SEARCHCRITERIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_criteria_list, LAYOUT_SEARCHCRITERIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_img_tv_head, LAYOUT_SIMPLEIMGTVHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_record_item, LAYOUT_SUPPORTRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_tv_header, LAYOUT_TEMPLATETVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_badge_view, LAYOUT_USERBADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_column_item, LAYOUT_USERCENTERCOLUMNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_cover, LAYOUT_USERCENTERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_condition, LAYOUT_USERDETAILCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_head_layout, LAYOUT_USERDETAILHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_mutual_friend, LAYOUT_USERDETAILMUTUALFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_recommend, LAYOUT_USERDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_tag_group, LAYOUT_USERDETAILTAGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_im_item, LAYOUT_USERIMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_base_view, LAYOUT_USERINFOBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_habits_layout, LAYOUT_USERINFOHABITSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_mate_criteria_view, LAYOUT_USERINFOMATECRITERIAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_more_view, LAYOUT_USERINFOMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item, LAYOUT_USERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_state, LAYOUT_USERITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_simple_info_view, LAYOUT_USERSIMPLEINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_header, LAYOUT_VIPPACKAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_package_item, LAYOUT_VIPPACKAGEITEM);
    // Last of the 107 entries; the count of puts, the array capacity and the largest constant all
    // equal 107.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_user_all_info_layout, LAYOUT_VIPUSERALLINFOLAYOUT);
  }

  /**
   * Handles local ids 1 to 50. Given the local id derived from the layout and the root view's tag,
   * it returns a new binding for that layout when the tag is exactly the expected string and
   * throws IllegalArgumentException when it is not, so a view inflated from a different layout
   * than the caller names is rejected instead of receiving a binding for the wrong layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case block either returns or throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Id 1. Example: getDataBinder(component, view, R.layout.activity_contact_list) looks up 1,
      // computes (1 - 1) / 50 = 0 and lands here; a view tagged "layout/activity_contact_list_0"
      // gets a new ActivityContactListBindingImpl.
      case  LAYOUT_ACTIVITYCONTACTLIST: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply compares false and reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/activity_contact_list_0".equals(tag)) {
          return new ActivityContactListBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation, e.g. "The tag for activity_contact_list is invalid. Received:
        // layout/article_item_0" when an article_item view is passed with this layout id.
        throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILAUTHOR: {
        if ("layout/article_detail_author_0".equals(tag)) {
          return new ArticleDetailAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_author is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILBOTTOM: {
        if ("layout/article_detail_bottom_0".equals(tag)) {
          return new ArticleDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILCOMMENTS: {
        if ("layout/article_detail_comments_0".equals(tag)) {
          return new ArticleDetailCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEDETAILCONTENT: {
        if ("layout/article_detail_content_0".equals(tag)) {
          return new ArticleDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_detail_content is invalid. Received: " + tag);
      }
      // Id 6: the tag must be exactly "layout/article_item_0"; a tag for article_detail_author or
      // any other layout reaches the throw.
      case  LAYOUT_ARTICLEITEM: {
        if ("layout/article_item_0".equals(tag)) {
          return new ArticleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHITEM: {
        if ("layout/auth_item_0".equals(tag)) {
          return new AuthItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHLAYOUT: {
        if ("layout/auth_layout_0".equals(tag)) {
          return new AuthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHLIST: {
        if ("layout/auth_list_0".equals(tag)) {
          return new AuthListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_list is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSIMPLEITEM: {
        if ("layout/auth_simple_item_0".equals(tag)) {
          return new AuthSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_simple_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFOOTERLAYOUT: {
        if ("layout/chat_footer_layout_0".equals(tag)) {
          return new ChatFooterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_footer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTSINPUT: {
        if ("layout/comments_input_0".equals(tag)) {
          return new CommentsInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comments_input is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYMATCHMAKETHEADER: {
        if ("layout/company_matchmaket_header_0".equals(tag)) {
          return new CompanyMatchmaketHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_matchmaket_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYMATCHMAKETITEM: {
        if ("layout/company_matchmaket_item_0".equals(tag)) {
          return new CompanyMatchmaketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_matchmaket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYSIMPLEITEM: {
        if ("layout/company_simple_item_0".equals(tag)) {
          return new CompanySimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_simple_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COOPERATIVEMERCHANTITEM: {
        if ("layout/cooperative_merchant_item_0".equals(tag)) {
          return new CooperativeMerchantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cooperative_merchant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DATINGUSERCERTHEAD: {
        if ("layout/dating_user_cert_head_0".equals(tag)) {
          return new DatingUserCertHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dating_user_cert_head is invalid. Received: " + tag);
      }
      case  LAYOUT_DATINGUSERCERTLAYOUT: {
        if ("layout/dating_user_cert_layout_0".equals(tag)) {
          return new DatingUserCertLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dating_user_cert_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERPAYWAY: {
        if ("layout/dialog_order_pay_way_0".equals(tag)) {
          return new DialogOrderPayWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_pay_way is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICDETAILAUTHOR: {
        if ("layout/dynamic_detail_author_0".equals(tag)) {
          return new DynamicDetailAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_detail_author is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICRELEASECONTENTEDIT: {
        if ("layout/dynamic_release_content_edit_0".equals(tag)) {
          return new DynamicReleaseContentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_release_content_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ENTERPRISEINTROHEADER: {
        if ("layout/enterprise_intro_header_0".equals(tag)) {
          return new EnterpriseIntroHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enterprise_intro_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDACTIVITY: {
        if ("layout/found_activity_0".equals(tag)) {
          return new FoundActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDTOPICCATEGORY: {
        if ("layout/found_topic_category_0".equals(tag)) {
          return new FoundTopicCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_topic_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDTOPICHOTHEADER: {
        if ("layout/found_topic_hot_header_0".equals(tag)) {
          return new FoundTopicHotHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_topic_hot_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDTOPICHOTITEM: {
        if ("layout/found_topic_hot_item_0".equals(tag)) {
          return new FoundTopicHotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_topic_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDTOPICITEM: {
        if ("layout/found_topic_item_0".equals(tag)) {
          return new FoundTopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_topic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
        if ("layout/fragment_activity_detail_0".equals(tag)) {
          return new FragmentActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECHAT: {
        if ("layout/fragment_message_chat_0".equals(tag)) {
          return new FragmentMessageChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERORFORGETPASSWORD: {
        if ("layout/fragment_register_or_forget_password_0".equals(tag)) {
          return new FragmentRegisterOrForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_or_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABPAGER: {
        if ("layout/fragment_tab_pager_0".equals(tag)) {
          return new FragmentTabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDETAILINFO: {
        if ("layout/fragment_user_detail_info_0".equals(tag)) {
          return new FragmentUserDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEATTENTIONCOMMENTITEM: {
        if ("layout/home_attention_comment_item_0".equals(tag)) {
          return new HomeAttentionCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_attention_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEATTENTIONITEM: {
        if ("layout/home_attention_item_0".equals(tag)) {
          return new HomeAttentionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_attention_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELOVERANKHEADER: {
        if ("layout/home_love_rank_header_0".equals(tag)) {
          return new HomeLoveRankHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_love_rank_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELOVERANKITEM: {
        if ("layout/home_love_rank_item_0".equals(tag)) {
          return new HomeLoveRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_love_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEOPENLOVEHEADER: {
        if ("layout/home_open_love_header_0".equals(tag)) {
          return new HomeOpenLoveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_open_love_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEOPENLOVEITEM: {
        if ("layout/home_open_love_item_0".equals(tag)) {
          return new HomeOpenLoveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_open_love_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTUSERINFO: {
        if ("layout/input_user_info_0".equals(tag)) {
          return new InputUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTUSERINFOMATECRITERIA: {
        if ("layout/input_user_info_mate_criteria_0".equals(tag)) {
          return new InputUserInfoMateCriteriaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_user_info_mate_criteria is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTUSERINFOMORE: {
        if ("layout/input_user_info_more_0".equals(tag)) {
          return new InputUserInfoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_user_info_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYFLOWERS: {
        if ("layout/layout_buy_flowers_0".equals(tag)) {
          return new LayoutBuyFlowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_flowers is invalid. Received: " + tag);
      }
      // Ids 45 and 46: "layout/layout_login_0" and "layout/layout_login_msg_0" share a prefix, but
      // equals compares whole strings, so the tag of one never satisfies the other's case.
      case  LAYOUT_LAYOUTLOGIN: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINMSG: {
        if ("layout/layout_login_msg_0".equals(tag)) {
          return new LayoutLoginMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMATCH: {
        if ("layout/layout_match_0".equals(tag)) {
          return new LayoutMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERCOMFIRMATION: {
        if ("layout/layout_order_comfirmation_0".equals(tag)) {
          return new LayoutOrderComfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_comfirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHEAD: {
        if ("layout/layout_search_head_0".equals(tag)) {
          return new LayoutSearchHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_head is invalid. Received: " + tag);
      }
      // Id 50, the last case in this method; ids from 51 on go to internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTSEARCHTOOLBAR: {
        if ("layout/layout_search_toolbar_0".equals(tag)) {
          return new LayoutSearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_toolbar is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case, i.e. lies outside 1 to 50; getDataBinder never
    // routes such an id here, since index 0 means 1 to 50 and each of those has a case above.
    return null;
  }

  /**
   * Same check-then-construct pattern as internalGetViewDataBinding0, for local ids 51 to 100. The
   * cases are spread over three methods of at most 50 each, and getDataBinder picks the method by
   * dividing the id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51: (51 - 1) / 50 = 1 sends R.layout.layout_toolbar_search here; the tag must be
      // "layout/layout_toolbar_search_0", while the similar "layout/layout_search_toolbar_0"
      // belongs to id 50 in the first method.
      case  LAYOUT_LAYOUTTOOLBARSEARCH: {
        if ("layout/layout_toolbar_search_0".equals(tag)) {
          return new LayoutToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALCERTMSGNOTIFY: {
        if ("layout/local_cert_msg_notify_0".equals(tag)) {
          return new LocalCertMsgNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_cert_msg_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALCERTMSGULTRAVIEWPAGER: {
        if ("layout/local_cert_msg_ultraviewpager_0".equals(tag)) {
          return new LocalCertMsgUltraviewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_cert_msg_ultraviewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALCERTUSERITEM: {
        if ("layout/local_cert_user_item_0".equals(tag)) {
          return new LocalCertUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_cert_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHMAKERRANKHEAD: {
        if ("layout/matchmaker_rank_head_0".equals(tag)) {
          return new MatchmakerRankHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matchmaker_rank_head is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHMAKERRANKITEM: {
        if ("layout/matchmaker_rank_item_0".equals(tag)) {
          return new MatchmakerRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for matchmaker_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECHATHEADER: {
        if ("layout/message_chat_header_0".equals(tag)) {
          return new MessageChatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_chat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECHATITEM: {
        if ("layout/message_chat_item_0".equals(tag)) {
          return new MessageChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITAUTHFLOW: {
        if ("layout/mine_credit_auth_flow_0".equals(tag)) {
          return new MineCreditAuthFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_auth_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITBADGEVIEW: {
        if ("layout/mine_credit_badge_view_0".equals(tag)) {
          return new MineCreditBadgeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_badge_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITHIGHVIEW: {
        if ("layout/mine_credit_high_view_0".equals(tag)) {
          return new MineCreditHighViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_high_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITHIGHERVIEW: {
        if ("layout/mine_credit_higher_view_0".equals(tag)) {
          return new MineCreditHigherViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_higher_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITLEVELVIEW: {
        if ("layout/mine_credit_level_view_0".equals(tag)) {
          return new MineCreditLevelViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_level_view is invalid. Received: " + tag);
      }
      // Id 64; the tag "layout/mine_credit_list_view_0" belongs to case 65 below and throws here.
      case  LAYOUT_MINECREDITLIST: {
        if ("layout/mine_credit_list_0".equals(tag)) {
          return new MineCreditListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITLISTVIEW: {
        if ("layout/mine_credit_list_view_0".equals(tag)) {
          return new MineCreditListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECREDITLOWVIEW: {
        if ("layout/mine_credit_low_view_0".equals(tag)) {
          return new MineCreditLowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_credit_low_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEDYNAMICFOOTER: {
        if ("layout/mine_dynamic_footer_0".equals(tag)) {
          return new MineDynamicFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_dynamic_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEDYNAMICITEM: {
        if ("layout/mine_dynamic_item_0".equals(tag)) {
          return new MineDynamicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_dynamic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINELOVEHISTORYITEM: {
        if ("layout/mine_love_history_item_0".equals(tag)) {
          return new MineLoveHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_love_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINELOVERITEM: {
        if ("layout/mine_lover_item_0".equals(tag)) {
          return new MineLoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_lover_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINELOVERREQUESTMATCH: {
        if ("layout/mine_lover_request_match_0".equals(tag)) {
          return new MineLoverRequestMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_lover_request_match is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEMONEYITEMLAYOUT: {
        if ("layout/mine_money_item_layout_0".equals(tag)) {
          return new MineMoneyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_money_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEMONEYTOPLAYOUT: {
        if ("layout/mine_money_top_layout_0".equals(tag)) {
          return new MineMoneyTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_money_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEPAIRITEM: {
        if ("layout/mine_pair_item_0".equals(tag)) {
          return new MinePairItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_pair_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEQRCODELAYOUT: {
        if ("layout/mine_qrcode_layout_0".equals(tag)) {
          return new MineQrcodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_qrcode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEREFERRERITEM: {
        if ("layout/mine_referrer_item_0".equals(tag)) {
          return new MineReferrerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_referrer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYMAP: {
        if ("layout/nearby_map_0".equals(tag)) {
          return new NearbyMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_map is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYUSERHEADER: {
        if ("layout/nearby_user_header_0".equals(tag)) {
          return new NearbyUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYUSERITEM: {
        if ("layout/nearby_user_item_0".equals(tag)) {
          return new NearbyUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDESCITEM: {
        if ("layout/order_desc_item_0".equals(tag)) {
          return new OrderDescItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_desc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONECONTACTITEM: {
        if ("layout/phone_contact_item_0".equals(tag)) {
          return new PhoneContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REFERRERINFOITEM: {
        if ("layout/referrer_info_item_0".equals(tag)) {
          return new ReferrerInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for referrer_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCRITERIAITEM: {
        if ("layout/search_criteria_item_0".equals(tag)) {
          return new SearchCriteriaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_criteria_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCRITERIALIST: {
        if ("layout/search_criteria_list_0".equals(tag)) {
          return new SearchCriteriaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_criteria_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEIMGTVHEAD: {
        if ("layout/simple_img_tv_head_0".equals(tag)) {
          return new SimpleImgTvHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_img_tv_head is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTRECORDITEM: {
        if ("layout/support_record_item_0".equals(tag)) {
          return new SupportRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATETVHEADER: {
        if ("layout/template_tv_header_0".equals(tag)) {
          return new TemplateTvHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_tv_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICITEM: {
        if ("layout/topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERBADGEVIEW: {
        if ("layout/user_badge_view_0".equals(tag)) {
          return new UserBadgeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_badge_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCENTERCOLUMNITEM: {
        if ("layout/user_center_column_item_0".equals(tag)) {
          return new UserCenterColumnItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_column_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERCENTERCOVER: {
        if ("layout/user_center_cover_0".equals(tag)) {
          return new UserCenterCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILCONDITION: {
        if ("layout/user_detail_condition_0".equals(tag)) {
          return new UserDetailConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILHEADLAYOUT: {
        if ("layout/user_detail_head_layout_0".equals(tag)) {
          return new UserDetailHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILMUTUALFRIEND: {
        if ("layout/user_detail_mutual_friend_0".equals(tag)) {
          return new UserDetailMutualFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_mutual_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILRECOMMEND: {
        if ("layout/user_detail_recommend_0".equals(tag)) {
          return new UserDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAILTAGGROUP: {
        if ("layout/user_detail_tag_group_0".equals(tag)) {
          return new UserDetailTagGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_tag_group is invalid. Received: " + tag);
      }
      case  LAYOUT_USERIMITEM: {
        if ("layout/user_im_item_0".equals(tag)) {
          return new UserImItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_im_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOBASEVIEW: {
        if ("layout/user_info_base_view_0".equals(tag)) {
          return new UserInfoBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_base_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOHABITSLAYOUT: {
        if ("layout/user_info_habits_layout_0".equals(tag)) {
          return new UserInfoHabitsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_habits_layout is invalid. Received: " + tag);
      }
      // Id 100, the last case here: (100 - 1) / 50 = 1, whereas id 101 computes index 2.
      case  LAYOUT_USERINFOMATECRITERIAVIEW: {
        if ("layout/user_info_mate_criteria_view_0".equals(tag)) {
          return new UserInfoMateCriteriaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_mate_criteria_view is invalid. Received: " + tag);
      }
    }
    // As in the first method, only an id outside 51 to 100 reaches this null, and getDataBinder
    // sends only ids in that range here.
    return null;
  }

  /**
   * Third group, local ids 101 to 107, the remainder after two full groups of 50. Any new layout
   * given an id from 108 up to 150 belongs in this switch as well.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101. Example: R.layout.user_info_more_view looks up 101, then (101 - 1) / 50 = 2
      // selects this method and this case; the tag must be "layout/user_info_more_view_0".
      case  LAYOUT_USERINFOMOREVIEW: {
        if ("layout/user_info_more_view_0".equals(tag)) {
          return new UserInfoMoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_more_view is invalid. Received: " + tag);
      }
      // Id 102: user_item and user_item_state (103) share a prefix, but the exact match keeps
      // "layout/user_item_state_0" from being accepted here.
      case  LAYOUT_USERITEM: {
        if ("layout/user_item_0".equals(tag)) {
          return new UserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMSTATE: {
        if ("layout/user_item_state_0".equals(tag)) {
          return new UserItemStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_state is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSIMPLEINFOVIEW: {
        if ("layout/user_simple_info_view_0".equals(tag)) {
          return new UserSimpleInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_simple_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPPACKAGEHEADER: {
        if ("layout/vip_package_header_0".equals(tag)) {
          return new VipPackageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_package_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPPACKAGEITEM: {
        if ("layout/vip_package_item_0".equals(tag)) {
          return new VipPackageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_package_item is invalid. Received: " + tag);
      }
      // Id 107, the highest local id; its resource reaches this case through (107 - 1) / 50 = 2.
      case  LAYOUT_VIPUSERALLINFOLAYOUT: {
        if ("layout/vip_user_all_info_layout_0".equals(tag)) {
          return new VipUserAllInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_user_all_info_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 107; getDataBinder sends this method ids 101 to 107
    // only, since the table holds nothing above 107.
    return null;
  }

  /**
   * Single-view overload: takes an R.layout id and the inflated root view and returns its binding,
   * or null when the layout is not in this mapper's table. Failures are exceptions, not null: a
   * known layout whose root view has no tag throws RuntimeException, and a tag that does not match
   * the layout throws IllegalArgumentException from the chosen switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local id; any resource id never put in the static block
    // comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is the only "found" test: 0 means absent and no stored value is negative, so an unknown
    // layout skips straight to return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the switch methods compare the same object
      // that was null-checked.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error rather than returning null, so
      // the caller cannot confuse it with a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each lookup method covers 50 consecutive ids, starting at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: id 1 gives 0, id 50 gives 49 / 50 = 0, id 51 gives 1, id 100 gives 1, id
      // 101 gives 2, id 107 gives 106 / 50 = 2. Integer division truncates, so each index covers
      // exactly the ids of one switch method.
      switch(methodIndex) {
        // Index 0 covers ids 1 to 50; the switch method's binding is returned as is.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Index 2 holds only ids 101 to 107; no index above 2 can come out of the table, and if
        // one did the switch would fall out to return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is not in the table.
    return null;
  }

  /**
   * Multi-view overload, taking several root views for one layout id. It returns null for a null
   * or empty array; for a layout in the table it only checks that the first view carries a tag,
   * throwing RuntimeException if not, and otherwise returns null too, as no binding is constructed
   * on this path for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: without it an empty array would throw ArrayIndexOutOfBoundsException
    // and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, giving 0 for a resource id not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, whatever the layout id.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to the R.layout id, returning 0 when the tag is null or
   * unknown. Example: "layout/user_item_0" yields R.layout.user_item, while "layout/user_item_1"
   * or "user_item" yield 0 because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here and give the same 0, but returning early
    // avoids touching InnerLayoutIdLookup and so keeps a null tag from triggering that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys triggers that nested class's initialization, which
    // fills the 107-entry map; until getLayoutId is first called with a non-null tag the map is
    // not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked for null before unboxing, since auto-unboxing a null would
    // throw NullPointerException; 0 stands for no layout, the same convention as the id table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Only id 0 is present, returning "_all"; any other id
   * gets null from SparseArray.get rather than a default string.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this read is what initializes the InnerBrLookup holder on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Callers get null for an unknown id, so the value has to be null-checked before use.
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a list holding one mapper from the androidx base
   * adapters package. Each call builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a fresh ArrayList, so a caller that changes it affects only its own copy.
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a nested static class it is
   * initialized on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 with one entry put below; the table holds only the key 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 maps to "_all"; convertBrIdToString returns it for id 0 and null for any other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, initialized on first access to sKeys.
   * Its keys must be the same strings the switch methods compare against, or a view that passes
   * getDataBinder's tag check would still map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 107 in all, the same count as the constants and the SparseIntArray
     * entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key is "layout/" followed by the layout name and "_0", and its value is that layout's
      // R.layout id, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and
      // the id table agree.
      sKeys.put("layout/activity_contact_list_0", R.layout.activity_contact_list);
      sKeys.put("layout/article_detail_author_0", R.layout.article_detail_author);
      sKeys.put("layout/article_detail_bottom_0", R.layout.article_detail_bottom);
      sKeys.put("layout/article_detail_comments_0", R.layout.article_detail_comments);
      sKeys.put("layout/article_detail_content_0", R.layout.article_detail_content);
      sKeys.put("layout/article_item_0", R.layout.article_item);
      sKeys.put("layout/auth_item_0", R.layout.auth_item);
      sKeys.put("layout/auth_layout_0", R.layout.auth_layout);
      sKeys.put("layout/auth_list_0", R.layout.auth_list);
      sKeys.put("layout/auth_simple_item_0", R.layout.auth_simple_item);
      sKeys.put("layout/chat_footer_layout_0", R.layout.chat_footer_layout);
      sKeys.put("layout/comments_input_0", R.layout.comments_input);
      sKeys.put("layout/company_matchmaket_header_0", R.layout.company_matchmaket_header);
      sKeys.put("layout/company_matchmaket_item_0", R.layout.company_matchmaket_item);
      sKeys.put("layout/company_simple_item_0", R.layout.company_simple_item);
      sKeys.put("layout/cooperative_merchant_item_0", R.layout.cooperative_merchant_item);
      sKeys.put("layout/dating_user_cert_head_0", R.layout.dating_user_cert_head);
      sKeys.put("layout/dating_user_cert_layout_0", R.layout.dating_user_cert_layout);
      sKeys.put("layout/dialog_order_pay_way_0", R.layout.dialog_order_pay_way);
      sKeys.put("layout/dynamic_detail_author_0", R.layout.dynamic_detail_author);
      sKeys.put("layout/dynamic_release_content_edit_0", R.layout.dynamic_release_content_edit);
      sKeys.put("layout/enterprise_intro_header_0", R.layout.enterprise_intro_header);
      sKeys.put("layout/found_activity_0", R.layout.found_activity);
      sKeys.put("layout/found_topic_category_0", R.layout.found_topic_category);
      sKeys.put("layout/found_topic_hot_header_0", R.layout.found_topic_hot_header);
      sKeys.put("layout/found_topic_hot_item_0", R.layout.found_topic_hot_item);
      sKeys.put("layout/found_topic_item_0", R.layout.found_topic_item);
      sKeys.put("layout/fragment_activity_detail_0", R.layout.fragment_activity_detail);
      sKeys.put("layout/fragment_message_chat_0", R.layout.fragment_message_chat);
      sKeys.put("layout/fragment_register_or_forget_password_0", R.layout.fragment_register_or_forget_password);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tab_pager_0", R.layout.fragment_tab_pager);
      sKeys.put("layout/fragment_user_detail_info_0", R.layout.fragment_user_detail_info);
      sKeys.put("layout/home_attention_comment_item_0", R.layout.home_attention_comment_item);
      sKeys.put("layout/home_attention_item_0", R.layout.home_attention_item);
      sKeys.put("layout/home_love_rank_header_0", R.layout.home_love_rank_header);
      sKeys.put("layout/home_love_rank_item_0", R.layout.home_love_rank_item);
      sKeys.put("layout/home_open_love_header_0", R.layout.home_open_love_header);
      sKeys.put("layout/home_open_love_item_0", R.layout.home_open_love_item);
      sKeys.put("layout/input_user_info_0", R.layout.input_user_info);
      sKeys.put("layout/input_user_info_mate_criteria_0", R.layout.input_user_info_mate_criteria);
      sKeys.put("layout/input_user_info_more_0", R.layout.input_user_info_more);
      sKeys.put("layout/layout_buy_flowers_0", R.layout.layout_buy_flowers);
      sKeys.put("layout/layout_login_0", R.layout.layout_login);
      sKeys.put("layout/layout_login_msg_0", R.layout.layout_login_msg);
      sKeys.put("layout/layout_match_0", R.layout.layout_match);
      sKeys.put("layout/layout_order_comfirmation_0", R.layout.layout_order_comfirmation);
      sKeys.put("layout/layout_search_head_0", R.layout.layout_search_head);
      // "layout/layout_search_toolbar_0" and the next key differ only in word order; HashMap keys
      // compare with equals, so each resolves to its own resource id.
      sKeys.put("layout/layout_search_toolbar_0", R.layout.layout_search_toolbar);
      sKeys.put("layout/layout_toolbar_search_0", R.layout.layout_toolbar_search);
      sKeys.put("layout/local_cert_msg_notify_0", R.layout.local_cert_msg_notify);
      sKeys.put("layout/local_cert_msg_ultraviewpager_0", R.layout.local_cert_msg_ultraviewpager);
      sKeys.put("layout/local_cert_user_item_0", R.layout.local_cert_user_item);
      sKeys.put("layout/matchmaker_rank_head_0", R.layout.matchmaker_rank_head);
      sKeys.put("layout/matchmaker_rank_item_0", R.layout.matchmaker_rank_item);
      sKeys.put("layout/message_chat_header_0", R.layout.message_chat_header);
      sKeys.put("layout/message_chat_item_0", R.layout.message_chat_item);
      sKeys.put("layout/mine_credit_auth_flow_0", R.layout.mine_credit_auth_flow);
      sKeys.put("layout/mine_credit_badge_view_0", R.layout.mine_credit_badge_view);
      sKeys.put("layout/mine_credit_high_view_0", R.layout.mine_credit_high_view);
      sKeys.put("layout/mine_credit_higher_view_0", R.layout.mine_credit_higher_view);
      sKeys.put("layout/mine_credit_level_view_0", R.layout.mine_credit_level_view);
      sKeys.put("layout/mine_credit_list_0", R.layout.mine_credit_list);
      sKeys.put("layout/mine_credit_list_view_0", R.layout.mine_credit_list_view);
      sKeys.put("layout/mine_credit_low_view_0", R.layout.mine_credit_low_view);
      sKeys.put("layout/mine_dynamic_footer_0", R.layout.mine_dynamic_footer);
      sKeys.put("layout/mine_dynamic_item_0", R.layout.mine_dynamic_item);
      sKeys.put("layout/mine_love_history_item_0", R.layout.mine_love_history_item);
      sKeys.put("layout/mine_lover_item_0", R.layout.mine_lover_item);
      sKeys.put("layout/mine_lover_request_match_0", R.layout.mine_lover_request_match);
      sKeys.put("layout/mine_money_item_layout_0", R.layout.mine_money_item_layout);
      sKeys.put("layout/mine_money_top_layout_0", R.layout.mine_money_top_layout);
      sKeys.put("layout/mine_pair_item_0", R.layout.mine_pair_item);
      sKeys.put("layout/mine_qrcode_layout_0", R.layout.mine_qrcode_layout);
      sKeys.put("layout/mine_referrer_item_0", R.layout.mine_referrer_item);
      sKeys.put("layout/nearby_map_0", R.layout.nearby_map);
      sKeys.put("layout/nearby_user_header_0", R.layout.nearby_user_header);
      sKeys.put("layout/nearby_user_item_0", R.layout.nearby_user_item);
      sKeys.put("layout/order_desc_item_0", R.layout.order_desc_item);
      sKeys.put("layout/phone_contact_item_0", R.layout.phone_contact_item);
      sKeys.put("layout/referrer_info_item_0", R.layout.referrer_info_item);
      sKeys.put("layout/search_criteria_item_0", R.layout.search_criteria_item);
      sKeys.put("layout/search_criteria_list_0", R.layout.search_criteria_list);
      sKeys.put("layout/simple_img_tv_head_0", R.layout.simple_img_tv_head);
      sKeys.put("layout/support_record_item_0", R.layout.support_record_item);
      sKeys.put("layout/template_tv_header_0", R.layout.template_tv_header);
      sKeys.put("layout/topic_item_0", R.layout.topic_item);
      sKeys.put("layout/user_badge_view_0", R.layout.user_badge_view);
      sKeys.put("layout/user_center_column_item_0", R.layout.user_center_column_item);
      sKeys.put("layout/user_center_cover_0", R.layout.user_center_cover);
      sKeys.put("layout/user_detail_condition_0", R.layout.user_detail_condition);
      sKeys.put("layout/user_detail_head_layout_0", R.layout.user_detail_head_layout);
      sKeys.put("layout/user_detail_mutual_friend_0", R.layout.user_detail_mutual_friend);
      sKeys.put("layout/user_detail_recommend_0", R.layout.user_detail_recommend);
      sKeys.put("layout/user_detail_tag_group_0", R.layout.user_detail_tag_group);
      sKeys.put("layout/user_im_item_0", R.layout.user_im_item);
      sKeys.put("layout/user_info_base_view_0", R.layout.user_info_base_view);
      sKeys.put("layout/user_info_habits_layout_0", R.layout.user_info_habits_layout);
      sKeys.put("layout/user_info_mate_criteria_view_0", R.layout.user_info_mate_criteria_view);
      sKeys.put("layout/user_info_more_view_0", R.layout.user_info_more_view);
      sKeys.put("layout/user_item_0", R.layout.user_item);
      sKeys.put("layout/user_item_state_0", R.layout.user_item_state);
      sKeys.put("layout/user_simple_info_view_0", R.layout.user_simple_info_view);
      sKeys.put("layout/vip_package_header_0", R.layout.vip_package_header);
      sKeys.put("layout/vip_package_item_0", R.layout.vip_package_item);
      // Last of the 107 entries; putting a key twice would silently replace the earlier value, so
      // each tag string appears once.
      sKeys.put("layout/vip_user_all_info_layout_0", R.layout.vip_user_all_info_layout);
    }
  }
}
