/*
 * Builds the enterprise staff screen as a JSONArray of five cards: a sticky toolbar with a search
 * menu, an intro card, a titled list header, the employee list and a load-more card. The employee
 * list starts with an empty-state cell because handleNearbyItemJson passes null to
 * getUserInfoToJArray. The same method turns a real user list into user cells. Each builder
 * catches JSONException itself and returns what it has built.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfo;
import com.live.utils.CommonUtils;
import com.live.view.EnterpriseIntroHeaderView;
import com.live.view.TemplateTvHeaderView;
import com.live.view.ToolbarView;
import com.live.view.UserItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseStaffJson {

    /**
     * Ids placed on the intro card, the list header and the employee list container; they are
     * public and mutable fields.
     */
    public String DETAIL_ID = "enterprise_detail_id";
    public String DETAIL_HEAD_ID = "enterprise_detail_head_id";
    public String EMPLOYEES_LIST_ID = "employees_list_id";

    /**
     * Card order is fixed; the toolbar gets the title "企业员工" and the menu resource id
     * R.menu.menu_search.
     */
    public JSONArray getData() {
        JSONArray json = new JSONArray();
        json.put(handleToolbarJson("企业员工",R.menu.menu_search));
        json.put(handleIntroJson());
        json.put(handleHeaderJson());
        json.put(handleNearbyItemJson());
        json.put(handleLoadMoreJson());

        return json;
    }

    /**
     * Sticky toolbar pinned at the start edge. The menu is stored as an int resource id, and the
     * toolbar cell has no id field.
     */
    public JSONObject handleToolbarJson(String title,int menu) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject toolbarJson = new JSONObject();
            toolbarJson.put("type", ToolbarView.TAG);
            toolbarJson.put("menu", menu);
            toolbarJson.put("title", title);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(toolbarJson);

            jsonObject.put("type", "container-sticky");
            //底部还是顶部
            jsonObject.put("sticky", "start");
            jsonObject.put("items", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Toolbar with the fixed title "企业用户" and no menu key; otherwise it has the same sticky
     * structure as the two-argument overload.
     */
    public JSONObject handleToolbarJson() {

        JSONObject jsonObject = new JSONObject();

        JSONObject toolbarJson1 = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("width", "750rp");

            toolbarJson1.put("type", ToolbarView.TAG);
            toolbarJson1.put("title", "企业用户");

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(toolbarJson1);

            jsonObject.put("type", "container-sticky");
            //底部还是顶部
            jsonObject.put("sticky", "start");
            jsonObject.put("items", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * Intro card with padding [0,0,8,0] and a #F5F5F5 background; it carries no data payload.
     */
    public JSONObject handleIntroJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject style = new JSONObject();
            style.put("padding", "[0,0,8,0]");
            style.put("background-color", "#F5F5F5");

            jsonObject.put("id", DETAIL_ID);
            jsonObject.put("type", EnterpriseIntroHeaderView.TAG);
            jsonObject.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Section header with a drawable resource id, the title "员工列表" and padding [8,0,0,0].
     */
    public JSONObject handleHeaderJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("padding", "[8,0,0,0]");
            jsonObject.put("id", DETAIL_HEAD_ID);
            jsonObject.put("type", TemplateTvHeaderView.TAG);
            jsonObject.put("drawableId", R.drawable.t_ic_employee);
            jsonObject.put("title", "员工列表");
            jsonObject.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Employee list container built with no users, so its only item is the empty-state cell. If a
     * JSONException occurs, an empty object is returned instead.
     */
    public JSONObject handleNearbyItemJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", EMPLOYEES_LIST_ID);
            json.put("type", "container-oneColumn");
            json.put("items", getUserInfoToJArray(null));
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Load-more card with loadType 1 and hasMore true; unlike the one in DynamicDetailJson, it has
     * no style key.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject titleJsonObj = new JSONObject();
        try {
            titleJsonObj.put("load", "loadMore");
            titleJsonObj.put("loadType", 1);
            titleJsonObj.put("hasMore", true);

            titleJsonObj.put("type", "container-oneColumn");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return titleJsonObj;
    }

    /**
     * Emits one user cell per entry, each with the user serialised by Gson under the user item
     * view's TAG. Every cell shares a single style object with padding [0,0,0,8]. A null or empty
     * list gives one empty-state cell from CommonUtils.handleEmptyJson.
     */
    public JSONArray getUserInfoToJArray(List<UserInfo> userList) {
        JSONArray jsonArray = new JSONArray();
        try {
            Gson gson = new Gson();
            JSONObject style = new JSONObject();
            style.put("padding", "[0,0,0,8]");

            if (userList != null && userList.size() > 0) {
                int size = userList.size();
                for (int i = 0; i < size; i++) {
                    UserInfo user = userList.get(i);
                    JSONObject json = new JSONObject();
                    json.put("type", UserItemView.TAG);
                    json.put(UserItemView.TAG, gson.toJson(user));
                    json.put("style", style);
                    jsonArray.put(json);
                }
            } else {
                //空数据展示
                jsonArray.put(CommonUtils.handleEmptyJson());
            }
        } catch (JSONException e) {
        }
        return jsonArray;
    }

}
