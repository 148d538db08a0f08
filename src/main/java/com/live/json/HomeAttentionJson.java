/*
 * Builds the "following" feed as JSON layout blocks: a one-column list of followed users' posts
 * (Dynamic beans) followed by a load-more block. Each Dynamic expands into three items in a fixed
 * order: the post item, a scrollable image grid, then a comment bar. Each of the three has its own
 * id built from a prefix plus the post id. With no posts, the list holds a tall empty-data view
 * with its own message instead. Builders catch JSONException and return an object either way.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.bean.EmptyData;
import com.live.utils.CommonUtils;
import com.live.view.EmptyDataView;
import com.live.view.HomeAttentionCommentItemView;
import com.live.view.HomeAttentionItemView;
import com.live.view.SimpleImgView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeAttentionJson {

    /**
     * Id prefixes: the post item uses "Dynamic" plus the id, and the comment bar uses
     * "comment_layout" plus the id, so post 7 gives "Dynamic7" and "comment_layout7".
     */
    public String idPrefix = "Dynamic";
    public String idPrefix_Comment = "comment_layout";

    public String LIST_LAYOUT_ID = "list_id";

    private String testImg = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1543225626156&di=1c46bb7d84038712c7087e792a891de3&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F1f178a82b9014a90f77b8b90a2773912b31bee52.jpg";

    /**
     * Only the list and the load-more blocks are emitted, in that order.
     */
    public JSONArray getData(List<Dynamic> dynamics){
        JSONArray array = new JSONArray();
        array.put(handleAttentionJson(dynamics));
        array.put(handleLoadMoreJson());
        return array;
    }

    /**
     * 话题json
     */
    public JSONObject handleAttentionJson(List<Dynamic> dynamics){
        try {
            // Every post adds three entries to items, so n posts give 3n items; the image grid and
            // the comment bar read the same serialized post.
            JSONObject rootJson = new JSONObject();
            rootJson.put("id",LIST_LAYOUT_ID);
            rootJson.put("type","container-oneColumn");

            JSONArray items = new JSONArray();
            Gson gson = new Gson();

            if (dynamics != null && dynamics.size() > 0){
                int size = dynamics.size();
                for (int i = 0; i < size; i++){
                    Dynamic dynamic = dynamics.get(i);

                    JSONObject item =new JSONObject();
                    item.put("id",idPrefix+ dynamic.getId());
                    item.put("type", HomeAttentionItemView.TAG);
                    item.put(HomeAttentionItemView.TAG,gson.toJson(dynamic));
                    items.put(item);
                    items.put(handleGridItemView(dynamic));
                    items.put(handleCommentItemView(dynamic));
                }
                rootJson.put("items",items);
            }else {
                // A null or empty list shows only this page's own empty-data view, not the
                // CommonUtils one.
                items.put(HomeAttentionJson.handleEmptyDataViewJson());
                rootJson.put("items",items);
            }


            // The filled object is returned from inside the try; only a JSONException reaches the
            // empty object below.
            return rootJson;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * 无话题  为空时
     */
    private static JSONObject handleEmptyDataViewJson(){
        try {
            JSONObject jsonStyle = new JSONObject();
            // A fixed height of 600rp gives the empty view its size inside the list.
            jsonStyle.put("height","600rp");

            // Pairs an empty-state drawable with the message "你未关注过任何人" (you have not followed
            // anyone).
            EmptyData emptyDataView = new EmptyData(R.drawable.l_ic_empty_data2,"你未关注过任何人");
            Gson gson = new Gson();

            JSONObject emptyON = new JSONObject();
            emptyON.put("type",EmptyDataView.TAG);
            emptyON.put(EmptyDataView.TAG,gson.toJson(emptyDataView));
            emptyON.put("style",jsonStyle);

            return emptyON;
        }catch (JSONException e){
            e.printStackTrace();
        }

        return new JSONObject();
    }

    /**
     * 加载更多数据
     */
    public JSONObject handleLoadMoreJson() {
        JSONObject loadJson = new JSONObject();
        try {
            // Load-more marker of load type 1, with hasMore fixed to true.
            loadJson.put("load", "loadMore");
            loadJson.put("loadType", 1);
            loadJson.put("hasMore", true);
            loadJson.put("type", "container-oneColumn");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return loadJson;
    }

    /**
     * 动态底部评论条
     */
    private JSONObject handleCommentItemView(Dynamic dynamic) {
        // A null post gives the CommonUtils empty object, so the caller still adds a placeholder
        // entry in the comment-bar slot.
        if (dynamic != null){
            Gson gson = new Gson();

            JSONObject item = new JSONObject();
            try {
                item.put("id",idPrefix_Comment + dynamic.getId());
                item.put("type", HomeAttentionCommentItemView.TAG);
                // The comment bar gets the whole post as a JSON string, not only its comments.
                item.put(HomeAttentionCommentItemView.TAG,gson.toJson(dynamic));

            }catch (JSONException e){
                e.printStackTrace();
            }
            return item;
        }

        return CommonUtils.handleEmptyJson();
    }

    /**
     * 动态图片展示
     */
    private JSONObject handleGridItemView(Dynamic dynamic) {

        if (dynamic != null) {

            // The style starts with 180rp square pages and maxCols equal to the image count, then
            // is changed below according to that count.
            List<String> imgs = dynamic.getImg();
            JSONObject jsonObject = new JSONObject();

            try {
                JSONObject jsonStyle = new JSONObject();
                jsonStyle.put("indicatorMargin", "5");
                jsonStyle.put("infinite", false);
                jsonStyle.put("scrollMarginLeft", "60");
                jsonStyle.put("hGap", "2");
                jsonStyle.put("vGap", "4");
                jsonStyle.put("indicatorGap", "2");
                jsonStyle.put("indicatorHeight", "1.5");
                jsonStyle.put("itemRatio", "1");
                jsonStyle.put("pageRatio", "0.25");
                jsonStyle.put("indicatorGravity", "center");
                jsonStyle.put("hasIndicator", false);
                jsonStyle.put("pageWidth", "180rp");
                jsonStyle.put("pageHeight", "180rp");

                // When imgs is null, no id, type or items are set, and an empty JSONObject is
                // returned for the grid slot.
                if (imgs != null) {
                    jsonStyle.put("maxCols", imgs.size());
                }

                JSONArray pagesArray = new JSONArray();
                if (imgs != null) {

                    int size = imgs.size();
                    JSONObject imgJson;
                    for (String url : imgs) {
                        imgJson = new JSONObject();
                        imgJson.put("type", SimpleImgView.TAG);
                        imgJson.put("imgUrl", url);
                        // A lone image is flagged single_space; any other count flags every image
                        // isNineSpaces.
                        if (size == 1) {
                            imgJson.put("single_space", true);
                        } else {
                            imgJson.put("isNineSpaces", true);
                        }

                        // Every image item also carries the whole post as JSON text, so a tap on
                        // one image can reach the full post.
                        imgJson.put(SimpleImgView.TAG, new Gson().toJson(dynamic));

                        pagesArray.put(imgJson);
                    }

                    // 按图片数量调整布局：单图放大，四图两行两列，多于四图每行三列
                    if (size == 1) {
                        // With one image: a larger 250x280rp page, and maxCols stays at 1.
                        jsonStyle.put("pageWidth", "250rp");
                        jsonStyle.put("pageHeight", "280rp");
                    } else if (size == 4) {
                        // With four images: a 2x2 grid; with 2 or 3 images maxCols stays equal to
                        // the count; with 6 images maxCols becomes 3.
                        jsonStyle.put("maxCols", 2);
                        jsonStyle.put("maxRows", 2);
                    }else if (size > 4){
                        jsonStyle.put("maxCols", 3);
                    }

                    // The grid id is "nice_spaces" plus the post id. An empty image list still
                    // gives this container, with maxCols 0 and no items.
                    jsonObject.put("id","nice_spaces" + dynamic.getId());
                    jsonObject.put("type", "container-scroll");
                    jsonObject.put("style", jsonStyle);
                    jsonObject.put("items", pagesArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        }

        // A null post gives the CommonUtils empty object in the grid slot.
        return CommonUtils.handleEmptyJson();
    }

}
