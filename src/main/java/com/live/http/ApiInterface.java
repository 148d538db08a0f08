/*
 * Declares the Retrofit endpoints the app calls on its backend: each abstract method stands for
 * one HTTP request whose route, form fields, multipart parts or JSON body come from its
 * annotations, and whose parsed reply arrives as an RxJava Observable. Most routes are relative
 * strings of the form index.php?s=..., resolved against the base URL of whichever Retrofit
 * instance creates the implementation; only baiduCoordinateTransformation takes a full URL at call
 * time. Every reply except that coordinate lookup is wrapped in BaseResponse, with paged lists
 * nested in ResponsePage. The methods share no state: a request goes out only when the returned
 * Observable is subscribed, and each new subscription sends it again.
 */
package com.live.http;

import com.live.baidu.BaiduLocationResponse;
import com.live.bean.Activity;
import com.live.bean.ActivityDetail;
import com.live.bean.Article;
import com.live.bean.ArticleCategory;
import com.live.bean.Banner;
import com.live.bean.BaseResponse;
import com.live.bean.ColumnSelectItems;
import com.live.bean.Comments;
import com.live.bean.CommentsNumResponse;
import com.live.bean.Dynamic;
import com.live.bean.DynamicLatestCommentsVo;
import com.live.bean.Enterprise;
import com.live.bean.Flag;
import com.live.bean.FlagActivity;
import com.live.bean.FriendApply;
import com.live.bean.HabitsResponse;
import com.live.bean.HabitsTagUser;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyResponse;
import com.live.bean.ImFriend;
import com.live.bean.ImGroup;
import com.live.bean.ImMember;
import com.live.bean.Introducer;
import com.live.bean.MatchmakerResponse;
import com.live.bean.MateCriteria;
import com.live.bean.Merchant;
import com.live.bean.MessageTemplate;
import com.live.bean.MineLover;
import com.live.bean.MineLoverRecord;
import com.live.bean.MineMoney;
import com.live.bean.National;
import com.live.bean.Order;
import com.live.bean.PairInfo;
import com.live.bean.PhoneContact;
import com.live.bean.ResponseMoments;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.SpacePhotos;
import com.live.bean.SupportMoneyRecord;
import com.live.bean.TipNumber;
import com.live.bean.Topic;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoMore;
import com.live.bean.UserInfoRelative;
import com.live.bean.UserInfoSimple;
import com.live.bean.UserNearby;
import com.live.bean.UserTag;
import com.live.bean.VipPackageResponse;
import com.live.bean.VipUserAllInfo;
import com.live.bean.WebUrl;
import com.live.wxapi.WxPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation through Retrofit.create, and the Observable return types work
 * only if that Retrofit instance has an RxJava 2 call adapter. Each method needs one HTTP-method
 * annotation and an annotation on every parameter; a broken method fails with
 * IllegalArgumentException when it is first used. Route strings are sent exactly as written,
 * including their mixed casing and spelling, so change one only in step with the server.
 */
public interface ApiInterface {
    /**
     * The explicit JSON Content-Type header is sent with the caller's RequestBody, which must
     * already hold the serialized JSON. This route is not under index.php?s=, and unlike the other
     * form and multipart methods it returns a bare BaseResponse with no typed payload.
     */
    @Headers("Content-Type:application/json")
    @POST("api/testpaper/process/photo/set")
    Observable<BaseResponse> uploadProcessPicture(@Body RequestBody body);
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/all_dynamic")
    Observable<BaseResponse<ResponsePage<Dynamic>>> userSpaceDynamic(@Field("user_id") String user_id, @Field("view_user_id") String view_user_id, @Field("page") int page);

    /**
     * The viewed user goes in view_user_id here, while userBaseInfo and relationBaseInfo send
     * view_id. Each route reads its own field names, so a field name cannot be copied from a
     * neighbouring method.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/personal")
    Observable<BaseResponse<UserInfo>> userInfoDetail(@Field("user_id") String userId, @Field("view_user_id") String viewId);

    @GET
    Observable<BaiduLocationResponse> baiduCoordinateTransformation(@Url String url);

    /**
     * Parameterless GET; the banner payload is a single Banner, while getBanner and getBanners
     * return lists.
     */
    @GET("index.php?s=/home/index/get_title")
    Observable<BaseResponse<Banner>> getHomeBanner();

