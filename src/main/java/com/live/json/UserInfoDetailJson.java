/*
 * Produces layout description objects for a user detail page, built with org.json and filled with
 * Gson-serialized beans. getData returns a skeleton of five entries: the cover header, an info
 * container built with no user, two empty entries from CommonUtils and the chat footer. The public
 * handle methods build info containers from UserInfo, UserInfoRelative, UserInfoMore or
 * MateCriteria under the id TAB_INFO, plus a photo grid under TAB_PHOTO. Each info container ends
 * with an empty tail entry and falls back to CommonUtils.handleEmptyDataViewJson when its bean is
 * null. JSONException is caught and printed, and the object built so far is returned.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.bean.Enterprise;
import com.live.bean.MateCriteria;
import com.live.bean.SpacePhotos;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoMore;
import com.live.bean.UserInfoRelative;
import com.live.utils.CommonUtils;
import com.live.view.CompanySimpleItemView;
import com.live.view.FooterChatView;
import com.live.view.SimpleImgTvHead;
import com.live.view.SimpleImgView;
import com.live.view.UserBaseInfoView;
import com.live.view.UserDetailConditionsView;
import com.live.view.UserDetailHeadView;
import com.live.view.UserDetailMutualFriendView;
import com.live.view.UserDetailRecommendView;
import com.live.view.UserDetailTagGroupView;
import com.live.view.UserMateCriteriaInfoView;
import com.live.view.UserMoreInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户详情json数据
 */

public class UserInfoDetailJson {

    /**
     * TAB_INFO is the id of every info container built below, and TAB_PHOTO is the id of the photo
     * grid.
     */
    public static final String TAB_INFO = "info";
    public static final String TAB_BASE_INFO = "base_info";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String TAB_MORE_INFO = "more_info";
    public static final String TAB_MATE_CRITERIA = "mate_criteria";
    public static final String TAB_PHOTO = "photo";

    /**
     * This is the id of the chat item inside the footer container.
     */
    public static final String FOOT_LAYOUT_ID = "footer_layout_id";


    /**
     * 用户详情页面json数据
     *
     * @return
     */
    public JSONArray getData() {
        // Entry positions: 0 is the cover, 1 the info container holding the empty-data view, 2 and
        // 3 empty entries (the comment marks 3 as the photo slot), and 4 the footer.
        JSONArray jsonElements = new JSONArray();
        jsonElements.put(handleHeaderCoverJson());
        //default user info
        jsonElements.put(handleUserInfoHeadJson(null));
        jsonElements.put(CommonUtils.handleEmptyJson());
        //photo
        jsonElements.put(CommonUtils.handleEmptyJson());
        jsonElements.put(handleFooterJson());
        return jsonElements;
    }


