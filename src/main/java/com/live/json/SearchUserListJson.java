/*
 * Builds the user search page: a sticky search header followed by a single-column list of user
 * rows. getData starts the page with a null list, so the list shows the shared empty-data view
 * until handleNearbyItemJson is given users. Each user is serialized by Gson under the user item
 * view's tag, on a grey list with top padding 8.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.bean.UserInfo;
import com.live.utils.CommonUtils;
import com.live.view.SearchHeadView;
import com.live.view.UserItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserListJson {

    /**
     * Static id of the user list container built by handleNearbyItemJson.
     */
    public static final String LIST_LAYOUT_ID = "list_layout_id";

    public JSONArray getData(String defText) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleSearchHeadJson(defText));
        jsonArray.put(handleNearbyItemJson(null));
        return jsonArray;
    }

    public JSONObject handleNearbyItemJson(List<UserInfo> data) {
        try {
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("padding", "[8,0,0,0]");
            styleJSON.put("background-color", "#f5f5f5");

            //用户列表
            JSONObject parent = new JSONObject();
            parent.put("id", LIST_LAYOUT_ID);
            parent.put("type", "container-oneColumn");
            parent.put("style", styleJSON);

            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();

            // A single style object is shared by all rows, giving each row a white background on
            // the grey list.
            JSONObject itemStyle = new JSONObject();
            itemStyle.put("background-color", "#FFFFFF");
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    UserInfo bean = data.get(i);
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type", UserItemView.TAG);
                    itemJSON.put(UserItemView.TAG, gson.toJson(bean));
                    itemJSON.put("style", itemStyle);
                    jsonArray.put(itemJSON);
                }
            } else {
                jsonArray.put(CommonUtils.handleEmptyDataViewJson());
            }

            parent.put("items", jsonArray);

            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private JSONObject handleSearchHeadJson(String defText) {
        JSONObject parent = new JSONObject();
        JSONObject styleJSON = new JSONObject();
        try {
            styleJSON.put("padding", "[4,8,4,8]");

            JSONObject headJSON = new JSONObject();
            headJSON.put("type", SearchHeadView.TAG);
            // The default text is added only when non-empty; TextUtils.isEmpty also treats null as
            // empty, so a null defText leaves other_tag out.
            if (!TextUtils.isEmpty(defText)){
                headJSON.put("other_tag",defText);
            }

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(headJSON);

            // The header is wrapped in a container-sticky with sticky set to start, and the
            // padding [4,8,4,8] sits on that container, not on the header item.
            parent.put("type", "container-sticky");
            parent.put("sticky", "start");
            parent.put("items", jsonArray);
            parent.put("style", styleJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parent;
    }
}