    /**
     * This feed pages with a field named page, whereas homeNearbyDynamic pages with now_page;
     * passing a value under the wrong name would leave the server without a page number.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/atte_dymanic")
    Observable<BaseResponse<ResponsePage<Dynamic>>> homeDynamic(@Field("user_id") String userId, @Field("page") int page);

    /**
     * All four arguments are always sent; max and sex are ints, so even 0 is transmitted as "0"
     * and cannot be left out.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Index/dynamic")
    Observable<BaseResponse<ResponsePage<Dynamic>>> homeNearbyDynamic(@Field("user_id") String userId, @Field("now_page") int nowPage, @Field("max") int max, @Field("sex") int sex);

    /**
     * A null city is dropped from the form body, so the request then carries only user_id and
     * now_page.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Index/sentiment")
    Observable<BaseResponse<ResponsePage<UserInfo>>> homeXRank(@Field("user_id") String userId, @Field("now_page") int nowPage, @Field("city") String city);

    @FormUrlEncoded
    @POST("index.php?s=/home/user/msg_login")
    Observable<BaseResponse<UserInfo>> loginMsg(@FieldMap Map<String, String> params);

    /**
     * Same map contract as loginMsg: each entry becomes one form field, and null keys or values
     * fail the request.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/user/login")
    Observable<BaseResponse<UserInfo>> login(@FieldMap Map<String, String> params);

    /**
     * The untyped BaseResponse carries no payload, so the caller can read only the wrapper fields.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/user/send_verify")
    Observable<BaseResponse> sendSms(@FieldMap Map<String, String> params);

    /**
     * Registration returns the same UserInfo type as the two login calls.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/user/register")
    Observable<BaseResponse<UserInfo>> register(@FieldMap Map<String, String> params);

    /**
     * The WebUrl-returning GET rule methods in this interface take no arguments and differ only in
     * their route.
     */
    @GET("index.php?s=Home/Rule/get_agreement")
    Observable<BaseResponse<WebUrl>> getRegisterAgreementRule();

    @GET("index.php?s=/home/Rule/get_lev_rule")
    Observable<BaseResponse<WebUrl>> marryLevUrl();

    /**
     * Multipart upload: each MultipartBody.Part in the list carries its own form name and, for
     * files, its filename, while each partMap key becomes the part name of its RequestBody value.
     * Retrofit requires at least one part in a multipart request.
     */
    @Multipart
    @POST("index.php?s=Home/Approve/approve")
    Observable<BaseResponse> uploadAuthInfo(@Part() List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap);

    /**
     * Fetches a user's base profile as seen by viewId; compare relationBaseInfo, which sends the
     * same two field names to a different route and returns UserInfoRelative.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/user/user_info")
    Observable<BaseResponse<UserInfo>> userBaseInfo(@Field("user_id") String userId, @Field("view_id") String viewId);

    @Multipart
    @POST("index.php?s=/home/user/update_head")
    Observable<BaseResponse<String>> uploadHeadImg(@Part() MultipartBody.Part part, @Part("user_id") RequestBody userId);

    /**
     * Same two-part layout as uploadHeadImg, sent to a different route.
     */
    @Multipart
    @POST("index.php?s=/home/user/update_bg")
    Observable<BaseResponse<String>> uploadCoverImg(@Part() MultipartBody.Part part, @Part("user_id") RequestBody userId);

    /**
     * Shares the view_id field naming with userBaseInfo but parses into UserInfoRelative.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/relation_base")
    Observable<BaseResponse<UserInfoRelative>> relationBaseInfo(@Field("user_id") String userId, @Field("view_id") String viewId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/my_info")
    Observable<BaseResponse<UserInfo>> userInfo(@Field("user_id") String userId);

    @GET("index.php?s=Home/Rule/get_help_rule")
    Observable<BaseResponse<WebUrl>> helpRule();

    @GET("index.php?s=Home/Myself/get_base_data")
    Observable<BaseResponse<List<ColumnSelectItems>>> getUserBaseInfoSelectItems();

    @GET("index.php?s=Home/Myself/get_zeou_data")
    Observable<BaseResponse<List<ColumnSelectItems>>> getUserMateInfoSelectItems();

    @GET("index.php?s=Home/Myself/get_details_data")
    Observable<BaseResponse<List<ColumnSelectItems>>> getUserMoreInfoSelectItems();


    /**
     * Sends the whole base-info form from the map and returns the updated UserInfo; null map
     * entries fail the request.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/base_info")
    Observable<BaseResponse<UserInfo>> inputBaseInfo(@FieldMap Map<String, String> params);
    /**
     * Same map contract as inputBaseInfo, on the route that adds a relative.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/add_relatives")
    Observable<BaseResponse<UserInfo>> addRelationShipChildBaseInfo(@FieldMap Map<String, String> params);

    /**
     * Head image for a relative, sent in the same part layout as uploadHeadImg but parsed into
     * UserInfoSimple.
     */
    @Multipart
    @POST("index.php?s=Home/Myself/add_relatives_head")
    Observable<BaseResponse<UserInfoSimple>> uploadRelationShipChildHeadImg(@Part() MultipartBody.Part part, @Part("user_id") RequestBody userId);

