/*
 * Builds the matchmaker ranking page as one single-column container. The list is numbered in
 * place, the first three entries go to a head card as one JSON array, and any further entries
 * become a nested single-column list of rank rows. A null or empty list becomes the shared
 * empty-data view from CommonUtils. getData passes null, so the initial page shows only that empty
 * view.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.EmptyData;
import com.live.bean.Matchmaker;
import com.live.utils.CommonUtils;
import com.live.view.EmptyDataView;
import com.live.view.MatchMakerRankHeadView;
import com.live.view.MatchMakerRankView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchMakerJson {

    /**
     * LIST_LAYOUT_ID is given to both the outer container and the nested list built by
     * handleListToJSON.
     */
    public final String LIST_LAYOUT_ID = "list_layout_id";
    public final String LIST_LAYOUT_HEAD_ID = "list_layout_head_id";

    public JSONArray getData() {
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObject = handleMatchMakerJSON(null);
        jsonArray.put(jsonObject);

        return jsonArray;
    }

    public JSONObject handleMatchMakerJSON(List<Matchmaker> matchmakerList) {
        JSONObject rootView = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            if (null != matchmakerList && matchmakerList.size() > 0) {

                // setIndex changes the caller's beans, so the ranks 1 to n stay on those objects
                // after this call.
                for (int i = 0; i < matchmakerList.size(); i++) {//创建排序
                    Matchmaker bean = matchmakerList.get(i);
                    bean.setIndex(i + 1);
                }

                // With five entries, subList(0,3) feeds the head and subList(3,5) becomes list
                // rows ranked 4 and 5. With three or fewer entries, all of them go to the head and
                // no list is added.
                if (matchmakerList.size()>3){ //大于3的数据，前3个为头部数据
                    JSONObject headJson = handleMatchMakerHeadJson(matchmakerList.subList(0, 3));
                    jsonArray.put(headJson);

                    JSONObject listJson = handleListToJSON(matchmakerList.subList(3, matchmakerList.size()),MatchMakerRankView.TAG);
                    jsonArray.put(listJson);
                }else {
                    JSONObject headJson = handleMatchMakerHeadJson(matchmakerList);
                    jsonArray.put(headJson);
                }
            }else {
                jsonArray.put(CommonUtils.handleEmptyDataViewJson());
            }

            rootView.put("id", LIST_LAYOUT_ID);
            rootView.put("type", "container-oneColumn");
            rootView.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * 配对师榜单头部数据
     */
    public JSONObject handleMatchMakerHeadJson(List<Matchmaker> matchmakerList) {
        JSONObject rootView = new JSONObject();
        JSONObject styleJson = new JSONObject();
        try {
            styleJson.put("padding","[8,12,8,12]");
            rootView.put("id", LIST_LAYOUT_HEAD_ID);
            rootView.put("type", MatchMakerRankHeadView.TAG);
            rootView.put("style", styleJson);

            if (null != matchmakerList && matchmakerList.size() >0){
                Gson gson = new Gson();
                // The head gets the whole sublist as one JSON array string under its view tag; a
                // null or empty list leaves that key out.
                rootView.put(MatchMakerRankHeadView.TAG,gson.toJson(matchmakerList));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * 绘制列表数据
     */
    public JSONObject handleListToJSON(List data,String viewType) {
        try {
            JSONObject rootView = new JSONObject();
            rootView.put("id", LIST_LAYOUT_ID);
            rootView.put("type", "container-oneColumn");
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            // One style object is shared by all rows, so every row gets the same white background.
            JSONObject itemStyle = new JSONObject();
            itemStyle.put("background-color", "#FFFFFF");
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Object value = data.get(i);
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type", viewType);
                    itemJSON.put(viewType, gson.toJson(value));
                    itemJSON.put("style",itemStyle);
                    jsonArray.put(itemJSON);
                }
            }else {
                jsonArray.put(CommonUtils.handleEmptyDataViewJson());
            }
            rootView.put("items", jsonArray);

            return rootView;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Builds an item whose type is the number 0 and whose height is the number 56, where other
     * styles here use strings.
     */
    private JSONObject handleEmptyJson() {
        try {
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("height", 56);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 0);
            jsonObject.put("style",styleJSON);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**展示空数据*/
    public JSONObject handleEmptyDataViewJson(EmptyData data){
        // Wraps the empty-data view in its own single-column container, 1000rp tall with top
        // padding 24. An EmptyData bean, when given, is attached under the view tag.
        try {
            JSONObject styleJson = new JSONObject();
            styleJson.put("height","1000rp");
            styleJson.put("padding","[24,0,0,0]");

            JSONObject viewJson = new JSONObject();
            viewJson.put("type",EmptyDataView.TAG);
            if (null != data) {
                Gson gson = new Gson();
                viewJson.put(EmptyDataView.TAG,gson.toJson(data));
            }

            JSONArray itemsJson = new JSONArray();
            itemsJson.put(viewJson);

            JSONObject parent = new JSONObject();
            parent.put("type","container-oneColumn");
            parent.put("style",styleJson);
            parent.put("items",itemsJson);
            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}