    /**
     * 处理列表页面头部封面view
     *
     * @return
     */
    private JSONObject handleHeaderCoverJson() {
        JSONObject coverViewObj = new JSONObject();
        JSONObject styleObj = new JSONObject();
        try {
            coverViewObj.put("style", styleObj);
            // coverRatio is set as the number 1.5 directly on the item, while the attached style
            // object stays empty.
            coverViewObj.put("coverRatio", 1.5);
            coverViewObj.put("id", UserDetailHeadView.TAG);
            coverViewObj.put("type", UserDetailHeadView.TAG);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coverViewObj;
    }

    /**
     * 获取用户信息json
     *
     * @param userInfo
     * @return
     */
    public JSONObject handleUserInfoHeadJson(UserInfo userInfo) {
        // With a user, items come in this order: an optional company card, then either
        // SimpleImgTvHead or the conditions view, then the mutual-friend, recommend and tag-group
        // views, then the empty tail. For example, a relative friend with no company gives 5
        // items, and a non-friend with a company gives 6.
        JSONObject headObj = new JSONObject();
        try {
            headObj.put("id", TAB_INFO);
            headObj.put("type", "container-oneColumn");

            JSONArray items = new JSONArray();
            if (userInfo != null) {
                Gson gson = new Gson();
                // The user is serialized once, and this string is reused for the conditions,
                // mutual-friend and tag-group items.
                String user_info_json = gson.toJson(userInfo);

                Enterprise company = userInfo.getCompany();
                // The company card appears only when getCompany is non-null. It embeds only the
                // Enterprise JSON and has its own #E0E0E0 background and bottom padding style.
                if (company != null) {
                    JSONObject rapidlyRecomItem = new JSONObject();
                    JSONObject rapidlyRecomStyle = new JSONObject();
                    rapidlyRecomStyle.put("bgColor", "#E0E0E0");
                    rapidlyRecomStyle.put("padding", "[0,0,8,0]");

                    rapidlyRecomItem.put("id", CompanySimpleItemView.TAG);
                    rapidlyRecomItem.put("type", CompanySimpleItemView.TAG);
                    rapidlyRecomItem.put(CompanySimpleItemView.TAG, gson.toJson(company));

                    rapidlyRecomItem.put("style", rapidlyRecomStyle);

                    items.put(rapidlyRecomItem);
                }


                // A relative friend gets a SimpleImgTvHead item with no data attached; anyone else
                // gets the conditions view carrying the user JSON.
                if (userInfo.userIsRelativeFriend()) {
                    JSONObject rapidlyRecomItem = new JSONObject();
                    rapidlyRecomItem.put("id", SimpleImgTvHead.TAG);
                    rapidlyRecomItem.put("type", SimpleImgTvHead.TAG);
                    items.put(rapidlyRecomItem);
                } else {
                    JSONObject conditionsItem = new JSONObject();
                    conditionsItem.put("id", UserDetailConditionsView.TAG);
                    conditionsItem.put("type", UserDetailConditionsView.TAG);
                    conditionsItem.put(UserDetailConditionsView.TAG, user_info_json);
                    items.put(conditionsItem);
                }


                JSONObject mutualFriendItem = new JSONObject();
                mutualFriendItem.put("id", UserDetailMutualFriendView.TAG);
                mutualFriendItem.put("type", UserDetailMutualFriendView.TAG);
                mutualFriendItem.put(UserDetailMutualFriendView.TAG, user_info_json);
                items.put(mutualFriendItem);


                JSONObject realizedDesireItem = new JSONObject();
                realizedDesireItem.put("id", UserDetailRecommendView.TAG);
                realizedDesireItem.put("type", UserDetailRecommendView.TAG);
                // Only the intro is serialized for this view, not the whole user.
                realizedDesireItem.put(UserDetailRecommendView.TAG, gson.toJson(userInfo.getIntro()));
                items.put(realizedDesireItem);

                JSONObject userInfoTagItem = new JSONObject();
                userInfoTagItem.put("id", UserDetailTagGroupView.TAG);
                userInfoTagItem.put("type", UserDetailTagGroupView.TAG);
                userInfoTagItem.put(UserDetailTagGroupView.TAG, user_info_json);
                items.put(userInfoTagItem);
            } else {
                // With a null user there are two items: this empty-data view and the tail added
                // below.
                items.put(CommonUtils.handleEmptyDataViewJson());
            }


            //添加一个空的尾巴
            items.put(CommonUtils.handleEmptyJson());

            headObj.put("items", items);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headObj;
    }


    /**
     * 获取用户关联信息json
     *
     * @param userInfoRelative
     * @return
     */
    public JSONObject handleUserRelativeInfoJson(UserInfoRelative userInfoRelative) {
        JSONObject headObj = new JSONObject();
        try {
            headObj.put("id", TAB_INFO);
            headObj.put("type", "container-oneColumn");

            JSONArray items = new JSONArray();
            if (userInfoRelative != null) {
                Gson gson = new Gson();

                // Only a relationship child gets the three data items, each fed the
                // UserInfoRelative JSON except the recommend view, which gets the intro. Anything
                // else gets one CommonUtils.handleEmptyJson entry, so with the tail the result is
                // 4 items or 2.
                if (userInfoRelative.userIsRelationShipChild()) {

                    JSONObject conditionsItem = new JSONObject();
                    conditionsItem.put("id", UserBaseInfoView.TAG);
                    conditionsItem.put("type", UserBaseInfoView.TAG);
                    conditionsItem.put(UserBaseInfoView.TAG, gson.toJson(userInfoRelative));
                    items.put(conditionsItem);


                    JSONObject realizedDesireItem = new JSONObject();
                    realizedDesireItem.put("id", UserDetailRecommendView.TAG);
                    realizedDesireItem.put("type", UserDetailRecommendView.TAG);
                    realizedDesireItem.put(UserDetailRecommendView.TAG, gson.toJson(userInfoRelative.getIntro()));
                    items.put(realizedDesireItem);


                    JSONObject userInfoTagItem = new JSONObject();
                    userInfoTagItem.put("id", UserDetailTagGroupView.TAG);
                    userInfoTagItem.put("type", UserDetailTagGroupView.TAG);
                    userInfoTagItem.put(UserDetailTagGroupView.TAG, gson.toJson(userInfoRelative));
                    items.put(userInfoTagItem);
                } else {
                    items.put(CommonUtils.handleEmptyJson());
                }
            } else {
                items.put(CommonUtils.handleEmptyDataViewJson());
            }

            //添加一个空的尾巴
            items.put(CommonUtils.handleEmptyJson());
            headObj.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return headObj;
    }


    /**
     * 用户详细信息
     *
     * @param userInfoMore
     * @return
     */
    public JSONObject handleUserRelativeDetailInfoJson(UserInfoMore userInfoMore) {
        JSONObject headObj = new JSONObject();
        try {
            headObj.put("id", TAB_INFO);
            headObj.put("type", "container-oneColumn");

            JSONArray items = new JSONArray();
            // This yields one UserMoreInfoView item with the serialized bean, or the empty-data
            // view when the bean is null; with the tail there are two items either way.
            if (userInfoMore != null) {
                Gson gson = new Gson();
                JSONObject conditionsItem = new JSONObject();
                conditionsItem.put("id", UserMoreInfoView.TAG);
                conditionsItem.put("type", UserMoreInfoView.TAG);
                conditionsItem.put(UserMoreInfoView.TAG, gson.toJson(userInfoMore));
                items.put(conditionsItem);

            } else {
                items.put(CommonUtils.handleEmptyDataViewJson());
            }

            //添加一个空的尾巴
            items.put(CommonUtils.handleEmptyJson());
            headObj.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return headObj;
    }

    /**
     * 用户择偶标准
     *
     * @return
     */
    public JSONObject handleUserRelativeMateCriteriaInfoJson(MateCriteria mateCriteria) {
        JSONObject headObj = new JSONObject();
        try {
            headObj.put("id", TAB_INFO);
            headObj.put("type", "container-oneColumn");

            JSONArray items = new JSONArray();
            // Same shape as handleUserRelativeDetailInfoJson, but the single item is a
            // UserMateCriteriaInfoView.
            if (mateCriteria != null) {
                Gson gson = new Gson();
                JSONObject conditionsItem = new JSONObject();
                conditionsItem.put("id", UserMateCriteriaInfoView.TAG);
                conditionsItem.put("type", UserMateCriteriaInfoView.TAG);
                conditionsItem.put(UserMateCriteriaInfoView.TAG, gson.toJson(mateCriteria));
                items.put(conditionsItem);

            } else {
                items.put(CommonUtils.handleEmptyDataViewJson());
            }

            //添加一个空的尾巴
            items.put(CommonUtils.handleEmptyJson());
            headObj.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return headObj;
    }


    /**
     * 处理相亲媒体
     *
     * @param imgList
     * @return
     */
    public JSONObject handleSpacePhotosJson(List<SpacePhotos> imgList) {
        JSONObject photosObj = new JSONObject();
        JSONObject styleObj = new JSONObject();
        try {
            // Container style: gaps of 4 and a margin written as a bracketed string. Each photo
            // item also gets its own style with a square aspect ratio and the same gaps.
            styleObj.put("vGap", "4");
            styleObj.put("hGap", "4");
            styleObj.put("margin", "[10,10,48,8]");


            photosObj.put("id", TAB_PHOTO);
            photosObj.put("style", styleObj);
            photosObj.put("type", "container-fourColumn");
            JSONArray photosArray = new JSONArray();

            JSONObject photosStyleObj = new JSONObject();
            photosStyleObj.put("aspectRatio", "1");
            photosStyleObj.put("vGap", "4");
            photosStyleObj.put("hGap", "4");
            int size;
            // Because of the short-circuit, size is assigned only when imgList is non-null. A null
            // or empty list replaces the container-fourColumn type set above with
            // container-oneColumn and shows the empty-data view.
            if (imgList == null || (size = imgList.size()) <= 0) {
                photosObj.put("type", "container-oneColumn");
                photosArray.put(CommonUtils.handleEmptyDataViewJson());
            } else {
                String img_url;
                JSONObject itemObj;

                // Only non-empty URLs are collected, in list order, into the full-size list that
                // every item carries.
                List<String> bigPhotosUrls = new ArrayList<>();
                for (SpacePhotos photo : imgList) {
                    img_url = photo.getImg_url();
                    if (!TextUtils.isEmpty(img_url)) {
                        bigPhotosUrls.add(img_url);
                    }
                }
                Gson gson = new Gson();
                // One item is made per SpacePhotos, including photos with an empty URL. For
                // example, 5 photos of which 2 lack a URL give 5 items, each carrying a 3-entry
                // URL list, so an item's index need not match its URL's index in that list.
                for (SpacePhotos photo : imgList) {
                    itemObj = new JSONObject();

                    itemObj.put("type", SimpleImgView.TAG);
                    itemObj.put("isNineSpaces", true);
                    // Every item gets the same serialized list, while the item's own image comes
                    // from imgUrl.
                    itemObj.put(SimpleImgView.TAG, gson.toJson(bigPhotosUrls));
                    itemObj.put("style", photosStyleObj);
                    itemObj.put("imgUrl", photo.getImg_url());
                    photosArray.put(itemObj);
                }
            }
            photosObj.put("items", photosArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return photosObj;
    }


    /**
     * 处理尾巴聊天图标json
     *
     * @return
     */
    public JSONObject handleFooterJson() {
        JSONObject jsonObjectFooter = new JSONObject();
        JSONObject jsonObjectStyle = new JSONObject();

        try {
            jsonObjectStyle.put("width","750rp");
            JSONObject footerImgJson = new JSONObject();
            // The footer holds one chat item. The container's type is the string "8", and align
            // and showType are set directly on the container rather than in a style object.
            footerImgJson.put("id", FOOT_LAYOUT_ID);
            footerImgJson.put("type", FooterChatView.TAG);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(footerImgJson);
            jsonObjectFooter.put("type", String.valueOf(8));
            jsonObjectFooter.put("align", "bottom_right");
            jsonObjectFooter.put("showType", "always");
            jsonObjectFooter.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectFooter;
    }
}