    /**
     * The argument is named user_id but goes out as the form field id.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/relatives_personal")
    Observable<BaseResponse<UserInfo>> relativeUserInfo(@Field("id") String user_id);

    /**
     * Untyped reply: success or failure can only be read from the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/criteria")
    Observable<BaseResponse> inputCriteriaInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/detailed_info")
    Observable<BaseResponse> updataUserDetailInfo(@FieldMap Map<String, String> params);

    /**
     * The detailed profile is read back as UserInfoMore, while updataUserDetailInfo writes it
     * through a free-form map.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/get_detailed_info")
    Observable<BaseResponse<UserInfoMore>> userBaseDetailInfo(@Field("user_id") String userId);

    /**
     * The value comes back as a String, not a number; the caller parses it if arithmetic is
     * needed.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/money")
    Observable<BaseResponse<String>> userMoneyValue(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/credit")
    Observable<BaseResponse<String>> userCreditValue(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/service")
    Observable<BaseResponse<VipPackageResponse>> vipPackage(@Field("user_id") String userId);

    /**
     * Both arguments are Strings and are matched by position, so swapping id and userId still
     * compiles but sends each value under the wrong field. The returned Order feeds the payment
     * methods below.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/buy_service")
    Observable<BaseResponse<Order>> buyVipService(@Field("id") String id, @Field("user_id") String userId);

    /**
     * orderAlipay and orderWechatPay post identical fields to the same route; only the declared
     * payload type differs. The caller must pick the method whose payload shape matches the type
     * value it sends, or parsing the data field fails.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/pay/order_pay")
    Observable<BaseResponse<String>> orderAlipay(@Field("order_id") int orderId, @Field("type") int type);

    /**
     * Counterpart of orderAlipay that parses the payload as WxPayBean.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/pay/order_pay")
    Observable<BaseResponse<WxPayBean>> orderWechatPay(@Field("order_id") int orderId, @Field("type") int type);

    /**
     * The member ids are sent as one String in all_id; the server defines how they are joined, and
     * nothing here builds or checks it.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/memberGroup")
    Observable<BaseResponse<ImGroup>> createGroup(@Field("user_id") String userId, @Field("groupName") String groupName, @Field("all_id") String user_ids);

    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/get_group_info")
    Observable<BaseResponse<ImGroup>> getGroupInfo(@Field("groupId") String groupId);

    /**
     * The group id field uses the camel-case name groupId, as do the other Rongyun group routes.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/join_group")
    Observable<BaseResponse> joinGroup(@Field("groupId") String groupId, @Field("user_id") String userId);

    @GET("index.php?s=Home/Rule/get_service_rule")
    Observable<BaseResponse<WebUrl>> vipServiceRule();

    // 点击是否为好友
    @FormUrlEncoded
    @POST("index.php?s=Home/friends/is_friends")
    Observable<BaseResponse<Integer>> isFriends(@Field("user_id") String userId, @Field("friends") String friends);

    /**
     * Returns ResponseMoments for the pair of users; it posts view_user_id like userInfoDetail
     * rather than the view_id naming used elsewhere.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/friends/friends_relation")
    Observable<BaseResponse<ResponseMoments>> friendsRelation(@Field("user_id") String userId, @Field("view_user_id") String viewUserId);

    /**
     * The target user goes in friends and the free-text reason in apply_reason; a null reason is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/friends/make_friends")
    Observable<BaseResponse> addFriendRequest(@Field("user_id") String userId, @Field("friends") String friends, @Field("apply_reason") String apply_reason);

    /**
     * The argument named flag is a String sent as the field result, so its accepted values are
     * whatever the server expects as text.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/friends/apply_reply")
    Observable<BaseResponse> replyAddFriendRequest(@Field("user_id") String userId, @Field("friends") String friendUserId, @Field("result") String flag);


    // IM相关

    @FormUrlEncoded
    @POST("index.php?s=Home/friends/friends_request_num")
    Observable<BaseResponse<TipNumber>> friendsRequestNum(@Field("user_id") String userId);

    /**
     * Although the reply is a ResponsePage, no page field is sent, so only the server's default
     * page comes back.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Friends/apply_list")
    Observable<BaseResponse<ResponsePage<FriendApply>>> friendApplyList(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/queryBlacklist")
    Observable<BaseResponse<List<ImFriend>>> inBlackList(@Field("user_id") String userId);

    /**
     * status is an int that is always sent; its meaning is decided by the server.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/friends/friends_break")
    Observable<BaseResponse> deleteFriend(@Field("user_id") String userId, @Field("friends") String friends, @Field("status") int status);

    /**
     * Posts the acting user and the target obj_id; the reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/wire_pull")
    Observable<BaseResponse> pullWires(@Field("user_id") String userId, @Field("obj_id") String obj_id);

    //约会
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/choose_match")
    Observable<BaseResponse<ResponsePage<MineLover>>> mineLover(@Field("user_id") String user_id, @Field("now_page") int now_page);

    // 约会
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/who_like_me")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineWhoLikeMe(@Field("user_id") String user_id, @Field("now_page") int now_page);

    //约会
    @Multipart
    @POST("index.php?s=Home/Myself/sure_choose")
    Observable<BaseResponse> mineLoverMatchRequestOrHandle(@Part() List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap);

    //约会
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/history_record")
    Observable<BaseResponse<ResponsePage<MineLoverRecord>>> mineLoverMatchRecord(@Field("user_id") String user_id, @Field("now_page") int now_page);

    /**
     * location is an int always sent, while a null city is dropped from the form.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Index/get_adver")
    Observable<BaseResponse<List<Banner>>> getBanner(@Field("location") int locationIndex, @Field("user_id") String userId, @Field("city") String city);

    //约会
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/me_like_who")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineMeLikeWho(@Field("user_id") String user_id, @Field("now_page") int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/business")
    Observable<BaseResponse<ResponsePage<Merchant>>> mineMerchant(@Field("user_id") String user_id, @Field("now_page") int now_page);

    /**
     * The four match-list methods around it share the same user_id and now_page form and differ
     * only by route and element type.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/my_match")
    Observable<BaseResponse<ResponsePage<PairInfo>>> minePair(@Field("user_id") String user_id, @Field("now_page") int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/recom")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineRecommended(@Field("user_id") String user_id, @Field("now_page") int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/each_other")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineLoveEachOther(@Field("user_id") String user_id, @Field("now_page") int now_page);


    /**
     * Paged money records use now_page like most Myself routes.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/my_money")
    Observable<BaseResponse<ResponsePage<MineMoney>>> mineMoney(@Field("user_id") String user_id, @Field("now_page") int now_page);

    @GET("index.php?s=Home/Myself/get_interest_info")
    Observable<BaseResponse<HabitsResponse>> allInterestInfo();

    /**
     * The interest changes are sent as a free-form map; userInfoInterests reads them back as
     * HabitsTagUser.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/dei_interest")
    Observable<BaseResponse> changeUserInterestsInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/get_interest")
    Observable<BaseResponse<HabitsTagUser>> userInterestsInfo(@Field("user_id") String userId);

    /**
     * Parameterless GET that returns a list of Banner, unlike getHomeBanner's single Banner.
     */
    @GET("index.php?s=/home/index/get_run_img")
    Observable<BaseResponse<List<Banner>>> getBanners();

