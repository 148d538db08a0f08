/*
 * Builds the JSON array that describes an article detail page as an ordered list of layout cards,
 * each a JSONObject whose "type" names a view or container. getData calls the builders in a fixed
 * order: sticky toolbar, content cell, divider, comment count, comments card, load-more card,
 * spacer and bottom footer, and that array order is the on-page order. Article and Comments beans
 * are turned into JSON strings with Gson and stored under the receiving view's TAG key. Every
 * builder catches JSONException, prints it and still returns an object, so callers never see the
 * exception. The public id fields are the ids written into the cells that carry one.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.Article;
import com.live.bean.Comments;
import com.live.view.ArticleBottomItemView;
import com.live.view.ArticleDetailAuthorView;
import com.live.view.ArticleDetailCommontsView;
import com.live.view.ArticleDetailContentView;
import com.live.view.ToolbarView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情
 */

public class ArticleJson {

    /**
     * Id written on the content cell by handleContentJson.
     */
    public String mArticleContentCellId = "articleContentCell";

    public String mCommentsCardId = "commentsCard";
    /**
     * Joined with each comment's id in parseCommentsToJSONArray, so a comment with id 42 gets the
     * cell id "commentsId42".
     */
    public String mComments_ID_PREFIX = "commentsId";
    public String COMMENTS_NUM_CELL_ID = "commentsNumCell";
    /**
     * Id written on the single child of the footer card.
     */
    public String FOOTER_CELL_ID = "footCellId";

    /**
     * A null article is allowed: the toolbar falls back to the default title, the count to 0, and
     * the content and footer cells carry no serialized model.
     */
    public JSONArray getData(Article article) {
        JSONArray data = new JSONArray();
        data.put(handleToolbarJson(article));
        data.put(handleContentJson(article));
        data.put(handleDividerJson());
        data.put(handleCommentsNumJson(article));
        // Passing null gives a comments card whose items hold one spacer instead of comment cells.
        data.put(handleCommentsJson(null));
        data.put(handleLoadMoreJson());
        data.put(handleEmptyJson());
        data.put(handleFooterJson(article));
        return data;
    }

