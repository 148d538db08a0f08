/*
 * Builds the JSON layout for a user certification page. getData appends an auth cover, a message
 * pager, a text header, a user list card and a load-more card, in that order. getData builds the
 * list card with null, so it starts with the empty-data view from CommonUtils. Given users, the
 * card instead gets one DatingUserCertItemView item per user, serialized with Gson.
 * handleEmptyDataViewJson wraps an EmptyDataView in its own one-column card, and the card carries
 * the height and padding.
 */
package com.live.json;

import android.util.Log;

import com.google.gson.Gson;
import com.live.bean.EmptyData;
import com.live.bean.UserNearby;
import com.live.utils.CommonUtils;
import com.live.view.DatingUserAuthCoverView;
import com.live.view.DatingUserCertItemView;
import com.live.view.DatingUserCertMsgViewPagerView;
import com.live.view.EmptyDataView;
import com.live.view.TemplateTvHeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatingUserCertJson {
    /**
     * The cover and pager ids reuse their views' TAG values as cell ids.
     */
    public String AUTH_COVER_LAYOUT = DatingUserAuthCoverView.TAG;
    public String mNotifyBannerId = DatingUserCertMsgViewPagerView.TAG;
    /**
     * Id of the user list card.
     */
    public String mIdentifyListId = "IdentifyId";

    public JSONArray getData(){
        JSONArray data = new JSONArray();
        data.put(handleNearbyCoverJson());
        data.put(handleCertBannerMsgJson());
        data.put(handleUserCertHeaderJson());
        List<UserNearby> user_nearby = new ArrayList<>();
        Random random = new Random();
        // Null here gives the list card the empty-data view instead of user items.
        data.put(handleNearbyItemJson(null));
        data.put(handleLoadMoreJson());
        return data;
    }

    /**
     * Cover card with id AUTH_COVER_LAYOUT and aspect ratio "3".
     */
    public JSONObject handleNearbyCoverJson() {
        JSONObject cover = new JSONObject();
        try {
            JSONObject style = new JSONObject();
            style.put("aspectRatio", "3");
            cover.put("id", AUTH_COVER_LAYOUT);
            cover.put("type", DatingUserAuthCoverView.TAG);
            cover.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cover;
    }

    /**
     * Message pager card with padding [0,0,8,0] on a #f4f4f4 background.
     */
    public JSONObject handleCertBannerMsgJson(){
        JSONObject item = new JSONObject();
        try
        {
            JSONObject styles = new JSONObject();
            styles.put("padding","[0,0,8,0]");
            styles.put("background-color","#f4f4f4");
            item.put("style",styles);
            item.put("id",mNotifyBannerId);
            item.put("type",DatingUserCertMsgViewPagerView.TAG);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return  item;
    }

    /**
     * Text header card with padding [8,0,8,0].
     */
    public JSONObject handleUserCertHeaderJson() {
        JSONObject cover = null;
        JSONObject styles = null;
        try {
            cover = new JSONObject();
            styles = new JSONObject();
            styles.put("padding","[8,0,8,0]");
            cover.put("type", TemplateTvHeaderView.TAG);
            cover.put("style",styles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cover;
    }

    /**
     * One-column card with mIdentifyListId and a margin of [0,0,0,12]. Both branches set "items",
     * so a successful build always has exactly one items array. A JSONException returns an empty
     * object.
     */
    public JSONObject handleNearbyItemJson(List<UserNearby> user_nearby) {
        JSONObject card;
        try {
            JSONObject styles = new JSONObject();
            styles.put("margin","[0,0,0,12]");
            card = new JSONObject();
            card.put("id",mIdentifyListId);
            card.put("type", "container-oneColumn");
            card.put("style", styles);
            Gson gson = new Gson();
            JSONArray items = new JSONArray();
            if (user_nearby != null && user_nearby.size() > 0) {
                int count = user_nearby.size();
                UserNearby entity;
                for (int i = 0; i < count; i++) {
                    entity = user_nearby.get(i);
                    JSONObject cardItem = new JSONObject();
                    cardItem.put("type", DatingUserCertItemView.TAG);
                    cardItem.put(DatingUserCertItemView.TAG, gson.toJson(entity));
                    items.put(cardItem);
                }
                card.put("items", items);
            } else {
                JSONObject empty = CommonUtils.handleEmptyDataViewJson();
                items.put(empty);
                card.put("items", items);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new JSONObject();
        }
        return card;
    }

    /**
     * Load-more card with load "loadMoreTest", hasMore true and an empty style.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject loadMoreJson = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            loadMoreJson.put("load", "loadMoreTest");
            loadMoreJson.put("loadType", 1);
            loadMoreJson.put("hasMore", true);
            loadMoreJson.put("style",style);
            loadMoreJson.put("type", "container-oneColumn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loadMoreJson;
    }


    /**
     * Returns a one-column card, not the bare view. The 1000rp height and [24,0,0,0] padding sit
     * on the card's style. A non-null entity is serialized under EmptyDataView.TAG and also logged
     * at error level.
     */
    public JSONObject handleEmptyDataViewJson(EmptyData entity) {
        JSONObject emptyView = null;
        try {
            JSONObject style = new JSONObject();
            style.put("height","1000rp");
            style.put("padding","[24,0,0,0]");
            emptyView = new JSONObject();
            emptyView.put("type", EmptyDataView.TAG);
            if(entity != null) {
                Gson gson = new Gson();
                String titleModuleEntity = gson.toJson(entity);
                emptyView.put(EmptyDataView.TAG, titleModuleEntity);
                Log.e(EmptyDataView.TAG,titleModuleEntity);
            }
            JSONArray emptyViews = new JSONArray();
            emptyViews.put(emptyView);

            JSONObject emptyCard = new JSONObject();

            emptyCard.put("type", "container-oneColumn");
            emptyCard.put("style",style);
            emptyCard.put("items",emptyViews);
            return emptyCard;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new JSONObject();
        }
    }
}