    @FormUrlEncoded
    @POST("index.php?s=Home/friends/friends_list")
    Observable<BaseResponse<List<ImFriend>>> getAllFriend(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Matchmaker/matchmaker_list")
    Observable<BaseResponse<MatchmakerResponse>> matchmakerList(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Rule/get_matchmaker")
    Observable<BaseResponse<WebUrl>> matchmarkerRule(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/User/relation_info")
    Observable<BaseResponse<UserInfo>> checkOtherRelationInfo(@Field("user_id") String user_id, @Field("view_id") String view_id);

    /**
     * The dynamic id is an int here but a String in deleteDynamic and deleteDynamicComments; both
     * go out as text in the form body, so callers convert between the two types themselves.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/dymanic_msg")
    Observable<BaseResponse<Dynamic>> dynamicDetail(@Field("user_id") String user_id, @Field("id") int id);

    /**
     * Posts to a Found route even though it serves dynamics, returning the newest comments as
     * DynamicLatestCommentsVo.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/update_comment")
    Observable<BaseResponse<DynamicLatestCommentsVo>> latestComments(@Field("user_id") String user_id, @Field("id") int id);

    /**
     * Parameter order is flag, target user, acting user, unlike the user-first order of its
     * neighbours; the two Strings are matched by position, so a swap compiles silently.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/atte_status")
    Observable<BaseResponse<Flag>> changeDynamicAttentionStatus(@Field("flag") int flag, @Field("atte_user_id") String atteUserId, @Field("user_id") String userId);

    //动态点赞
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/set_good")
    Observable<BaseResponse<Flag>> changeDynamicFocusStatus(@Field("user_id") String user_id, @Field("id") int id, @Field("flag") int flag);

    //提交评论
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/comment")
    Observable<BaseResponse<CommentsNumResponse>> commitComment(@Field("id") int id,@Field("user_id") String userId,@Field("content") String content);

    //查看评论
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/get_comment")
    Observable<BaseResponse<ResponsePage<Comments>>> detailComments(@Field("user_id") String user_id, @Field("id") int id, @Field("page") int page);


    /**
     * Three String arguments matched by position: the parent dynamic goes in dynamic_id and the
     * comment in id. The reply's CommentsNumResponse lets the caller refresh its comment count.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Dymanic/del_comment")
    Observable<BaseResponse<CommentsNumResponse>> deleteDynamicComments(@Field("user_id") String userId,@Field("dynamic_id") String dynamicId,@Field("id") String id);

    /**
     * The dynamic's id is sent as the field id.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Dymanic/del_dynamic")
    Observable<BaseResponse> deleteDynamic(@Field("user_id") String userId,@Field("id") String dynamicId);

    /**
     * Publishing a dynamic uses the same parts-plus-partMap multipart layout as uploadAuthInfo;
     * the caller names every part.
     */
    @Multipart
    @POST("index.php?s=/home/dymanic/report_dymanic")
    Observable<BaseResponse> releaseDynamic(@Part() List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap);

    // 文章
    @GET("index.php?s=Home/Found/article_classify")
    Observable<BaseResponse<List<ArticleCategory>>> articleClassify();

    //文章列表
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/article")
    Observable<BaseResponse<ResponsePage<Article>>> articleListByClassify(@Field("id") int classifyid, @Field("user_id") String userId, @Field("now_page") int pageIndex);

    // 文章相关
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/article_details")
    Observable<BaseResponse<Article>> articleDetail(@Field("id") int articleId, @Field("user_id") String userId);

    //  文章评论
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/article_comments_list")
    Observable<BaseResponse<ResponsePage<Comments>>> articleComments(@Field("user_id") String userId, @Field("id") int articleId, @Field("now_page") int nowPage);

    // 文章状态改变
    @FormUrlEncoded
    @POST("index.php?s=home/dymanic/set_good")
    Observable<BaseResponse<Flag>> changeArticleFocusStatus(@Field("user_id") String user_id, @Field("id") int id, @Field("flag") int flag, @Field("type") int type);

    //  文章评论 提交评论
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/article_comment")
    Observable<BaseResponse<String>> commitArticleComment(@Field("id") int id, @Field("user_id") String userId, @Field("content") String content);

    /**
     * Mirrors deleteDynamicComments but names the parent field article_id.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/del_article_comments")
    Observable<BaseResponse<CommentsNumResponse>> deleteArticleComments(@Field("user_id") String userId, @Field("article_id") String articleId, @Field("id") String id);


    /**
     * Looks up one friend by phone on a Rongyun route and returns a single ImFriend, whereas
     * searchRongYunFriends searches by name on a Search route and returns a list.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/search_friend")
    Observable<BaseResponse<ImFriend>> searchFriend(@Field("user_id") String userId, @Field("phone") String phone);

    /**
     * A null name is dropped from the form, leaving only user_id in the request.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Search/search_friend")
    Observable<BaseResponse<List<ImFriend>>> searchRongYunFriends(@Field("user_id") String userId, @Field("name") String name);

    @GET("index.php?s=Home/Found/activity")
    Observable<BaseResponse<List<Activity>>> listOfActivities();

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/activity_detail")
    Observable<BaseResponse<ActivityDetail>> activityDetail(@Field("user_id") String userId, @Field("id") String id);

    /**
     * Unlike changeDynamicFocusStatus, no flag field is sent; only the user and activity ids go
     * out, and the result is parsed as FlagActivity.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/activity_good")
    Observable<BaseResponse<FlagActivity>> changeActivityFocusStatus(@Field("user_id") String userId, @Field("id") String id);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/my_credit")
    Observable<BaseResponse<IdentifyResponse>> mineCreditFlow(@Field("user_id") String user_Id);


    //群聊列表
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/group_list")
    Observable<BaseResponse<ResponsePage<ImGroup>>> groupList(@Field("user_id") String user_id, @Field("now_page") int nowPage);

    /**
     * Returns the member list for a single group id; no user id is sent.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/find_member_group")
    Observable<BaseResponse<List<ImMember>>> groupMemberList(@Field("groupId") String groupId);

    //更新群聊信息
    @Multipart
    @POST("index.php?s=Home/Rongyun/refresh_group")
    Observable<BaseResponse<ImGroup>> updateGroupInfo(@Part() List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/quit_group")
    Observable<BaseResponse> quitGroup(@Field("user_id") String user_id, @Field("groupId") String groupId);

    /**
     * Same two fields as quitGroup, posted to the dismiss route.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Rongyun/dismiss")
    Observable<BaseResponse> dismissGroup(@Field("user_id") String user_id, @Field("groupId") String groupId);

    @GET("index.php?s=Home/Rule/get_change_role_rule")
    Observable<BaseResponse<WebUrl>> changeRoleRule();

    @GET("index.php?s=Home/Rule/get_credit_rule")
    Observable<BaseResponse<WebUrl>> creditRule();

    //查看他人信息
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/user_info")
    Observable<BaseResponse<VipUserAllInfo>> checkOtherUserInfo(@Field("user_id") String user_id, @Field("view_user_id") String view_user_id);


    @GET("index.php?s=Home/Search/cond_list")
    Observable<BaseResponse<List<ColumnSelectItems>>> getSearchConditionsSelectItems();

    /**
     * The search filters arrive as a free-form map; each non-null entry becomes one form field,
     * and a null key or value fails the request.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Search/conditions")
    Observable<BaseResponse<ResponsePage<UserInfo>>> searchCondition(@FieldMap Map<String, String> param);

    /**
     * The payload is a boxed Integer, so an absent data value parses to null and unboxing it would
     * throw.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Search/is_vip")
    Observable<BaseResponse<Integer>> isVip(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/get_criteria")
    Observable<BaseResponse<MateCriteria>> userMateCriteria(@Field("user_id") String userId);


    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/intro_info")
    Observable<BaseResponse<Introducer>> mineReferrerInfo(@Field("user_id") String user_id);

    /**
     * Same map contract as searchCondition, on the route listing users for referrer search.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/all_user")
    Observable<BaseResponse<ResponsePage<Introducer>>> searchReferrerList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/my_code")
    Observable<BaseResponse<UserInfo>> mineSelfQrcode(@Field("user_id") String user_id);

    /**
     * Paged nearby-user query whose paging and location fields are supplied by the caller in the
     * map.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/nearby_user")
    Observable<BaseResponse<ResponsePage<UserNearby>>> nearbyUser(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/near_identify")
    Observable<BaseResponse<List<UserNearby>>> nearIdentifyUserNotify(@Field("user_id") String user_id);


    /**
     * Pages with the field page, not now_page, and filters by city.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/identify_user")
    Observable<BaseResponse<ResponsePage<UserNearby>>> sameCityIdentifyUsr(@Field("user_id") String user_id, @Field("page") int page, @Field("city") String city);

    /**
     * Posts the name and identity strings as form fields and returns an Order for the identity
     * check.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/do_identify")
    Observable<BaseResponse<Order>> doIdentify(@Field("user_id") String user_id, @Field("name") String name, @Field("identity") String identity);

    @GET("index.php?s=/home/userInfo/get_province")
    Observable<BaseResponse<List<SearchBean>>> getProvinces();

    /**
     * Sends its single argument as the field id and returns the child entries as SearchBean items.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_province_childs")
    Observable<BaseResponse<List<SearchBean>>> getCities(@Field("id") String provinceId);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_nation")
    Observable<BaseResponse<List<National>>> getAllNational(@Field("type") int type);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_industry")
    Observable<BaseResponse<List<SearchBean>>> getAllIndustry(@Field("type") int type);

    /**
     * Child lookup: the parent id goes in id and type is always sent alongside it.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_industry_childs")
    Observable<BaseResponse<List<SearchBean>>> getAllIndustryByCategoryId(@Field("id") String pId, @Field("type") int type);


    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_major")
    Observable<BaseResponse<List<SearchBean>>> getAllProfession(@Field("type") int type);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_major_childs")
    Observable<BaseResponse<List<SearchBean>>> getAllProfessionByCategoryId(@Field("id") String categoryId, @Field("type") int type);

    /**
     * Only view_user_id is posted; no acting user id is sent.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/support")
    Observable<BaseResponse<Order>> supportNewPerson(@Field("view_user_id") String view_user_id);

    /**
     * A null name is dropped from the form while page and type are always sent; results are paged.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/get_schools")
    Observable<BaseResponse<ResponsePage<SearchBean>>> getSchools(@Field("name") String name, @Field("page") int page, @Field("type") int type);

    /**
     * A single tag_id String is posted, and the reply lists the viewed user's tags as UserTag.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/stick_tag")
    Observable<BaseResponse<List<UserTag>>> commitTags(@Field("user_id") String userId, @Field("view_user_id") String viewUserId, @Field("tag_id") String tagId);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/tags")
    Observable<BaseResponse<List<UserTag>>> getAllTags(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/user_img")
    Observable<BaseResponse<ResponsePage<SpacePhotos>>> spacePhotos(@Field("user_id") String userId, @Field("view_user_id") String viewUserId);

    /**
     * Complaint upload in the shared multipart layout: parts list plus named RequestBody map.
     */
    @Multipart
    @POST("index.php?s=/home/userInfo/report")
    Observable<BaseResponse> complainSomeBody(@Part() List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap);


    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/search_major")
    Observable<BaseResponse<List<SearchBean>>> searchProfession(@Field("major") String major);

    @GET("index.php?s=Home/Myself/get_activity_data")
    Observable<BaseResponse<List<ColumnSelectItems>>> getActivitySelectItems();

    /**
     * Sign-up form built by the caller in the map; the reply is an Order.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/sign_up")
    Observable<BaseResponse<Order>> activityApplyInfoCommit(@FieldMap Map<String, String> params);

    // 送花
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/buy_flowers")
    Observable<BaseResponse<Order>> buyFlowers(@Field("user_id")String userId,@Field("view_user_id")String viewUserId,@Field("num")int num);

    @GET("index.php?s=Home/Found/hot_topic")
    Observable<BaseResponse<List<Topic>>> hotTopic();

    /**
     * The argument typeId goes out as the field id.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/topic_list")
    Observable<BaseResponse<List<Topic>>> topicList(@Field("id") String typeId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/activity_comment")
    Observable<BaseResponse<CommentsNumResponse>> commitActivityComment(@Field("id") String id, @Field("user_id") String user_Id, @Field("content") String content);

    //查看评论
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/act_com_list")
    Observable<BaseResponse<ResponsePage<Comments>>> detailActivityComments(@Field("user_id") String user_id, @Field("id") String id, @Field("now_page") int now_page);


    /**
     * The activity id goes in id and the comment in content_id, a different field layout from the
     * dynamic and article delete methods.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/de_act_com")
    Observable<BaseResponse<CommentsNumResponse>> deleteActivityComments(@Field("user_id") String userId,@Field("id") String id,@Field("content_id") String contentId);


    /**
     * Topic detail is a paged list of Dynamic, paged with the field page.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/topic_details")
    Observable<BaseResponse<ResponsePage<Dynamic>>> topicSpace(@Field("id") String id, @Field("user_id") String userId, @Field("page") int pageIndex);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/my_relatives")
    Observable<BaseResponse<List<UserInfo>>> mineRelationShip(@Field("user_id") String user_id);

    /**
     * Only user_id is posted; the relative to delete is not named in the request.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/del_relatives")
    Observable<BaseResponse> deleteRelationShipChild(@Field("user_id") String user_id);

    /**
     * The parameter target is sent as watch_id and source as user_id, so the argument names do not
     * match the field names.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/report_list")
    Observable<BaseResponse<ResponsePage<SupportMoneyRecord>>> supportMoneyRecord(@Field("watch_id") String target, @Field("user_id") String source, @Field("page") int page);

    /**
     * Returns applicants as ImFriend entries rather than a paged list.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/UserInfo/request_list")
    Observable<BaseResponse<List<ImFriend>>> applyToBeUserReferer(@Field("user_id") String user_id);

    /**
     * flag is an int always sent; its values are defined by the server.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/UserInfo/pass_request")
    Observable<BaseResponse> applyToBeUserRefererPassOrReject(@Field("user_id") String user_id, @Field("request_id") String request_id, @Field("flag") int flag);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/add_intro")
    Observable<BaseResponse> addMineReferrer(@Field("user_id") String user_id, @Field("intro_id") String intro_id);

    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/intro_comment")
    Observable<BaseResponse> introComment(@Field("user_id") String user_id, @Field("intro_id") String intro_id, @Field("content") String content);

    @FormUrlEncoded
    @POST("index.php?s=/home/UserInfo/get_msg_temp")
    Observable<BaseResponse<MessageTemplate>> inviteFriendsMessageTemplate(@Field("user_id") String userId);

    /**
     * All contacts travel in one phone_list String; the caller serializes them in whatever format
     * the server parses.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/userInfo/phone_list")
    Observable<BaseResponse<List<PhoneContact>>> matchPhoneContact(@Field("user_id") String userId, @Field("phone_list") String phoneList);

    @GET("index.php?s=/home/Rule/get_show_rule")
    Observable<BaseResponse<WebUrl>> iWantToShow();

    @FormUrlEncoded
    @POST("index.php?s=Home/Share/get_invite_friends")
    Observable<BaseResponse<WebUrl>> invitationCodeUrl(@Field("user_id") String userId);


    /**
     * Paged staff list for the company id sent in id.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/employees_list")
    Observable<BaseResponse<ResponsePage<UserInfo>>> employeesList(@Field("id") String id, @Field("user_id") String user_id, @Field("now_page") int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/search_employees_list")
    Observable<BaseResponse<List<UserInfo>>> searchEnterpriseStaff(@Field("id") String id, @Field("user_id") String user_id, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/company_details")
    Observable<BaseResponse<Enterprise>> enterPriseDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/personal")
    Observable<BaseResponse<ResponsePage<UserInfo>>> personalMatchmakerList(@Field("user_id") String user_id, @Field("now_page") int now_page);

    /**
     * Not paged and sends no user id; only type and city go out.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Found/enterprise")
    Observable<BaseResponse<List<Enterprise>>> enterpriseMatchmakerList(@Field("type") int type, @Field("city") String city);

    /**
     * Paged search by name, with the user id sent first.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Search/firm")
    Observable<BaseResponse<ResponsePage<Enterprise>>> searchOrganOrCountry(@Field("user_id") String user_id,@Field("name") String name, @Field("now_page") int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Search/accurate")
    Observable<BaseResponse<List<UserInfo>>> searchPersonal(@Field("user_id") String user_id, @Field("nick") String nick);

    @FormUrlEncoded
    @POST("index.php?s=Home/Search/post")
    Observable<BaseResponse<ResponsePage<Article>>> searchArticle(@Field("user_id") String user_id, @Field("find") String find, @Field("now_page") int now_page);


    @GET("index.php?s=Home/Rule/get_code_rule")
    Observable<BaseResponse<WebUrl>> qrcodeUseRule();

    /**
     * Posts only user_id; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/change_role")
    Observable<BaseResponse> vipToRelationshipRole(@Field("user_id")String userId);



    @FormUrlEncoded
    @POST("index.php?s=/home/Found/goods_me")
    Observable<BaseResponse<ResponsePage<UserInfo>>> whoGoodsMeHistory(@Field("user_id") String user_id, @Field("now_page")int now_page);

    /**
     * The argument is named now_page but is sent as the field page, unlike whoGoodsMeHistory and
     * mineGoodHistory.
     */
    @FormUrlEncoded
    @POST("index.php?s=/home/user/view_record")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineBrowseHistory(@Field("user_id") String user_id, @Field("page")int now_page);

    @FormUrlEncoded
    @POST("index.php?s=Home/Found/good_record")
    Observable<BaseResponse<ResponsePage<UserInfo>>> mineGoodHistory(@Field("user_id") String user_id, @Field("now_page")int now_page);

    /**
     * resetPwd sends a caller-built map to the profile route, while resetPassword posts fixed
     * user_id and password fields to the reset route; the two are separate endpoints.
     */
    @FormUrlEncoded
    @POST("index.php?s=home/user/profile")
    Observable<BaseResponse> resetPwd(@FieldMap Map<String, String> params);

    /**
     * The password is sent as a plain form field in the POST body.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/user/reset")
    Observable<BaseResponse> resetPassword(@Field("user_id") String userId, @Field("password") String password);


    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/cancel_account")
    Observable<BaseResponse> deleteAccount(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/offline_identify")
    Observable<BaseResponse> offlineCertification(@Field("user_id") String userId);

    /**
     * Returns the verification status as IdentifyListStatus for the given user.
     */
    @FormUrlEncoded
    @POST("index.php?s=Home/Myself/prove")
    Observable<BaseResponse<IdentifyListStatus>> authInfoStatus(@Field("user_id") String userId);

    /**
     * Parameterless GET returning the WebUrl for this rule page.
     */
    @GET("index.php?s=Home/Rule/get_protection")
    Observable<BaseResponse<WebUrl>> getRegisterPersonalRule();
}
