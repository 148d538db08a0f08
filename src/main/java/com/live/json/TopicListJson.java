/*
 * Builds the hot topic list page: a sticky toolbar, a single-column list of topics, and a
 * load-more waterfall after the list. Topics are serialized by Gson under the topic item view's
 * tag, and a null or empty list yields the shared empty-data view. getData passes null, so the
 * first page holds the toolbar, the empty view and the load-more entry.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.bean.Topic;
import com.live.utils.CommonUtils;
import com.live.view.ToolbarView;
import com.live.view.TopicItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListJson {

    public String HOT_TOPIC_LAYOUT_ID = "hot_topic_layout_id";

    public JSONArray getData(String typeName) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleToolbarJson(typeName));
        jsonArray.put(handleTopicListJson(null));
        jsonArray.put(handleLoadMoreJson());
        return jsonArray;
    }

    public JSONObject handleToolbarJson(String typeName) {
        JSONObject parent = new JSONObject();
        JSONObject styleJSON = new JSONObject();
        try {
            styleJSON.put("width", "750rp");

            JSONObject itemJSON = new JSONObject();
            itemJSON.put("type", ToolbarView.TAG);
            // A null or empty typeName falls back to the fixed title "热门话题".
            itemJSON.put("title", TextUtils.isEmpty(typeName) ?"热门话题" : typeName);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(itemJSON);

            parent.put("type", "container-sticky");
            parent.put("sticky", "start");
            parent.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parent;
    }

    public JSONObject handleTopicListJson(List<Topic> data) {
        try {

            //话题列表
            JSONObject parent = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            Gson gson = new Gson();
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Topic topic = data.get(i);
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type", TopicItemView.TAG);
                    itemJSON.put(TopicItemView.TAG, gson.toJson(topic));
                    jsonArray.put(itemJSON);
                }
            } else {
                jsonArray.put(CommonUtils.handleEmptyDataViewJson());
            }

            // Id, type and items are put after the loop, so a JSONException inside the loop makes
            // the method return an empty object instead.
            parent.put("id", HOT_TOPIC_LAYOUT_ID);
            parent.put("type", "container-oneColumn");
            parent.put("items", jsonArray);

            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * 上拉加载数据
     */
    private JSONObject handleLoadMoreJson() {
        // A load-more marker with load "loadMore", loadType 1 and hasMore true, like the home page
        // one but with no style object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load", "loadMore");
            jsonObject.put("loadType", 1);
            jsonObject.put("hasMore", true);
            jsonObject.put("type", "container-waterfall");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
