/*
 * Builds, once per process, an OkHttpClient with 15-second timeouts and two cookie interceptors,
 * and wraps it in a Retrofit instance with Gson conversion and RxJava 2 call adapters, keeping the
 * resulting ApiInterface in mApi. Each public method turns its arguments into what the matching
 * mApi call takes: plain values, a form map from toFieldMap or built by hand, or multipart parts
 * from text, image and images. It then passes the Observable to toSubscribe, which subscribes at
 * once. Nothing is returned; results, server replies and network failures reach only the caller's
 * Observer, on the main thread. Cookies carry across requests through App, where
 * CookiesSaveInterceptor writes them.
 */
package com.live.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.live.App;
import com.live.bean.Activity;
import com.live.bean.ActivityApplyInfo;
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
import com.live.bean.FriendReplyEnum;
import com.live.bean.HabitsResponse;
import com.live.bean.HabitsTagUser;
import com.live.bean.IdentifyEnum;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyResponse;
import com.live.bean.ImFriend;
import com.live.bean.ImGroup;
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
import com.live.bean.PayTypeEnum;
import com.live.bean.PhoneContact;
import com.live.bean.ResponseMoments;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.SearchConditions;
import com.live.bean.SexEnum;
import com.live.bean.SpacePhotos;
import com.live.bean.SupportMoneyRecord;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个方法包装 ApiInterface 的一个接口，在 io 线程请求，在主线程回调调用方传入的 Observer。
 * 服务器地址取系统属性 {@link #BASE_URL_PROPERTY}，未设置时为本机回环地址。
 */
public class HttpMethods {

    /**
     * System property that holds the server's base URL (it must end with "/").
     */
    public static final String BASE_URL_PROPERTY = "live.baseUrl";
    /**
     * Used when the live.baseUrl property is unset. Retrofit rejects a base URL that does not end
     * in "/".
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";
    /**
     * In seconds, applied separately to connecting, reading and writing, so one slow call can take
     * longer than 15 seconds in total.
     */
    private static final int DEFAULT_TIMEOUT = 15;
    /**
     * 点赞对象为文章（动态点赞不带 type）。
     */
    private static final int GOOD_TYPE_ARTICLE = 2;

    private static final MediaType IMAGE = MediaType.parse("image/*");
    private static final MediaType TEXT = MediaType.parse("text/plain");

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static HttpMethods sInstance;

    private final ApiInterface mApi;
    /**
     * Used only by toFieldMap, to turn beans into JSON trees.
     */
    private final Gson mGson = new Gson();

    /** The server's base URL: the setting, or the loopback port of the server replacement. */
    public static String baseUrl() {
        // Read only when the singleton is built, so setting the property after the first
        // getInstance call has no effect.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private HttpMethods() {
        // Application interceptors run in the order they are added. CookiesAddInterceptor sees
        // each request first, and CookiesSaveInterceptor, nearer the network, sees each response
        // first on the way back.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new CookiesAddInterceptor())
                .addInterceptor(new CookiesSaveInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit builds the ApiInterface implementation from its annotations. Each call returns
        // an Observable that sends its request only when subscribed.
        mApi = retrofit.create(ApiInterface.class);
    }

    public static synchronized HttpMethods getInstance() {
        // Because the method is synchronized on the class, concurrent first calls still build only
        // one instance.
        if (sInstance == null) {
            sInstance = new HttpMethods();
        }
        return sInstance;
    }

    /**
     * 保存服务器返回的 cookies（只取 name=value），由 CookiesAddInterceptor 在之后的请求中带上。
     */
    private static class CookiesSaveInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request is sent first; cookies are then read from whatever response comes back,
            // whatever its status.
            Response response = chain.proceed(chain.request());
            List<String> headers = response.headers("Set-Cookie");
            // Responses without Set-Cookie leave the saved cookies untouched.
            if (!headers.isEmpty()) {
                HashSet<String> cookies = new HashSet<>();
                for (String header : headers) {
                    // Keeps only the pair before the first ";", so "sid=ab12; Path=/; HttpOnly"
                    // becomes "sid=ab12". The HashSet drops repeated pairs.
                    cookies.add(header.split(";")[0].trim());
                }
                App.newInstance().saveCookies(cookies);
            }
            return response;
        }
    }

    private <T> void toSubscribe(Observable<T> observable, Observer<? super T> observer) {
        // The request runs on an io thread, and disposal, which cancels the HTTP call, also
        // happens on io. Every Observer callback is delivered on the main thread, so observers may
        // touch views. Subscribing here starts the request at once.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Turns a bean into form fields named after its fields (user_id, …). Null fields are left
     * out; a list of plain values goes as one comma-separated field.
     */
    private Map<String, String> toFieldMap(Object bean) {
        Map<String, String> params = new HashMap<>();
        // A null bean gives JsonNull, and getAsJsonObject then throws IllegalStateException. Gson
        // omits null fields, which is how they are left out of the map.
        JsonObject json = mGson.toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                // Numbers and booleans become their string form, for example 3 becomes "3" and
                // true becomes "true".
                params.put(entry.getKey(), value.getAsString());
            } else if (value.isJsonArray()) {
                List<String> items = new ArrayList<>();
                // For example, tags ["1","2"] becomes "1,2", and an empty array gives "". Objects,
                // whether nested as fields or inside arrays, are dropped.
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) {
                        items.add(item.getAsString());
                    }
                }
                params.put(entry.getKey(), TextUtils.join(",", items));
            }
        }
        // A mutable HashMap, so callers can add keys such as user_id or overwrite them.
        return params;
    }

    private static RequestBody text(String value) {
        // Sends the value as the body of a text/plain part.
        return RequestBody.create(TEXT, value);
    }

    private static MultipartBody.Part image(String name, File file) {
        // The part's file name is the file's own name. The file is read when the body is written,
        // so a missing file fails the request and reaches onError.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(IMAGE, file));
    }

    /**
     * Each picture goes as a part named "img[]".
     */
    private static List<MultipartBody.Part> images(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list sends no picture parts rather than failing.
        if (files != null) {
            for (File file : files) {
                parts.add(image("img[]", file));
            }
        }
        return parts;
    }

    // ---------------------------------------------------------------- 登录注册

    public void login(Observer<BaseResponse<UserInfo>> observer, String mobile, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // The user arrives in onNext inside a BaseResponse; a non-2xx HTTP status arrives instead
        // as an HttpException in onError.
        toSubscribe(mApi.login(params), observer);
    }

    public void loginMsg(Observer<BaseResponse<UserInfo>> observer, String mobile, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Same response type as login, with the SMS code sent in place of the password.
        toSubscribe(mApi.loginMsg(params), observer);
    }

    /**
     * @param role 1 会员，2 亲友团
     */
    public void register(Observer<BaseResponse<UserInfo>> observer, String mobile, String password, String code, String role) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);
        params.put("role", role);
        toSubscribe(mApi.register(params), observer);
    }

    /**
     * @param type 1 注册，2 验证码登录
     */
    public void sendSms(Observer<BaseResponse> observer, String mobile, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // type is sent as its decimal string, for example 2 becomes "2".
        params.put("type", String.valueOf(type));
        toSubscribe(mApi.sendSms(params), observer);
    }

    public void resetPassword(Observer<BaseResponse> observer, String userId, String password) {
        toSubscribe(mApi.resetPassword(userId, password), observer);
    }

    public void deleteAccount(Observer<BaseResponse> observer, String userId) {
        toSubscribe(mApi.deleteAccount(userId), observer);
    }

    // ---------------------------------------------------------------- 规则页面

    public void getRegisterAgreementRule(Observer<BaseResponse<WebUrl>> observer) {
        // Nine calls from here take no arguments and return a WebUrl in the response's data; the
        // last two send the user id.
        toSubscribe(mApi.getRegisterAgreementRule(), observer);
    }

    public void getRegisterPersonalRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.getRegisterPersonalRule(), observer);
    }

    public void marryLevUrl(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.marryLevUrl(), observer);
    }

    public void helpRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.helpRule(), observer);
    }

    public void vipServiceRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.vipServiceRule(), observer);
    }

    public void iWantToShow(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.iWantToShow(), observer);
    }

    public void qrcodeUseRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.qrcodeUseRule(), observer);
    }

    public void changeRoleRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.changeRoleRule(), observer);
    }

    public void creditRule(Observer<BaseResponse<WebUrl>> observer) {
        toSubscribe(mApi.creditRule(), observer);
    }

    public void matchmarkerRule(Observer<BaseResponse<WebUrl>> observer, String userId) {
        toSubscribe(mApi.matchmarkerRule(userId), observer);
    }

    public void invitationCodeUrl(Observer<BaseResponse<WebUrl>> observer, String userId) {
        toSubscribe(mApi.invitationCodeUrl(userId), observer);
    }

    // ---------------------------------------------------------------- 首页

    public void homeDynamic(Observer<BaseResponse<ResponsePage<Dynamic>>> observer, String userId, int page) {
        // One page per request; the caller keeps track of the page number.
        toSubscribe(mApi.homeDynamic(userId, page), observer);
    }

    /**
     * A null sex means no choice yet and is sent as {@link SexEnum#ALL}.
     */
    public void homeNearbyDynamic(Observer<BaseResponse<ResponsePage<Dynamic>>> observer, String userId, int nowPage, int max, SexEnum sex) {
        // The int from getSex is sent, not the enum's name.
        int sexValue = sex == null ? SexEnum.ALL.getSex() : sex.getSex();
        toSubscribe(mApi.homeNearbyDynamic(userId, nowPage, max, sexValue), observer);
    }

    public void homeXRank(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage, String city) {
        toSubscribe(mApi.homeXRank(userId, nowPage, city), observer);
    }

    public void getBanner(Observer<BaseResponse<List<Banner>>> observer, int locationIndex, String userId, String city) {
        toSubscribe(mApi.getBanner(locationIndex, userId, city), observer);
    }

    // ---------------------------------------------------------------- 动态

    public void userSpaceDynamic(Observer<BaseResponse<ResponsePage<Dynamic>>> observer, String userId, String viewUserId, int page) {
        toSubscribe(mApi.userSpaceDynamic(userId, viewUserId, page), observer);
    }

    public void dynamicDetail(Observer<BaseResponse<Dynamic>> observer, String userId, int id) {
        toSubscribe(mApi.dynamicDetail(userId, id), observer);
    }

    public void latestComments(Observer<BaseResponse<DynamicLatestCommentsVo>> observer, String userId, int id) {
        toSubscribe(mApi.latestComments(userId, id), observer);
    }

    /**
     * The server's resulting state comes back as a Flag.
     */
    public void changeDynamicAttentionStatus(Observer<BaseResponse<Flag>> observer, int flag, String atteUserId, String userId) {
        toSubscribe(mApi.changeDynamicAttentionStatus(flag, atteUserId, userId), observer);
    }

    public void changeDynamicFocusStatus(Observer<BaseResponse<Flag>> observer, String userId, int id, int flag) {
        toSubscribe(mApi.changeDynamicFocusStatus(userId, id, flag), observer);
    }

    public void commitComment(Observer<BaseResponse<CommentsNumResponse>> observer, int id, String userId, String content) {
        toSubscribe(mApi.commitComment(id, userId, content), observer);
    }

    public void detailComments(Observer<BaseResponse<ResponsePage<Comments>>> observer, String userId, int id, int page) {
        toSubscribe(mApi.detailComments(userId, id, page), observer);
    }

    /**
     * Here the ids are strings, while dynamicDetail takes the dynamic id as an int.
     */
    public void deleteDynamicComments(Observer<BaseResponse<CommentsNumResponse>> observer, String userId, String dynamicId, String id) {
        toSubscribe(mApi.deleteDynamicComments(userId, dynamicId, id), observer);
    }

    public void deleteDynamic(Observer<BaseResponse> observer, String userId, String dynamicId) {
        toSubscribe(mApi.deleteDynamic(userId, dynamicId), observer);
    }

    /**
     * Pictures go as "img[]" parts; user_id, content and (for a topic post) topic_id as text
     * parts. A null topicId makes a plain dynamic.
     */
    public void releaseDynamic(Observer<BaseResponse> observer, List<File> files, String userId, String content, String topicId) {
        Map<String, RequestBody> partMap = new HashMap<>();
        // user_id is always sent. content and topic_id are sent only when non-null, so an empty
        // string still sends an empty field.
        partMap.put("user_id", text(userId));
        if (content != null) {
            partMap.put("content", text(content));
        }
        if (topicId != null) {
            partMap.put("topic_id", text(topicId));
        }
        // Pictures and text parts travel in one multipart request; with no files, only the text
        // parts go.
        toSubscribe(mApi.releaseDynamic(images(files), partMap), observer);
    }

    /**
     * 举报：pictures as "img[]" parts, with user_id, view_user_id and content.
     */
    public void complainSomeBody(Observer<BaseResponse> observer, List<File> files, String userId, String viewUserId, String content) {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("user_id", text(userId));
        // Both ids are always sent, while content may be null and is then left out.
        partMap.put("view_user_id", text(viewUserId));
        if (content != null) {
            partMap.put("content", text(content));
        }
        toSubscribe(mApi.complainSomeBody(images(files), partMap), observer);
    }

    // ---------------------------------------------------------------- 用户资料

    public void userInfoDetail(Observer<BaseResponse<UserInfo>> observer, String userId, String viewId) {
        toSubscribe(mApi.userInfoDetail(userId, viewId), observer);
    }

    public void userBaseInfo(Observer<BaseResponse<UserInfo>> observer, String userId, String viewId) {
        toSubscribe(mApi.userBaseInfo(userId, viewId), observer);
    }

    public void userInfo(Observer<BaseResponse<UserInfo>> observer, String userId) {
        toSubscribe(mApi.userInfo(userId), observer);
    }

    public void relationBaseInfo(Observer<BaseResponse<UserInfoRelative>> observer, String userId, String viewId) {
        toSubscribe(mApi.relationBaseInfo(userId, viewId), observer);
    }

    public void relativeUserInfo(Observer<BaseResponse<UserInfo>> observer, String userId) {
        toSubscribe(mApi.relativeUserInfo(userId), observer);
    }

    public void checkOtherRelationInfo(Observer<BaseResponse<UserInfo>> observer, String userId, String viewId) {
        toSubscribe(mApi.checkOtherRelationInfo(userId, viewId), observer);
    }

    public void checkOtherUserInfo(Observer<BaseResponse<VipUserAllInfo>> observer, String userId, String viewUserId) {
        toSubscribe(mApi.checkOtherUserInfo(userId, viewUserId), observer);
    }

    /**
     * The head picture goes as a part named "head".
     */
    public void uploadHeadImg(Observer<BaseResponse<String>> observer, File file, String userId) {
        // The picture and the user id go as two separate multipart parts.
        toSubscribe(mApi.uploadHeadImg(image("head", file), text(userId)), observer);
    }

    /**
     * The cover picture goes as a part named "bg_img".
     */
    public void uploadCoverImg(Observer<BaseResponse<String>> observer, File file, String userId) {
        toSubscribe(mApi.uploadCoverImg(image("bg_img", file), text(userId)), observer);
    }

    public void getUserBaseInfoSelectItems(Observer<BaseResponse<List<ColumnSelectItems>>> observer) {
        // Each of these five option calls takes no arguments and returns a list of
        // ColumnSelectItems.
        toSubscribe(mApi.getUserBaseInfoSelectItems(), observer);
    }

    public void getUserMateInfoSelectItems(Observer<BaseResponse<List<ColumnSelectItems>>> observer) {
        toSubscribe(mApi.getUserMateInfoSelectItems(), observer);
    }

    public void getUserMoreInfoSelectItems(Observer<BaseResponse<List<ColumnSelectItems>>> observer) {
        toSubscribe(mApi.getUserMoreInfoSelectItems(), observer);
    }

    public void getSearchConditionsSelectItems(Observer<BaseResponse<List<ColumnSelectItems>>> observer) {
        toSubscribe(mApi.getSearchConditionsSelectItems(), observer);
    }

    public void getActivitySelectItems(Observer<BaseResponse<List<ColumnSelectItems>>> observer) {
        toSubscribe(mApi.getActivitySelectItems(), observer);
    }

    public void inputBaseInfo(Observer<BaseResponse<UserInfo>> observer, SearchConditions conditions) {
        // Every non-null field of conditions becomes a form field, with lists of plain values
        // joined by commas.
        toSubscribe(mApi.inputBaseInfo(toFieldMap(conditions)), observer);
    }

    public void addRelationShipChildBaseInfo(Observer<BaseResponse<UserInfo>> observer, SearchConditions conditions) {
        toSubscribe(mApi.addRelationShipChildBaseInfo(toFieldMap(conditions)), observer);
    }

    /**
     * The relative's head picture goes as a part named "head".
     */
    public void uploadRelationShipHeadImg(Observer<BaseResponse<UserInfoSimple>> observer, File file, String userId) {
        // Goes to uploadRelationShipChildHeadImg; the reply carries a UserInfoSimple.
        toSubscribe(mApi.uploadRelationShipChildHeadImg(image("head", file), text(userId)), observer);
    }

    public void inputCriteriaInfo(Observer<BaseResponse> observer, SearchConditions conditions, String userId) {
        Map<String, String> params = toFieldMap(conditions);
        // Put after the bean's fields, so this user_id wins over any user_id the conditions carry.
        params.put("user_id", userId);
        toSubscribe(mApi.inputCriteriaInfo(params), observer);
    }

    public void userMateCriteria(Observer<BaseResponse<MateCriteria>> observer, String userId) {
        toSubscribe(mApi.userMateCriteria(userId), observer);
    }

    public void updataUserDetailInfo(Observer<BaseResponse> observer, UserInfoMore userInfoMore) {
        // UserInfoMore's non-null fields become form fields through toFieldMap.
        toSubscribe(mApi.updataUserDetailInfo(toFieldMap(userInfoMore)), observer);
    }

    public void userBaseDetailInfo(Observer<BaseResponse<UserInfoMore>> observer, String userId) {
        toSubscribe(mApi.userBaseDetailInfo(userId), observer);
    }

    public void allInterestInfo(Observer<BaseResponse<HabitsResponse>> observer) {
        toSubscribe(mApi.allInterestInfo(), observer);
    }

    public void userInterestsInfo(Observer<BaseResponse<HabitsTagUser>> observer, String userId) {
        toSubscribe(mApi.userInterestsInfo(userId), observer);
    }

    public void changeUserInterestsInfo(Observer<BaseResponse> observer, HabitsTagUser habitsTagUser) {
        // Any list field of plain values in HabitsTagUser goes as one comma-joined field.
        toSubscribe(mApi.changeUserInterestsInfo(toFieldMap(habitsTagUser)), observer);
    }

    public void getAllTags(Observer<BaseResponse<List<UserTag>>> observer, String userId) {
        toSubscribe(mApi.getAllTags(userId), observer);
    }

    /**
     * The tag ids go as one field, joined with commas.
     */
    public void commitTags(Observer<BaseResponse<List<UserTag>>> observer, String userId, String viewUserId, List<String> tagIds) {
        // For example, ["3","8"] becomes "3,8" and an empty list sends "". A null list throws
        // before any request is made.
        toSubscribe(mApi.commitTags(userId, viewUserId, TextUtils.join(",", tagIds)), observer);
    }

    public void spacePhotos(Observer<BaseResponse<ResponsePage<SpacePhotos>>> observer, String userId, String viewUserId) {
        toSubscribe(mApi.spacePhotos(userId, viewUserId), observer);
    }

    public void authInfoStatus(Observer<BaseResponse<IdentifyListStatus>> observer, String userId) {
        toSubscribe(mApi.authInfoStatus(userId), observer);
    }

    /**
     * 认证材料：pictures as "img[]" parts, with user_id and type (the IdentifyEnum's int).
     */
    public void uploadAuthInfo(Observer<BaseResponse> observer, List<File> files, String userId, IdentifyEnum identifyEnum) {
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("user_id", text(userId));
        // identifyEnum must not be null; its int, for example 2, goes as the text "2".
        partMap.put("type", text(String.valueOf(identifyEnum.getType())));
        toSubscribe(mApi.uploadAuthInfo(images(files), partMap), observer);
    }

    public void offlineCertification(Observer<BaseResponse> observer, String userId) {
        toSubscribe(mApi.offlineCertification(userId), observer);
    }

    public void mineCreditFlow(Observer<BaseResponse<IdentifyResponse>> observer, String userId) {
        toSubscribe(mApi.mineCreditFlow(userId), observer);
    }

    public void vipToRelationshipRole(Observer<BaseResponse> observer, String userId) {
        toSubscribe(mApi.vipToRelationshipRole(userId), observer);
    }

    // ---------------------------------------------------------------- 好友

    public void addFriendRequest(Observer<BaseResponse> observer, String userId, String friends, String applyReason) {
        toSubscribe(mApi.addFriendRequest(userId, friends, applyReason), observer);
    }

    /**
     * @param reply the reply code, sent as the "result" field
     */
    public void replyAddFriendRequest(Observer<BaseResponse> observer, String userId, String friendUserId, int reply) {
        // For example, a reply of 1 goes as "1".
        toSubscribe(mApi.replyAddFriendRequest(userId, friendUserId, String.valueOf(reply)), observer);
    }

    public void friendApplyList(Observer<BaseResponse<ResponsePage<FriendApply>>> observer, String userId) {
        toSubscribe(mApi.friendApplyList(userId), observer);
    }

    public void friendsRelation(Observer<BaseResponse<ResponseMoments>> observer, String userId, String viewUserId) {
        toSubscribe(mApi.friendsRelation(userId, viewUserId), observer);
    }

    public void inBlackList(Observer<BaseResponse<List<ImFriend>>> observer, String userId) {
        toSubscribe(mApi.inBlackList(userId), observer);
    }

    /**
     * status is the FriendReplyEnum's int.
     */
    public void deleteFriend(Observer<BaseResponse> observer, String userId, String friends, FriendReplyEnum status) {
        // status must not be null, since its int is read here.
        toSubscribe(mApi.deleteFriend(userId, friends, status.getType()), observer);
    }

    public void getAllFriend(Observer<BaseResponse<List<ImFriend>>> observer, String userId) {
        toSubscribe(mApi.getAllFriend(userId), observer);
    }

    public void searchRongYunFriends(Observer<BaseResponse<List<ImFriend>>> observer, String userId, String name) {
        toSubscribe(mApi.searchRongYunFriends(userId, name), observer);
    }

    public void groupList(Observer<BaseResponse<ResponsePage<ImGroup>>> observer, String userId, int nowPage) {
        // Paged by nowPage, while getAllFriend returns a plain list.
        toSubscribe(mApi.groupList(userId, nowPage), observer);
    }

    /**
     * @param allIds the ids of the members and of the user, comma-separated
     */
    public void createGroup(Observer<BaseResponse<ImGroup>> observer, String userId, String groupName, String allIds) {
        toSubscribe(mApi.createGroup(userId, groupName, allIds), observer);
    }

    public void pullWires(Observer<BaseResponse> observer, String userId, String objId) {
        toSubscribe(mApi.pullWires(userId, objId), observer);
    }

    public void inviteFriendsMessageTemplate(Observer<BaseResponse<MessageTemplate>> observer, String userId) {
        toSubscribe(mApi.inviteFriendsMessageTemplate(userId), observer);
    }

    public void matchPhoneContact(Observer<BaseResponse<List<PhoneContact>>> observer, String userId, String phoneList) {
        toSubscribe(mApi.matchPhoneContact(userId, phoneList), observer);
    }

    // ---------------------------------------------------------------- 我的

    public void mineLover(Observer<BaseResponse<ResponsePage<MineLover>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineLover(userId, nowPage), observer);
    }

    public void mineWhoLikeMe(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineWhoLikeMe(userId, nowPage), observer);
    }

    public void mineMeLikeWho(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineMeLikeWho(userId, nowPage), observer);
    }

    public void mineLoveEachOther(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineLoveEachOther(userId, nowPage), observer);
    }

    /**
     * 约会请求或处理：user_id, obj_id, type and status as text parts; the picture, if any, as a
     * part named "img".
     */
    public void mineLoverMatchRequestOrHandle(Observer<BaseResponse> observer, String userId, String objId, int type, int status, File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Without a file the parts list is empty, and only the four text parts are sent.
        if (file != null) {
            parts.add(image("img", file));
        }
        Map<String, RequestBody> partMap = new HashMap<>();
        partMap.put("user_id", text(userId));
        partMap.put("obj_id", text(objId));
        partMap.put("type", text(String.valueOf(type)));
        // type and status are ints, sent as decimal text.
        partMap.put("status", text(String.valueOf(status)));
        toSubscribe(mApi.mineLoverMatchRequestOrHandle(parts, partMap), observer);
    }

    public void mineLoverMatchRecord(Observer<BaseResponse<ResponsePage<MineLoverRecord>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineLoverMatchRecord(userId, nowPage), observer);
    }

    public void mineMerchant(Observer<BaseResponse<ResponsePage<Merchant>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineMerchant(userId, nowPage), observer);
    }

    public void minePair(Observer<BaseResponse<ResponsePage<PairInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.minePair(userId, nowPage), observer);
    }

    public void mineRecommended(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineRecommended(userId, nowPage), observer);
    }

    public void mineMoney(Observer<BaseResponse<ResponsePage<MineMoney>>> observer, String userId, int nowPage) {
        // Returns paged money records; userMoneyValue below returns only a String.
        toSubscribe(mApi.mineMoney(userId, nowPage), observer);
    }

    public void userMoneyValue(Observer<BaseResponse<String>> observer, String userId) {
        toSubscribe(mApi.userMoneyValue(userId), observer);
    }

    public void mineRelationShip(Observer<BaseResponse<List<UserInfo>>> observer, String userId) {
        toSubscribe(mApi.mineRelationShip(userId), observer);
    }

    public void deleteRelationShipChild(Observer<BaseResponse> observer, String userId) {
        toSubscribe(mApi.deleteRelationShipChild(userId), observer);
    }

    public void mineReferrerInfo(Observer<BaseResponse<Introducer>> observer, String userId) {
        toSubscribe(mApi.mineReferrerInfo(userId), observer);
    }

    /**
     * Sends user_id, now_page and, when given, the search word as name.
     */
    public void searchReferrerList(Observer<BaseResponse<ResponsePage<Introducer>>> observer, String userId, String name, int nowPage) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // A null name leaves the field out; now_page is always sent.
        if (name != null) {
            params.put("name", name);
        }
        params.put("now_page", String.valueOf(nowPage));
        toSubscribe(mApi.searchReferrerList(params), observer);
    }

    public void addMineReferrer(Observer<BaseResponse> observer, String userId, String introId) {
        toSubscribe(mApi.addMineReferrer(userId, introId), observer);
    }

    public void introComment(Observer<BaseResponse> observer, String userId, String introId, String content) {
        toSubscribe(mApi.introComment(userId, introId, content), observer);
    }

    public void applyToBeUserReferer(Observer<BaseResponse<List<ImFriend>>> observer, String userId) {
        toSubscribe(mApi.applyToBeUserReferer(userId), observer);
    }

    public void applyToBeUserRefererPassOrReject(Observer<BaseResponse> observer, String userId, String requestId, int flag) {
        toSubscribe(mApi.applyToBeUserRefererPassOrReject(userId, requestId, flag), observer);
    }

    public void mineSelfQrcode(Observer<BaseResponse<UserInfo>> observer, String userId) {
        toSubscribe(mApi.mineSelfQrcode(userId), observer);
    }

    public void whoGoodsMeHistory(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.whoGoodsMeHistory(userId, nowPage), observer);
    }

    public void mineBrowseHistory(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineBrowseHistory(userId, nowPage), observer);
    }

    public void mineGoodHistory(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.mineGoodHistory(userId, nowPage), observer);
    }

    public void supportMoneyRecord(Observer<BaseResponse<ResponsePage<SupportMoneyRecord>>> observer, String target, String source, int page) {
        toSubscribe(mApi.supportMoneyRecord(target, source, page), observer);
    }

    // ---------------------------------------------------------------- VIP 与订单

    public void vipPackage(Observer<BaseResponse<VipPackageResponse>> observer, String userId) {
        toSubscribe(mApi.vipPackage(userId), observer);
    }

    public void buyVipService(Observer<BaseResponse<Order>> observer, String id, String userId) {
        toSubscribe(mApi.buyVipService(id, userId), observer);
    }

    public void buyFlowers(Observer<BaseResponse<Order>> observer, String userId, String viewUserId, int num) {
        // num is sent as an int, and the reply is an Order.
        toSubscribe(mApi.buyFlowers(userId, viewUserId, num), observer);
    }

    public void orderAlipay(Observer<BaseResponse<String>> observer, int orderId, PayTypeEnum payType) {
        // The payment type goes as its int.
        toSubscribe(mApi.orderAlipay(orderId, payType.getType()), observer);
    }

    public void orderWechatPay(Observer<BaseResponse<WxPayBean>> observer, int orderId, PayTypeEnum payType) {
        // Takes the same arguments as orderAlipay; only the response type differs.
        toSubscribe(mApi.orderWechatPay(orderId, payType.getType()), observer);
    }

    /**
     * The VIP state comes back as an Integer in the response's data.
     */
    public void isVip(Observer<BaseResponse<Integer>> observer, String userId) {
        toSubscribe(mApi.isVip(userId), observer);
    }

    // ---------------------------------------------------------------- 附近与认证

    /**
     * Sends user_id, city (when given), page, loginitude, latitude, type and sex.
     */
    public void nearbyUser(Observer<BaseResponse<ResponsePage<UserNearby>>> observer, String userId, String city, int page,
                           double longitude, double latitude, int type, int sex) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        if (city != null) {
            // A null city is left out; every other field is always sent.
            params.put("city", city);
        }
        params.put("page", String.valueOf(page));
        // Doubles go through String.valueOf, so 120.5 becomes "120.5". The longitude is sent under
        // the key loginitude.
        params.put("loginitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        // type and sex are plain ints here, not an enum as in homeNearbyDynamic.
        params.put("type", String.valueOf(type));
        params.put("sex", String.valueOf(sex));
        toSubscribe(mApi.nearbyUser(params), observer);
    }

    public void nearIdentifyUserNotify(Observer<BaseResponse<List<UserNearby>>> observer, String userId) {
        toSubscribe(mApi.nearIdentifyUserNotify(userId), observer);
    }

    public void sameCityIdentifyUsr(Observer<BaseResponse<ResponsePage<UserNearby>>> observer, String userId, int page, String city) {
        toSubscribe(mApi.sameCityIdentifyUsr(userId, page, city), observer);
    }

    /**
     * The reply to an identification request is an Order.
     */
    public void doIdentify(Observer<BaseResponse<Order>> observer, String userId, String name, String identity) {
        toSubscribe(mApi.doIdentify(userId, name, identity), observer);
    }

    // ---------------------------------------------------------------- 选项数据

    public void getProvinces(Observer<BaseResponse<List<SearchBean>>> observer) {
        // Provinces come back as a list of SearchBean, as do cities, industries and professions.
        toSubscribe(mApi.getProvinces(), observer);
    }

    public void getCities(Observer<BaseResponse<List<SearchBean>>> observer, String provinceId) {
        toSubscribe(mApi.getCities(provinceId), observer);
    }

    public void getAllNational(Observer<BaseResponse<List<National>>> observer, int type) {
        toSubscribe(mApi.getAllNational(type), observer);
    }

    public void getAllIndustry(Observer<BaseResponse<List<SearchBean>>> observer, int type) {
        toSubscribe(mApi.getAllIndustry(type), observer);
    }

    public void getAllIndustryByCategoryId(Observer<BaseResponse<List<SearchBean>>> observer, String pId, int type) {
        toSubscribe(mApi.getAllIndustryByCategoryId(pId, type), observer);
    }

    public void getAllProfession(Observer<BaseResponse<List<SearchBean>>> observer, int type) {
        toSubscribe(mApi.getAllProfession(type), observer);
    }

    public void getAllProfessionByCategoryId(Observer<BaseResponse<List<SearchBean>>> observer, String categoryId, int type) {
        toSubscribe(mApi.getAllProfessionByCategoryId(categoryId, type), observer);
    }

    public void searchProfession(Observer<BaseResponse<List<SearchBean>>> observer, String major) {
        toSubscribe(mApi.searchProfession(major), observer);
    }

    public void getSchools(Observer<BaseResponse<ResponsePage<SearchBean>>> observer, String name, int page, int type) {
        toSubscribe(mApi.getSchools(name, page, type), observer);
    }

    // ---------------------------------------------------------------- 发现：话题、文章、活动

    public void hotTopic(Observer<BaseResponse<List<Topic>>> observer) {
        // Takes no arguments; hotTopic and topicList both return a plain list of Topic.
        toSubscribe(mApi.hotTopic(), observer);
    }

    public void topicList(Observer<BaseResponse<List<Topic>>> observer, String typeId) {
        toSubscribe(mApi.topicList(typeId), observer);
    }

    public void topicSpace(Observer<BaseResponse<ResponsePage<Dynamic>>> observer, String id, String userId, int pageIndex) {
        toSubscribe(mApi.topicSpace(id, userId, pageIndex), observer);
    }

    public void articleClassify(Observer<BaseResponse<List<ArticleCategory>>> observer) {
        toSubscribe(mApi.articleClassify(), observer);
    }

    public void articleListByClassify(Observer<BaseResponse<ResponsePage<Article>>> observer, int classifyId, String userId, int pageIndex) {
        toSubscribe(mApi.articleListByClassify(classifyId, userId, pageIndex), observer);
    }

    public void articleDetail(Observer<BaseResponse<Article>> observer, int articleId, String userId) {
        toSubscribe(mApi.articleDetail(articleId, userId), observer);
    }

    public void articleDetailComments(Observer<BaseResponse<ResponsePage<Comments>>> observer, String userId, int articleId, int nowPage) {
        // Goes to mApi.articleComments, which has a different name from this method.
        toSubscribe(mApi.articleComments(userId, articleId, nowPage), observer);
    }

    /**
     * Shares its route with changeDynamicFocusStatus, which sends no type; type
     * {@link #GOOD_TYPE_ARTICLE} marks the liked item as an article.
     */
    public void changeArticleFocusStatus(Observer<BaseResponse<Flag>> observer, String userId, int id, int flag) {
        toSubscribe(mApi.changeArticleFocusStatus(userId, id, flag, GOOD_TYPE_ARTICLE), observer);
    }

    public void commitArticleComment(Observer<BaseResponse<String>> observer, int id, String userId, String content) {
        toSubscribe(mApi.commitArticleComment(id, userId, content), observer);
    }

    public void deleteArticleComments(Observer<BaseResponse<CommentsNumResponse>> observer, String userId, String articleId, String id) {
        toSubscribe(mApi.deleteArticleComments(userId, articleId, id), observer);
    }

    public void searchArticle(Observer<BaseResponse<ResponsePage<Article>>> observer, String userId, String find, int nowPage) {
        toSubscribe(mApi.searchArticle(userId, find, nowPage), observer);
    }

    public void listOfActivities(Observer<BaseResponse<List<Activity>>> observer) {
        // Takes no user id and is not paged.
        toSubscribe(mApi.listOfActivities(), observer);
    }

    public void activityDetail(Observer<BaseResponse<ActivityDetail>> observer, String userId, String id) {
        toSubscribe(mApi.activityDetail(userId, id), observer);
    }

    public void changeActivityFocusStatus(Observer<BaseResponse<FlagActivity>> observer, String userId, String id) {
        toSubscribe(mApi.changeActivityFocusStatus(userId, id), observer);
    }

    public void activityApplyInfoCommit(Observer<BaseResponse<Order>> observer, ActivityApplyInfo applyInfo) {
        // ActivityApplyInfo's non-null fields become form fields, and the reply is an Order.
        toSubscribe(mApi.activityApplyInfoCommit(toFieldMap(applyInfo)), observer);
    }

    public void commitActivityComment(Observer<BaseResponse<CommentsNumResponse>> observer, String id, String userId, String content) {
        toSubscribe(mApi.commitActivityComment(id, userId, content), observer);
    }

    public void detailActivityComments(Observer<BaseResponse<ResponsePage<Comments>>> observer, String userId, String id, int nowPage) {
        toSubscribe(mApi.detailActivityComments(userId, id, nowPage), observer);
    }

    public void deleteActivityComments(Observer<BaseResponse<CommentsNumResponse>> observer, String userId, String id, String contentId) {
        toSubscribe(mApi.deleteActivityComments(userId, id, contentId), observer);
    }

    // ---------------------------------------------------------------- 红娘与企业

    public void matchmakerList(Observer<BaseResponse<MatchmakerResponse>> observer, String userId) {
        // Returns one MatchmakerResponse, not a page.
        toSubscribe(mApi.matchmakerList(userId), observer);
    }

    public void personalMatchmakerList(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage) {
        toSubscribe(mApi.personalMatchmakerList(userId, nowPage), observer);
    }

    public void enterpriseMatchmakerList(Observer<BaseResponse<List<Enterprise>>> observer, int type, String city) {
        // Takes no user id, unlike the other matchmaker calls.
        toSubscribe(mApi.enterpriseMatchmakerList(type, city), observer);
    }

    public void enterPriseDetail(Observer<BaseResponse<Enterprise>> observer, String id) {
        toSubscribe(mApi.enterPriseDetail(id), observer);
    }

    public void employeesList(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String id, String userId, int nowPage) {
        toSubscribe(mApi.employeesList(id, userId, nowPage), observer);
    }

    public void searchEnterpriseStaff(Observer<BaseResponse<List<UserInfo>>> observer, String id, String userId, String nickname) {
        toSubscribe(mApi.searchEnterpriseStaff(id, userId, nickname), observer);
    }

    // ---------------------------------------------------------------- 搜索

    /**
     * The conditions' fields, plus user_id and now_page.
     */
    public void searchCondition(Observer<BaseResponse<ResponsePage<UserInfo>>> observer, String userId, int nowPage, SearchConditions conditions) {
        Map<String, String> params = toFieldMap(conditions);
        // user_id and now_page are put after the bean's fields, so they override any fields of the
        // same name.
        params.put("user_id", userId);
        params.put("now_page", String.valueOf(nowPage));
        toSubscribe(mApi.searchCondition(params), observer);
    }

    public void searchOrganOrCountry(Observer<BaseResponse<ResponsePage<Enterprise>>> observer, String userId, String name, int nowPage) {
        toSubscribe(mApi.searchOrganOrCountry(userId, name, nowPage), observer);
    }

    /**
     * SearchCriteriaFragment calls this with the typed keyword as nick. The reply is a plain list,
     * not a page.
     */
    public void searchPersonal(Observer<BaseResponse<List<UserInfo>>> observer, String userId, String nick) {
        toSubscribe(mApi.searchPersonal(userId, nick), observer);
    }
}
