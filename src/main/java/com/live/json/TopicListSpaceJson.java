/*
 * Builds the ordered list of layout descriptions for a topic's space page as org.json objects,
 * where each entry names a view or container by its "type" string. getData stacks a sticky
 * toolbar, a floating edit button, the feed container and a load-more entry. The feed container
 * can be rebuilt with real Dynamic data through handleAttentionJson. For each Dynamic, that method
 * emits three consecutive entries from itself, handleGridItemView and handleCommentItemView, and
 * each entry embeds the whole Dynamic serialized by Gson as a string. Every builder catches
 * JSONException and prints it; all but handleAttentionJson then return whatever they had built.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.utils.CommonUtils;
import com.live.view.FloatActionBtn;
import com.live.view.HomeAttentionCommentItemView;
import com.live.view.HomeAttentionItemView;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态json数据
 */

public class TopicListSpaceJson {

    /**
     * Non-final instance fields: every id this class emits is one of these strings, alone or with
     * a Dynamic id appended. TOPIC_SPACE_LAYOUT_ID is the feed container id, so changing any of
     * them changes the ids the page produces.
     */
    public String TOPIC_SPACE_LAYOUT_ID = "topicSpaceLayoutId";
    public String DYNAMIC_ID_PREFIX = "dynamicIdPrefix";
    public String COMMENT_ID_PREFIX_ = "comment_layout";
    public String IDPREFIX_BANNER = "banner_layout";


    /**
     * topoc_name is used only as the toolbar title.
     */
    public JSONArray getData(String topoc_name) {
        JSONArray jsonElements = new JSONArray();
        jsonElements.put(handleToolbarJson(topoc_name));
        jsonElements.put(handleFloatButtonJson());
        // Passing null takes handleAttentionJson's else branch, so this feed container holds only
        // the entry that handleGridItemView(null) returns.
        jsonElements.put(handleAttentionJson(null));
        jsonElements.put(handleLoadMoreJson());
        return jsonElements;
    }


