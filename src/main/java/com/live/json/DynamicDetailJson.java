/*
 * Builds the JSON layouts for a post's detail screen and an activity's comment screen. Each layout
 * is a JSONArray of cards, where every card or cell names its kind in "type" and carries its model
 * as a Gson string. getData and getActivityCommentsData fix the card order and call one handle
 * method per card. handleCoverJson feeds handleBannersJson, which feeds getBannerJsonArray, and
 * handleCommentsJson wraps parseCommentsToJSONArray. Each builder catches JSONException itself and
 * returns whatever it had built, so a failure inside one card does not stop the rest of the array
 * being assembled.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.bean.ActivityDetail;
import com.live.bean.Banner;
import com.live.bean.Comments;
import com.live.bean.Dynamic;
import com.live.utils.CommonUtils;
import com.live.view.ArticleDetailCommontsView;
import com.live.view.CommentsInputView;
import com.live.view.DynamicDetailAuthorView;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc  : 动态详情
 */
public class DynamicDetailJson {

    /**
     * Id of the comments container built by handleCommentsJson; the field is public and mutable,
     * so changing it changes the id emitted by later calls on this instance.
     */
    public String mCommentsCardId = "commentsCard";
    /**
     * Prefix joined to each comment's id in parseCommentsToJSONArray; for example, a comment with
     * id 42 gets the cell id "comments_id42".
     */
    public String mComments_ID_PREFIX = "comments_id";
    /**
     * Shared by handleFooterJson and handleActivityFooterJson, so both footers carry the same cell
     * id.
     */
    public String mFootInputCellId = "footInput";
    public String mBannerCellId = "Banner";


