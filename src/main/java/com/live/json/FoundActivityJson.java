/*
 * Builds an activity list layout. getData returns one container holding three placeholder cells
 * with no model data, and getActToJSONArray turns a list of loaded activities into data-carrying
 * cells of the same view type. The placeholders use aspectRatio 3.45 while the data cells use 3.
 * The container is identified by ACTIVITY_LIST_ID and has a 12 margin on each side and a vertical
 * gap of 12.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.Activity;
import com.live.view.FoundActivityItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundActivityJson {

    /**
     * Static and final, so the container id can be read without an instance and cannot be changed
     * at runtime.
     */
    public static final String ACTIVITY_LIST_ID = "activityId";


    public FoundActivityJson() {
    }

    public JSONArray getData() {
        JSONArray json = new JSONArray();
        json.put(handleActivityJson());

        return json;
    }

    public JSONObject handleActivityJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("margin", "[12,12,12,12]");
            style.put("vGap", "12");

            JSONArray jsonArray = new JSONArray();

            JSONObject itemStyle = new JSONObject();
            itemStyle.put("aspectRatio", "3.45");

            // placeholder items shown before data arrives
            for (int i = 0; i < 3; i++) {
                JSONObject item = new JSONObject();
                item.put("type", FoundActivityItemView.TAG);
                item.put("style", itemStyle);
                jsonArray.put(item);
            }

            jsonObject.put("id", ACTIVITY_LIST_ID);
            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", jsonArray);
            jsonObject.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Emits one cell per activity, in list order, each with the activity as a Gson string under
     * the item view's TAG. All cells share one style object of aspectRatio 3. A null or empty list
     * returns an empty array, with no empty-state cell added.
     */
    public JSONArray getActToJSONArray(List<Activity> actList) {
        JSONArray jsonArray = new JSONArray();
        JSONObject style = new JSONObject();
        try {
            style.put("aspectRatio", "3");

            if (actList != null && actList.size() > 0) {
                Gson gson = new Gson();
                int size = actList.size();
                for (int i = 0; i < size; i++) {
                    JSONObject json = new JSONObject();
                    Activity act = actList.get(i);
                    json.put("type", FoundActivityItemView.TAG);
                    json.put(FoundActivityItemView.TAG, gson.toJson(act));
                    json.put("style", style);
                    jsonArray.put(json);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