    /**
     * 处理toolbar控制json
     *
     * @return
     */
    public JSONObject handleToolbarJson(String topic_name) {

        // Wraps the single toolbar item in a container of type container-sticky with sticky set to
        // start; on JSONException the partly filled object is returned.
        JSONObject obj = new JSONObject();
        try {
            JSONObject item = new JSONObject();
            item.put("type", ToolbarView.TAG);
            item.put("title", topic_name);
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
     * 处理关注page json
     *
     * @param dynamicList 动态数据
     * @return
     */
    public JSONObject handleAttentionJson(List<Dynamic> dynamicList) {
        // One Gson instance serializes every Dynamic in the loop below, and the container id is
        // always TOPIC_SPACE_LAYOUT_ID.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("id", TOPIC_SPACE_LAYOUT_ID);
            jsonObject.put("type", "container-oneColumn");
            JSONArray jsonArray = new JSONArray();
            Gson gson = new Gson();
            if (dynamicList != null && dynamicList.size() > 0) {

                // For n dynamics the items array gets 3n entries in the order item view, grid,
                // comment. For example, dynamics with ids 7 and 9 give dynamicIdPrefix7,
                // banner_layout7, comment_layout7, dynamicIdPrefix9, banner_layout9,
                // comment_layout9.
                for (int i = 0, len = dynamicList.size(); i < len; i++) {
                    Dynamic dynamic = dynamicList.get(i);
                    JSONObject attItem = new JSONObject();
                    attItem.put("id", DYNAMIC_ID_PREFIX + dynamic.getId());
                    attItem.put("type", HomeAttentionItemView.TAG);
                    attItem.put(HomeAttentionItemView.TAG, gson.toJson(dynamic));
                    jsonArray.put(attItem);


                    JSONObject gridItemJson = handleGridItemView(dynamic);
                    jsonArray.put(gridItemJson);


                    JSONObject commentJson = handleCommentItemView(dynamic);
                    jsonArray.put(commentJson);
                }

                jsonObject.put("items", jsonArray);
            } else {
                // A null or empty list still yields one item: the object from
                // CommonUtils.handleEmptyJson, because handleGridItemView returns that for null.
                jsonArray.put(handleGridItemView(null));
                jsonObject.put("items", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure here discards the partial container and returns an empty object, so
            // neither the id nor the type survives.
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * 处理加载更多json
     *
     * @return
     */
    public JSONObject handleLoadMoreJson() {
        // A fixed load-more descriptor: loadType 1 and hasMore true are constants, not derived
        // from any data.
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


    /**
     * 处理动态评论视图
     *
     * @param dynamic
     * @return
     */
    private JSONObject handleCommentItemView(Dynamic dynamic) {
        // A null Dynamic yields CommonUtils.handleEmptyJson instead of a comment entry. The
        // COMMENT_ID_PREFIX_ prefix keeps this id distinct from the item and grid ids of the same
        // Dynamic.
        if (dynamic != null) {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", COMMENT_ID_PREFIX_ + dynamic.getId());
                jsonObject.put("type", HomeAttentionCommentItemView.TAG);
                jsonObject.put(HomeAttentionCommentItemView.TAG, gson.toJson(dynamic));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        } else {
            return CommonUtils.handleEmptyJson();
        }
    }

    /**
     * 处理动态九宫格的json
     *
     * @return
     */
    private JSONObject handleGridItemView(Dynamic dynamic) {
        if (dynamic != null) {
            // getImg may return null. Then no maxCols is set and the items array stays empty, but
            // the container is still emitted with its id and style.
            List<String> img = dynamic.getImg();

            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();

            try {
                // Base style for the scroll container: most values are strings, while infinite and
                // hasIndicator are booleans. The 180rp page size stays in place unless there is
                // exactly one image.
                JSONObject style = new JSONObject();
                style.put("indicatorMargin", "5");
                style.put("infinite", false);
                style.put("scrollMarginLeft", "16");
                style.put("scrollMarginRight", "16");
                style.put("hGap", "2");
                style.put("indicatorGap", "2");
                style.put("indicatorHeight", "1.5");
                style.put("itemRatio", "1");

                style.put("pageRatio", "0.25");
                style.put("indicatorGravity", "center");
                style.put("hasIndicator", false);

                style.put("pageWidth", "180rp");
                style.put("pageHeight", "180rp");


                if (img != null) {
                    // The column count starts at the image count; the size checks after the loop
                    // may overwrite it.
                    style.put("maxCols", img.size());
                }

                JSONArray jsonArray = new JSONArray();
                if (img != null && img.size() > 0) {
                    int size = img.size();
                    // Every image item carries the full Dynamic JSON, so n images repeat the same
                    // serialized Dynamic n times.
                    for (String img_url : img) {
                        JSONObject item = new JSONObject();
                        item.put("type", SimpleImgView.TAG);
                        item.put("imgUrl", img_url);

                        //单张图按单图处理，多张图按九宫格处理
                        if (size == 1) {
                            // Exactly one of single_space or isNineSpaces is set on each item,
                            // chosen by the total image count rather than the item's position.
                            item.put("single_space", true);
                        } else {
                            item.put("isNineSpaces", true);
                        }

                        item.put(SimpleImgView.TAG, gson.toJson(dynamic));
                        jsonArray.put(item);
                    }


                    //1张图的时候，按照单张图的的尺寸处理
                    if (size == 1) {
                        style.put("pageWidth", "250rp");
                        style.put("pageHeight", "280rp");
                    } else if (size == 4) {
                        //4张图的时候按照2行2列处理
                        style.put("maxCols", 2);
                        // Resulting maxCols by image count: 1 gives 1 with a 250rp by 280rp page,
                        // 2 gives 2, 3 gives 3, 4 gives 2 with maxRows 2, and 5 or more gives 3.
                        // Only the count 4 sets maxRows.
                        style.put("maxRows", 2);
                    } else if (size > 4) {
                        //其他的按照3列处理
                        style.put("maxCols", 3);
                    }
                }
                jsonObject.put("items", jsonArray);
                // For example, a Dynamic with id 42 gives banner_layout42.
                jsonObject.put("id", IDPREFIX_BANNER + dynamic.getId());
                //轮播容器
                jsonObject.put("type", "container-scroll");
                jsonObject.put("style", style);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        } else {
            return CommonUtils.handleEmptyJson();
        }
    }


    /**
     * 处理编辑浮动按钮
     *
     * @return
     */
    private JSONObject handleFloatButtonJson() {
        // The float container is anchored bottom_right with x 16 and y 20 offsets and showType
        // always. Its single button takes its icon from a drawable resource id, and its margin is
        // written as a bracketed string.
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        JSONArray itemsArray = new JSONArray();
        JSONObject btn = new JSONObject();
        JSONObject btnStyle = new JSONObject();
        try {
            style.put("align", "bottom_right");
            style.put("x", 16);
            style.put("y", 20);
            style.put("showType", "always");

            jsonObject.put("type", "container-float");
            jsonObject.put("style", style);

            btnStyle.put("margin", "[10,10,10,10]");

            btn.put("type", FloatActionBtn.TAG);
            btn.put("imgRes", R.drawable.t_ic_file_edit);
            btn.put("style", btnStyle);

            itemsArray.put(btn);
            jsonObject.put("items", itemsArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
