/*
 * Assembles the layout description arrays for the user-center screen as org.json objects. getData
 * returns toolbar, cover header, menu list and load-more entries in that order, while
 * getRelativesChildData returns just the cover header and a shorter menu list. Both menu lists are
 * generated by iterating enum values, so adding or reordering enum constants changes the rows and
 * their order without touching this code. Builders catch JSONException, print it and return the
 * object as built so far.
 */
package com.live.json;

import com.live.bean.UserCenterEnum;
import com.live.bean.UserCenterRelativesEnum;
import com.live.view.ToolbarView;
import com.live.view.UserCenterCoverView;
import com.live.view.UserCenterItemView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心json数据
 */

public class UserCenterJson {

    /**
     * Both menu-list builders use this id, so getData and getRelativesChildData emit their list
     * containers under the same id.
     */
    public static final String TAB_ME_ITEM_LIST_LAYOUT = "tabMeItemListLayout";

    public JSONArray getData(String toolbar_title) {
        JSONArray jsonElements = new JSONArray();
        jsonElements.put(handleToolbarJson(toolbar_title));
        jsonElements.put(handleHeaderCoverJson());
        jsonElements.put(handleColumnsTangramData());
        jsonElements.put(handleLoadMoreJson());
        return jsonElements;
    }

    /**
     * 处理toolbar控制json
     *
     * @return
     */
    public JSONObject handleToolbarJson(String toolbar_title) {
        // Built like the sticky toolbar in TopicListSpaceJson, with hide_navigation_back set to
        // true as the one extra key on the item.
        JSONObject obj = new JSONObject();
        try {
            JSONObject item = new JSONObject();
            item.put("type", ToolbarView.TAG);
            item.put("title", toolbar_title);
            item.put("hide_navigation_back", true);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(item);

            obj.put("type", "container-sticky");
            obj.put("sticky", "start");
            obj.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * This array has no toolbar and no load-more entry, only the cover header followed by the
     * relatives menu list.
     */
    public JSONArray getRelativesChildData() {
        JSONArray jsonElements = new JSONArray();
        jsonElements.put(handleHeaderCoverJson());
        jsonElements.put(handleRelativesChildColumnsTangramData());
        return jsonElements;
    }


    /**
     * 处理列表页面头部封面view
     *
     * @return
     */
    private JSONObject handleHeaderCoverJson() {
        // The cover header uses its view TAG as both id and type, with an aspect ratio of 1.5
        // given as a string.
        JSONObject coverViewObj = new JSONObject();
        JSONObject styleObj = new JSONObject();
        try {
            styleObj.put("aspectRatio", "1.5");

            coverViewObj.put("style", styleObj);
            coverViewObj.put("id", UserCenterCoverView.TAG);
            coverViewObj.put("type", UserCenterCoverView.TAG);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coverViewObj;
    }


    /**
     * 封装dataJsonArray 数据
     *
     * @return
     */
    private JSONObject handleColumnsTangramData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // One style object holds the bottom padding of 8, written as a bracketed string, and a
            // #f5f5f5 background; the branches below attach it to several rows.
            JSONObject styleObj = new JSONObject();
            styleObj.put("padding", "[0,0,8,0]");
            styleObj.put("background-color", "#f5f5f5");

            JSONArray tangramDataArray = new JSONArray();

            JSONObject tObj;
            // Rows follow UserCenterEnum declaration order. Each id is the drawable resource id
            // turned into a string, so two constants with the same drawable would produce the same
            // id.
            for (UserCenterEnum actionEnum : UserCenterEnum.values()) {
                tObj = new JSONObject();
                tObj.put("type", UserCenterItemView.TAG);
                tObj.put("drawableRsId", actionEnum.drawableRsId);
                tObj.put("id", String.valueOf(actionEnum.drawableRsId));

                tObj.put("title", actionEnum.title);
                // Per-row extras: COLUMN1 gets a credit subtitle fixed at 0% plus the style, and
                // COLUMN3 gets a count subtitle fixed at 0. COLUMN6, COLUMN9 and COLUMN12 get only
                // the style, while COLUMN5 and all other constants get nothing extra.
                if (actionEnum == UserCenterEnum.COLUMN1) {
                    tObj.put("subtitle", "信用度：0%");
                    tObj.put("style", styleObj);
                } else if (actionEnum == UserCenterEnum.COLUMN3) {
                    tObj.put("subtitle", "0个");
                } else if (actionEnum == UserCenterEnum.COLUMN5) {

                } else if (actionEnum == UserCenterEnum.COLUMN6) {
                    tObj.put("style", styleObj);
                } else if (actionEnum == UserCenterEnum.COLUMN9) {
                    tObj.put("style", styleObj);
                } else if (actionEnum == UserCenterEnum.COLUMN12) {
                    tObj.put("style", styleObj);
                }

                tangramDataArray.put(tObj);
            }


            jsonObject.put("id", TAB_ME_ITEM_LIST_LAYOUT);
            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", tangramDataArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds rows the same way as handleColumnsTangramData, but over UserCenterRelativesEnum, and
     * only COLUMN1 gets the subtitle and style.
     */
    private JSONObject handleRelativesChildColumnsTangramData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject styleObj = new JSONObject();
            styleObj.put("padding", "[0,0,8,0]");
            styleObj.put("background-color", "#f5f5f5");

            JSONArray tangramDataArray = new JSONArray();

            JSONObject tObj;
            for (UserCenterRelativesEnum actionEnum : UserCenterRelativesEnum.values()) {
                tObj = new JSONObject();
                tObj.put("type", UserCenterItemView.TAG);
                tObj.put("drawableRsId", actionEnum.drawableRsId);
                tObj.put("id", String.valueOf(actionEnum.drawableRsId));

                tObj.put("title", actionEnum.title);
                if (actionEnum == UserCenterRelativesEnum.COLUMN1) {
                    tObj.put("subtitle", "信用度：0%");
                    tObj.put("style", styleObj);
                }

                tangramDataArray.put(tObj);
            }


            jsonObject.put("id", TAB_ME_ITEM_LIST_LAYOUT);
            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", tangramDataArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 处理加载更多json
     *
     * @return
     */
    public JSONObject handleLoadMoreJson() {
        // A fixed descriptor, identical in content to TopicListSpaceJson.handleLoadMoreJson, with
        // hasMore always true.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("load", "loadMore");
            jsonObject.put("loadType", 1);
            jsonObject.put("hasMore", true);
            jsonObject.put("type", "container-oneColumn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
