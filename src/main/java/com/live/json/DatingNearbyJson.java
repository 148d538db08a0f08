/*
 * Builds the JSON layout for a nearby-users page. getData appends a banner carousel, a header
 * view, a card listing users and a load-more card, in that order. The banner card is fed two newly
 * created Banner objects, so it always holds two image items. Each user is serialized with Gson
 * and given side padding. A null or empty user list is replaced by one EmptyDataView item built
 * from a drawable and a fixed message. Builders catch JSONException, print it, and return either
 * an empty object or what was built.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Banner;
import com.live.bean.EmptyData;
import com.live.bean.UserNearby;
import com.live.view.EmptyDataView;
import com.live.view.NearbyHearderView;
import com.live.view.SimpleImgView;
import com.live.view.UserNearbyItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatingNearbyJson {
    /**
     * Id of the user list card built by handleNearbyItemJson.
     */
    public static final String LIST_CARD_ID = "list_card_id";
    /**
     * Id of the container-banner card.
     */
    public static final String BANNER_ID = "banner_id";

    /**
     * Two blank Banner objects are created here for the carousel, with no padding.
     */
    public JSONArray getData(List<UserNearby> user_nearby) {
        JSONArray data = new JSONArray();
        List<Banner> entities = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Banner entity = new Banner();
            entities.add(entity);
        }
        data.put(handleBannersJson(entities, false));
        data.put(handleNearbyHeaderJson());
        data.put(handleNearbyItemJson(user_nearby));
        data.put(handleLoadMoreJson());
        return data;
    }
    /**
     * A null list returns an empty object that has no id or type. All style values are strings.
     * padding=true adds scroll margins of 2 and a padding of [8,2,8,2].
     */
    public JSONObject handleBannersJson(List<Banner> banners, boolean padding) {
        if (banners == null) {
            return new JSONObject();
        }
        JSONObject bannersJson = null;
        try {
            bannersJson = new JSONObject();
            JSONObject style = new JSONObject();
            style.put("indicatorMargin", "5");
            style.put("infinite", "true");
            style.put("autoScroll", "4000");
            style.put("indicatorRadius", "3");
            style.put("indicatorColor", "#22CDCE");  //选中颜色
            style.put("defaultIndicatorColor", "#FFFFFF");
            style.put("indicatorGap", "5");
            style.put("indicatorHeight", "6");//圆点或者方块的高度
            if(padding) {
                style.put("scrollMarginRight", "2");
                style.put("scrollMarginLeft", "2");
                style.put("padding","[8,2,8,2]");
            }
            style.put("indicatorGravity", "center");
            style.put("indicatorPosition", "inside");
            style.put("hGap","20");
            style.put("itemRatio", "3");
            bannersJson.put("id", BANNER_ID);
            bannersJson.put("type", "container-banner");
            bannersJson.put("style", style);
            Gson gson = new Gson();
            JSONObject single;
            JSONArray items = new JSONArray();
            // An empty list still yields one placeholder image item without a Banner model, so the
            // carousel is never empty.
            if (banners.size() > 0) {
                Banner banner;
                for (int i = 0; i < banners.size(); i++) {
                    banner = banners.get(i);
                    single = new JSONObject();
                    single.put("type", SimpleImgView.TAG);
                    single.put("imgUrl", banner.getImg_url());
                    // The model key is the class simple name, "Banner", not a view TAG.
                    single.put(Banner.class.getSimpleName(), gson.toJson(banner));
                    items.put(single);
                }
            }else {
                single = new JSONObject();
                single.put("type", SimpleImgView.TAG);
                single.put("imgUrl", "");
                items.put(single);
            }
            bannersJson.put("items", items);
        } catch (JSONException je) {
            je.printStackTrace();
            return new JSONObject();
        }
        return bannersJson;
    }

    /**
     * Single image card with aspect ratio "3" and a fixed image address. getData does not use it.
     */
    public JSONObject handleNearbyCoverJson() {
        JSONObject cover = new JSONObject();
        try {
            JSONObject style = new JSONObject();
            style.put("aspectRatio", "3");
            cover.put("type", SimpleImgView.TAG);
            cover.put("imgUrl", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543225626156&di=1c46bb7d84038712c7087e792a891de3&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F1f178a82b9014a90f77b8b90a2773912b31bee52.jpg");
            cover.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cover;
    }


    /**
     * Header card carrying only the header view type. The local style object is never attached.
     */
    public JSONObject handleNearbyHeaderJson() {
        JSONObject cover = null;
        JSONObject style = null;
        try {
            cover = new JSONObject();
            style = new JSONObject();
            cover.put("type", NearbyHearderView.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cover;
    }

    /**
     * One-column card with LIST_CARD_ID and a vGap of "12" between items. Any JSONException from
     * building the items yields an empty object.
     */
    public JSONObject handleNearbyItemJson(List<UserNearby> user_nearby) {
        JSONObject card;
        try {
            JSONObject styles = new JSONObject();
            styles.put("vGap","12");
            card = new JSONObject();
            card.put("id",LIST_CARD_ID);
            card.put("type", "container-oneColumn");
            card.put("style", styles);
            card.put("items", getNearByUserToJSONArray(user_nearby));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new JSONObject();
        }
        return card;
    }

    /**
     * Throws JSONException to its caller instead of catching it. The one padding object is the
     * same instance put into every user item.
     */
    public JSONArray getNearByUserToJSONArray(List<UserNearby> user_nearby) throws JSONException {
        Gson gson = new Gson();
        JSONArray items = new JSONArray();
        JSONObject padding = new JSONObject();
        padding.put("padding","[0,12,0,12]");
        if (user_nearby != null && user_nearby.size() > 0) {
            int count = user_nearby.size();
            UserNearby entity;
            for (int i = 0; i < count; i++) {
                entity = user_nearby.get(i);
                JSONObject cardItem = new JSONObject();
                cardItem.put("type", UserNearbyItemView.TAG);
                cardItem.put(UserNearbyItemView.TAG, gson.toJson(entity));
                cardItem.put("style", padding);
                items.put(cardItem);
            }
        }  else {
            // Empty-state item using a drawable and the message "您所在区域没有符合条件的会员", built by this
            // class's own handleEmptyDataViewJson.
            JSONObject empty = handleEmptyDataViewJson(new EmptyData(R.drawable.l_ic_empty_data2,"您所在区域没有符合条件的会员"));
            items.put(empty);
        }
        return items;
    }

    /**
     * Load-more card with load "loadMore", hasMore true and the same vGap "12" as the list card.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject loadMoreJson = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("vGap","12");
            loadMoreJson.put("load", "loadMore");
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
     * Spacer item of type 0 with a 56-high style. It falls back to an empty object on failure.
     */
    private JSONObject handleEmptyJson() {
        JSONObject item = null;
        try {
            JSONObject empty = new JSONObject();
            empty.put("height", 56);
            item = new JSONObject();
            item.put("type", 0);
            item.put("style", empty);
        } catch (JSONException ex) {
            ex.printStackTrace();
            item = new JSONObject();
        }
        return item;
    }


    /**
     * EmptyDataView item with a fixed 650rp height. The EmptyData is serialized under
     * EmptyDataView.TAG only when it is non-null. On failure an empty object is returned.
     */
    public JSONObject handleEmptyDataViewJson(EmptyData entity) {
        JSONObject emptyView = null;
        try {
            JSONObject style = new JSONObject();
            style.put("height","650rp");
            emptyView = new JSONObject();
            emptyView.put("type", EmptyDataView.TAG);
            emptyView.put("style",style);
            if(entity != null) {
                Gson gson = new Gson();
                String titleModuleEntity = gson.toJson(entity);
                emptyView.put(EmptyDataView.TAG, titleModuleEntity);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            return new JSONObject();
        }
        return emptyView;
    }
}
