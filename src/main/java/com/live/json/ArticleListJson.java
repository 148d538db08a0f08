/*
 * Builds JSON layout arrays for searchable list pages, made of a sticky search header, one list
 * card and a load-more card. getData uses article items for the list card and getEnterpriseData
 * uses enterprise items. Both pass null, so the list card starts with the shared empty-data view
 * from CommonUtils. handleTopicJson and handleEnterpriseJson give the same id, LIST_LAYOUT_ID, and
 * the same style, so either kind of list produces a card of identical shape. Builders catch
 * JSONException, print it and return whatever they built so far.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Article;
import com.live.bean.Enterprise;
import com.live.utils.CommonUtils;
import com.live.view.ArticleItemView;
import com.live.view.FloatActionBtn;
import com.live.view.FoundMatchmaketItemView;
import com.live.view.SearchHeadView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListJson {
    /**
     * Id shared by the article list card and the enterprise list card.
     */
    public static final String LIST_LAYOUT_ID = "list_layout_id";

    /**
     * other_tag is forwarded to the search header, which leaves it out when null or empty.
     */
    public JSONArray getData(String other_tag) {
        JSONArray data = new JSONArray();
        data.put(handleSearchHeadJson(other_tag));
        data.put(handleTopicJson(null));
        data.put(handleLoadMoreJson());
        return data;
    }

    public JSONArray getEnterpriseData(String other_tag) {
        JSONArray data = new JSONArray();
        data.put(handleSearchHeadJson(other_tag));
        data.put(handleEnterpriseJson(null));
        data.put(handleLoadMoreJson());
        return data;
    }



    /**
     * Serializes each Article with Gson under ArticleItemView.TAG, one item per article. A null or
     * empty list gives one empty-data item instead.
     */
    public JSONObject handleTopicJson(List<Article> conments) {
        JSONObject card = new JSONObject();
        try {
            JSONObject styles = new JSONObject();
            JSONArray items = new JSONArray();
            // Margin and padding are written as bracketed strings of four numbers, not as JSON
            // arrays.
            styles.put("margin","[0,0,16,0]");
            styles.put("padding","[8,0,0,0]");
            styles.put("background-color","#F5F5F5");
            if(conments != null && conments.size() > 0 ) {
                int count = conments.size();
                Gson gson = new Gson();
                JSONObject item;
                for (int i = 0; i < count; i++) {
                    item = new JSONObject();
                    Article comm = conments.get(i);
                    item.put("type", ArticleItemView.TAG );
                    item.put(ArticleItemView.TAG,gson.toJson(comm));
                    items.put(item);
                }
            } else {
                JSONObject emptyItem = CommonUtils.handleEmptyDataViewJson();
                items.put(emptyItem);
            }
            // These puts run after the items are built, so a JSONException in the loop leaves the
            // card without id, type, style or items.
            card.put("id",LIST_LAYOUT_ID);
            card.put("type", "container-oneColumn");
            card.put("style", styles);
            card.put("items", items);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return card;
    }



    /**
     * Same card as handleTopicJson, except that each Enterprise is serialized under
     * FoundMatchmaketItemView.TAG.
     */
    public JSONObject handleEnterpriseJson(List<Enterprise> conments) {
        JSONObject card = new JSONObject();
        try {
            JSONObject styles = new JSONObject();
            JSONArray items = new JSONArray();
            styles.put("margin","[0,0,16,0]");
            styles.put("padding","[8,0,0,0]");
            styles.put("background-color","#F5F5F5");
            if(conments != null && conments.size() > 0 ) {
                int count = conments.size();
                Gson gson = new Gson();
                JSONObject item;
                for (int i = 0; i < count; i++) {
                    item = new JSONObject();
                    Enterprise comm = conments.get(i);
                    item.put("type", FoundMatchmaketItemView.TAG );
                    item.put(FoundMatchmaketItemView.TAG,gson.toJson(comm));
                    items.put(item);
                }
            } else {
                JSONObject emptyItem = CommonUtils.handleEmptyDataViewJson();
                items.put(emptyItem);
            }
            card.put("id",LIST_LAYOUT_ID);
            card.put("type", "container-oneColumn");
            card.put("style", styles);
            card.put("items", items);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return card;
    }

    /**
     * Floating container pinned bottom_right with offsets x 16 and y 20 and shown always. It holds
     * one FloatActionBtn with a 10-unit margin on every side. Neither getData method includes it.
     */
    public JSONObject handleFloatButtonJson() {
        JSONObject bottomFloat = new JSONObject();
        JSONObject actionStyle = new JSONObject();
        JSONArray items = new JSONArray();
        JSONObject button = new JSONObject();
        JSONObject min = new JSONObject();
        try {
            actionStyle.put("align", "bottom_right");
            actionStyle.put("x", 16);
            actionStyle.put("y", 20);
            actionStyle.put("showType", "always");
            bottomFloat.put("type", "container-float");
            bottomFloat.put("style", actionStyle);
            min.put("margin","[10,10,10,10]");
            button.put("type",FloatActionBtn.TAG);
            // The drawable is passed as its integer resource id.
            button.put("imgRes", R.drawable.t_ic_file_edit);
            button.put("style",min);
            items.put(button);
            bottomFloat.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bottomFloat;
    }


    /**
     * Load-more card with load "loadMoreTest", loadType 1, hasMore true and an empty style object.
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
     * Sticky header pinned at "start" that holds the search view. other_tag is added only when
     * TextUtils.isEmpty is false, so both null and "" leave the key out.
     */
    private JSONObject handleSearchHeadJson(String other_tag) {
        JSONObject containerSticky = new JSONObject();
        JSONObject toolbarJson = new JSONObject();
        try {
            toolbarJson.put("type", SearchHeadView.TAG);
            if(!TextUtils.isEmpty(other_tag)) {
                toolbarJson.put("other_tag", other_tag);
            }
            JSONArray stickyItems = new JSONArray();
            stickyItems.put(toolbarJson);
            containerSticky.put("type", "container-sticky");
            containerSticky.put("sticky", "start");
            containerSticky.put("items", stickyItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return containerSticky;
    }
}