    /**
     * Wraps a single toolbar view in a container-sticky card pinned at "start". The title comes
     * from the article, or from the fixed default when the article is null.
     */
    public JSONObject handleToolbarJson(Article article) {
        JSONObject containerSticky = new JSONObject();
        JSONObject toolbarJson = new JSONObject();
        String title = "文章详情";
        if (article != null) {
            title = article.getTitle();
        }
        try {
            toolbarJson.put("type", ToolbarView.TAG);
            toolbarJson.put("title", title);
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

    /**
     * Footer card aligned bottom_right and shown always, holding one bottom-item view with
     * FOOTER_CELL_ID. The article is attached as Gson JSON only when it is non-null.
     */
    public  JSONObject handleFooterJson(Article article){
        JSONObject item = new JSONObject();
        JSONObject scrollViewLayout = new JSONObject();
        try
        {
            scrollViewLayout.put("width","750rp");
            JSONObject commentsContent = new JSONObject();
            commentsContent.put("id",FOOTER_CELL_ID);
            commentsContent.put("type", ArticleBottomItemView.TAG);
            if(article != null) {
                Gson gson = new Gson();
                String articleJson = gson.toJson(article);
                commentsContent.put(ArticleBottomItemView.TAG, articleJson);
            }
            JSONArray footerItems=new JSONArray();
            footerItems.put(commentsContent);
            // The card type is stored as the string "8", not as a number.
            item.put("type",String.valueOf(8));
            item.put("align","bottom_right");
            item.put("showType","always");
            item.put("items",footerItems);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Card carrying only the author view type and no model data.
     */
    public JSONObject handleAuthorJson(){
        JSONObject authorJson = new JSONObject();
        try {
            authorJson.put("type", ArticleDetailAuthorView.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return authorJson;
    }

    /**
     * Content cell tagged with mArticleContentCellId. When the article is non-null, its Gson JSON
     * is stored under ArticleDetailContentView.TAG for that view to read.
     */
    public JSONObject handleContentJson(Article article){
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("id",mArticleContentCellId);
            contentJson.put("type", ArticleDetailContentView.TAG);
            if(article != null) {
                Gson gson = new Gson();
                String articleJson = gson.toJson(article);
                contentJson.put(ArticleDetailContentView.TAG, articleJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentJson;
    }

    /**
     * Divider card of type 0 whose only content is a 16rp-high style with a #f4f4f4 background.
     */
    public JSONObject handleDividerJson(){
        JSONObject dividerJson = new JSONObject();
        JSONObject signleStyle = new JSONObject();
        try {
            signleStyle.put("background-color","#f4f4f4");
            signleStyle.put("height","16rp");
            dividerJson.put("type", 0);
            dividerJson.put("style",signleStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dividerJson;
    }

    /**
     * Comment count cell. The count defaults to 0 for a null article and is stored as a string, so
     * 12 comments become "12".
     */
    public JSONObject handleCommentsNumJson(Article article){
        JSONObject commentsNumJson = new JSONObject();
        try {
            commentsNumJson.put("id",COMMENTS_NUM_CELL_ID);
            commentsNumJson.put("type", "PopItemTvView");
            int comment_num = 0;
            if(article != null) {
                comment_num = article.getComment_num();
            }
            commentsNumJson.put("commentsNum",String.valueOf(comment_num));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentsNumJson;
    }

    /**
     * One-column card with id mCommentsCardId whose items come from parseCommentsToJSONArray. If a
     * JSONException occurs, an empty object without id or items is returned instead.
     */
    public JSONObject handleCommentsJson(List<Comments> comments){
        JSONObject containerCardJson;
        try {
            containerCardJson = new JSONObject();
            containerCardJson.put("id",mCommentsCardId);
            containerCardJson.put("type", "container-oneColumn");
            JSONArray itemsJsonArray = parseCommentsToJSONArray(comments);
            containerCardJson.put("items", itemsJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return containerCardJson;
    }


    /**
     * Makes one cell per comment, with a prefixed id, the comment view type and the comment as
     * Gson JSON. A null or empty list yields a single spacer item, so the array is never empty.
     */
    public JSONArray parseCommentsToJSONArray(List<Comments> comments) {
        JSONArray jsonArray = new JSONArray();
        try {
            if(comments != null && comments.size() >0) {
                Gson gson = new Gson();
                JSONObject commentsParm;
                int count = comments.size();
                Comments model;
                for (int i = 0; i < count; i++) {
                    model = comments.get(i);
                    commentsParm = new JSONObject();
                    // Cell ids depend on model ids, so two comments with the same id get the same
                    // cell id.
                    String id = mComments_ID_PREFIX + model.getId();
                    commentsParm.put("id",id);
                    commentsParm.put("type",ArticleDetailCommontsView.TAG);
                    String commColumns = gson.toJson(model);
                    commentsParm.put(ArticleDetailCommontsView.TAG,commColumns);
                    jsonArray.put(commentsParm);
                }
            } else {
                JSONObject item = handleEmptyJson();
                jsonArray.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Load-more card with load "loadMore" and loadType 1. The local style object is never attached
     * to it.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject loadMoreJson = new JSONObject();
        JSONObject style = new JSONObject();
        try {
            loadMoreJson.put("load", "loadMore");
            loadMoreJson.put("loadType", 1);
            loadMoreJson.put("type", "container-oneColumn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loadMoreJson;
    }

    /**
     * Spacer item of type 0 with a 64-high style. If building fails, an empty object is returned
     * instead of null.
     */
    private JSONObject handleEmptyJson() {
        JSONObject item = null;
        try {
            JSONObject empty = new JSONObject();
            empty.put("height", 64);
            item = new JSONObject();
            item.put("type", 0);
            item.put("style", empty);
        } catch (JSONException ex) {
            ex.printStackTrace();
            item = new JSONObject();
        }
        return item;
    }
}