    /**
     * Post detail layout with nine cards in a fixed order: sticky toolbar, image banner, author,
     * divider, comment count, comments list, load-more, a 750rp spacer and the bottom input
     * footer. A null data still yields all nine cards, each falling back to its default: title
     * "详情", a placeholder banner, count "0" and no model payload.
     */
    public JSONArray getData(Dynamic data, List<Comments> commentsList) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleToolbarJson(data));
        jsonArray.put(handleCoverJson(data));
        jsonArray.put(handleAuthorJson(data));
        jsonArray.put(handleDividerJson());
        jsonArray.put(handleCommentsNumJson(data));
        jsonArray.put(handleCommentsJson(commentsList));
        jsonArray.put(handleLoadMoreJson());
        jsonArray.put(handleEmptyJson());
        jsonArray.put(handleFooterJson(data));
        return jsonArray;
    }

    /**
     * Activity comment layout, a shorter five-card sequence with no banner, author, count or
     * spacer. A null activity gives an empty toolbar title and a footer without payload.
     */
    public JSONArray getActivityCommentsData(ActivityDetail data, List<Comments> commentsList) {
        JSONArray jsonArray = new JSONArray();

        String title = "";
        if (data != null) {
            title = data.getTitle();
        }
        jsonArray.put(handleToolbarJson(title));
        jsonArray.put(handleDividerJson());
        jsonArray.put(handleCommentsJson(commentsList));
        jsonArray.put(handleLoadMoreJson());

        jsonArray.put(handleActivityFooterJson(data));

        return jsonArray;
    }

    /**
     * Load-more card with loadType 1 and hasMore always true; it carries no items and an empty
     * style object.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject loadMoreJsonObj = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            loadMoreJsonObj.put("load", "loadMore");
            loadMoreJsonObj.put("loadType", 1);
            loadMoreJsonObj.put("hasMore", true);
            loadMoreJsonObj.put("style", style);
            loadMoreJsonObj.put("type", "container-oneColumn");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loadMoreJsonObj;
    }

    /**
     * Sticky toolbar pinned at the start edge, holding one toolbar cell whose id is always
     * "toolbarCell" and whose title is passed through as given.
     */
    public JSONObject handleToolbarJson(String title) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject toolbarJson = new JSONObject();
            toolbarJson.put("id", "toolbarCell");
            toolbarJson.put("type", ToolbarView.TAG);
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
     * Same sticky toolbar as the String overload, but the title comes from the post's nick. It
     * falls back to "详情" only when result is null.
     */
    public JSONObject handleToolbarJson(Dynamic result) {
        String title = "详情";
        if (result != null) {
            title = result.getNick();
        }
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject toolbarJson = new JSONObject();
            toolbarJson.put("id", "toolbarCell");
            toolbarJson.put("type", ToolbarView.TAG);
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
     * Spacer card of type 0 with a fixed height of 750rp and no items. On JSONException a fresh
     * empty object is returned instead of the partial one.
     */
    private static JSONObject handleEmptyJson() {
        try {
            JSONObject calculatedMaxHeightJson = new JSONObject();
            calculatedMaxHeightJson.put("height", "750rp");

            JSONObject json = new JSONObject();
            json.put("type", 0);
            json.put("style", calculatedMaxHeightJson);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Footer card of type "8", aligned bottom-right and always shown, holding the comment input
     * cell. The post is serialised with Gson under the input view's TAG key only when it is
     * non-null.
     */
    public JSONObject handleFooterJson(Dynamic data) {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("width", "750rp");
            JSONObject json = new JSONObject();
            json.put("id", mFootInputCellId);
            json.put("type", CommentsInputView.TAG);
            if (data != null) {
                Gson gson = new Gson();
                json.put(CommentsInputView.TAG, gson.toJson(data));
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json);
            jsonObject.put("type", String.valueOf(8));
            jsonObject.put("align", "bottom_right");
            jsonObject.put("showType", "always");
            jsonObject.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Same structure as handleFooterJson. The one difference is that the activity is stored under
     * the key "ActivityComments" instead of the input view's TAG.
     */
    public JSONObject handleActivityFooterJson(ActivityDetail data) {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("width", "750rp");
            JSONObject json = new JSONObject();
            json.put("id", mFootInputCellId);
            json.put("type", CommentsInputView.TAG);
            if (data != null) {
                Gson gson = new Gson();
                json.put("ActivityComments", gson.toJson(data));
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json);
            jsonObject.put("type", String.valueOf(8));
            jsonObject.put("align", "bottom_right");
            jsonObject.put("showType", "always");
            jsonObject.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Chooses the banner images. A non-empty img list gives one Banner per URL, in order;
     * otherwise face_img gives a single Banner if it is non-empty. Example: img with three URLs
     * yields three banner cells. If img and face_img are both empty, the list is empty and the
     * banner card has zero items. A null data instead passes null and gets one placeholder cell.
     */
    public JSONObject handleCoverJson(Dynamic data) {

        if (data != null) {
            List<String> width_height = data.getImg();
            //多图
            if (width_height != null && width_height.size() > 0) {
                List<Banner> bannerList = new ArrayList<>();
                for (String imgUrl : width_height) {
                    Banner banner = new Banner();
                    banner.setImg_url(imgUrl);
                    bannerList.add(banner);
                }
                return handleBannersJson(bannerList);
            } else {
                //单图
                String faceImage = data.getFace_img();

                List<Banner> bannerList = new ArrayList<>();
                if (!TextUtils.isEmpty(faceImage)) {
                    Banner banner = new Banner();
                    banner.setImg_url(faceImage);
                    bannerList.add(banner);
                }
                return handleBannersJson(bannerList);
            }
        } else {
            return handleBannersJson(null);
        }
    }


    /**
     * Banner container with fixed indicator and looping settings and an itemRatio of 1.25. Its
     * items come from getBannerJsonArray, whose JSONException is caught here, in which case an
     * empty object is returned.
     */
    public JSONObject handleBannersJson(List<Banner> bannerList) {

        try {
            JSONObject style = new JSONObject();
            style.put("indicatorMargin", "5");
            style.put("infinite", "true");
            style.put("autoScroll", "0");
            style.put("indicatorRadius", "0");
            style.put("indicatorColor", "#0000FF");
            style.put("defaultIndicatorColor", "#FF0000");
            style.put("indicatorGap", "5");
            style.put("indicatorHeight", "6");
            style.put("indicatorGravity", "center");
            style.put("indicatorPosition", "inside");
            style.put("itemRatio", "1.25"); //宽高比默认1.25

            JSONObject json = new JSONObject();
            json.put("id", mBannerCellId);
            json.put("type", "container-banner");
            json.put("style", style);
            json.put("items", getBannerJsonArray(bannerList));
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Emits one SimpleImgView cell per Banner, with single_space set and imgUrl added only when
     * the URL is non-empty. The whole Banner goes in as Gson JSON under the key "Banner", the
     * class's simple name. A null list gives exactly one bare placeholder cell, while an empty
     * list gives an empty array.
     */
    public JSONArray getBannerJsonArray(List<Banner> bannerList) throws JSONException {
        Gson gson = new Gson();
        JSONArray jsonArray = new JSONArray();
        if (bannerList != null) {
            for (Banner banner : bannerList) {
                JSONObject cellJson = new JSONObject();
                cellJson.put("type", SimpleImgView.TAG);
                cellJson.put("single_space", true);
                if (!TextUtils.isEmpty(banner.getImg_url())) {
                    cellJson.put("imgUrl", banner.getImg_url());
                }
                cellJson.put(Banner.class.getSimpleName(), gson.toJson(banner));
                jsonArray.put(cellJson);
            }
        } else {
            JSONObject cellJson = new JSONObject();
            cellJson.put("type", SimpleImgView.TAG);
            jsonArray.put(cellJson);
        }
        return jsonArray;
    }


    /**
     * Author cell with the fixed id "authorCell". When non-null, the whole post object is
     * serialised under the author view's TAG, not only its author fields.
     */
    public JSONObject handleAuthorJson(Dynamic author) {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            jsonObject.put("id", "authorCell");
            jsonObject.put("type", DynamicDetailAuthorView.TAG);
            if (author != null) {
                jsonObject.put(DynamicDetailAuthorView.TAG, gson.toJson(author));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Thin divider: a type-0 card 16rp high with a #f4f4f4 background and no items.
     */
    public JSONObject handleDividerJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            style.put("background-color", "#f4f4f4");
            style.put("height", "16rp");
            jsonObject.put("type", 0);
            jsonObject.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Comment count cell holding the post's comment_num string as returned, or "0" when data is
     * null. Its type is a literal view name rather than a TAG constant.
     */
    public JSONObject handleCommentsNumJson(Dynamic data) {
        JSONObject commentsNumJsonObj = new JSONObject();
        String commentsNum = "0";
        if (data != null) {
            commentsNum = data.getComment_num();
        }
        try {
            commentsNumJsonObj.put("id", "commentsNumCell");
            commentsNumJsonObj.put("type", "PopItemTvView");
            commentsNumJsonObj.put("commentsNum", commentsNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentsNumJsonObj;
    }

    /**
     * Comments container keyed by mCommentsCardId; its items come from parseCommentsToJSONArray.
     */
    public JSONObject handleCommentsJson(List<Comments> comments) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mCommentsCardId);
            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", parseCommentsToJSONArray(comments));
        } catch (JSONException e) {
        }

        return jsonObject;
    }

    /**
     * Emits one comment cell per entry, each holding the comment as a Gson string under the
     * comment view's TAG and an id built from the prefix field. A null or empty list instead gives
     * a single empty-state cell from CommonUtils.
     */
    public JSONArray parseCommentsToJSONArray(List<Comments> commentsList) {

        JSONArray jsonArray = new JSONArray();
        try {
            if (commentsList != null && commentsList.size() > 0) {
                Gson gson = new Gson();
                int size = commentsList.size();
                for (int i = 0; i < size; i++) {
                    Comments comments = commentsList.get(i);
                    JSONObject json = new JSONObject();
                    json.put("id", mComments_ID_PREFIX + comments.getId());
                    json.put("type", ArticleDetailCommontsView.TAG);
                    json.put(ArticleDetailCommontsView.TAG, gson.toJson(comments));
                    jsonArray.put(json);
                }
            } else {
                //空数据展示
                jsonArray.put(CommonUtils.handleEmptyDataViewJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }


}
