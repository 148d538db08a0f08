/*
 * Builds the topics page layout as JSON blocks that pair a view TAG or container type with style
 * and data. getData calls every list builder with null, so the first render shows placeholders:
 * four empty hot-topic cells, a category bar holding only the synthetic "all" entry, an
 * empty-article item, and a load-more block. Callers can later call the same builders with real
 * lists to rebuild a section. Each section has its own id field. handleFloatButtonJson is not part
 * of getData and must be added to the page on its own.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Article;
import com.live.bean.ArticleCategory;
import com.live.bean.Topic;
import com.live.utils.CommonUtils;
import com.live.view.FloatActionBtn;
import com.live.view.FoundTopicCategoryView;
import com.live.view.FoundTopicHotHeaderView;
import com.live.view.FoundTopicHotItemView;
import com.live.view.FoundTopicItemView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundTopicJson {

    /**
     * Id of the two-column hot-topic container.
     */
    public String HOT_TOPIC_LAYOUT_ID = "hot_topic_layout_id";

    /**
     * Id of the category bar component.
     */
    public String ARTICLE_CLASSIFY_LAYOUT_ID = "article_classify_list_id";

    /**
     * Id of the one-column article list container.
     */
    public String ARTICLE_LAYOUT_ID = "article_list_id";

    /**
     * Prefix joined to each article's id to build per-item ids, for example "articleIdPrefix42"
     * for article 42.
     */
    public String ARTICLE_ID_PREFIX = "articleIdPrefix";

    /**
     * 获取发现页详细数据
     */
    public JSONArray getData(){
        // The four blocks are placed in render order, with load-more last so it sits below the
        // list.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleTopicHotJson(null));
        jsonArray.put(handleTopicCategoryJson(null));
        jsonArray.put(handleTopicJson(null));
        jsonArray.put(handleLoadMoreJson());
        return jsonArray;
    }

    /**
     * 热门话题
     */
    public JSONObject handleTopicHotJson(List<Topic> topics) {
        JSONObject rootHotJson = new JSONObject();
        JSONObject rootStyle = new JSONObject();
        JSONObject header = new JSONObject();
        JSONArray items = new JSONArray();
        try {
            JSONObject headerStyle = new JSONObject();
            // Padding, margin and gap values are strings of numbers that the layout engine reads.
            headerStyle.put("padding", "[8,0,0,0]");

            rootStyle.put("margin","[0,12,8,12]");
            // vGap and hGap space the two-column cells apart by 8 each way.
            rootStyle.put("vGap","8");
            rootStyle.put("hGap","8");

            header.put("type", FoundTopicHotHeaderView.TAG);
            header.put("style", headerStyle);

            JSONObject itemTopic2HotStyle = new JSONObject();
            // An aspectRatio of 2 makes each hot-topic cell twice as wide as it is tall; one style
            // object is shared by every cell.
            itemTopic2HotStyle.put("aspectRatio", "2");

            if (topics != null && topics.size() > 0) {
                Gson gson = new Gson();
                int size = topics.size();
                for (int i = 0; i < size; i++) {
                    JSONObject item = new JSONObject();
                    item.put("type", FoundTopicHotItemView.TAG);
                    // Each topic is stored as Gson JSON text under the hot item view's TAG.
                    item.put(FoundTopicHotItemView.TAG, gson.toJson(topics.get(i)));
                    item.put("style", itemTopic2HotStyle);

                    items.put(item);
                }
            } else {
                // 无数据时填充四个空占位项
                for (int i = 0 ; i < 4; i++){
                    // The placeholder cells have a type and style but no data key, so the view
                    // receives no topic to show.
                    JSONObject item = new JSONObject();
                    item.put("type", FoundTopicHotItemView.TAG);
                    item.put("style", itemTopic2HotStyle);

                    items.put(item);
                }
            }
            rootHotJson.put("id", HOT_TOPIC_LAYOUT_ID);
            rootHotJson.put("type", "container-twoColumn");
            // The header is nested inside the container, so it renders above the two columns as
            // part of this block.
            rootHotJson.put("header", header);
            rootHotJson.put("items", items);
            rootHotJson.put("style", rootStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootHotJson;
    }

    /**
     * 资讯分类
     */
    public JSONObject handleTopicCategoryJson(List<ArticleCategory> articleCategories) {
        JSONObject rootCategoryJson = new JSONObject();
        JSONObject rootStyle = new JSONObject();
        try {
            rootStyle.put("margin", "[0,0,0,8]");
            Gson gson = new Gson();
            // A new list is built so that the synthetic "all" category always comes first,
            // whatever the caller passes in.
            List<ArticleCategory> mArticleCategories = new ArrayList<>();
            ArticleCategory allArticleCategory = new ArticleCategory();
            // Id 0 with the name "全部资讯" stands for all articles; real categories follow it in
            // their given order.
            allArticleCategory.setId(0);
            allArticleCategory.setName("全部资讯");
            mArticleCategories.add(allArticleCategory);
            if (articleCategories != null && articleCategories.size() > 0){

                mArticleCategories.addAll(articleCategories);

            }
            rootCategoryJson.put("id", ARTICLE_CLASSIFY_LAYOUT_ID);
            rootCategoryJson.put("type", FoundTopicCategoryView.TAG);
            // The whole category list is serialized as one JSON string, so the bar is a single
            // component and not a container of items.
            rootCategoryJson.put(FoundTopicCategoryView.TAG, gson.toJson(mArticleCategories));
            rootCategoryJson.put("style", rootStyle);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rootCategoryJson;
    }

    /**
     * 最新话题
     */
    public JSONObject handleTopicJson(List<Article> articles) {
        JSONObject rootJson = new JSONObject();
        JSONObject rootStyle = new JSONObject();
        JSONObject itemStyle = new JSONObject();
        try {
            JSONArray items = new JSONArray();

            rootStyle.put("margin", "[0,0,0,8]");
            itemStyle.put("padding", "[2,0,6,0]");

            if (articles != null && articles.size() > 0){
                Gson gson = new Gson();
                int size = articles.size();
                for (int i = 0; i < size; i++) {
                    Article article = articles.get(i);
                    JSONObject item = new JSONObject();
                    // Per-article ids let a single article item be found later by prefix plus
                    // article id.
                    item.put("id",ARTICLE_ID_PREFIX + article.getId());
                    item.put("type", FoundTopicItemView.TAG);
                    item.put(FoundTopicItemView.TAG,gson.toJson(article));
                    item.put("style", itemStyle);
                    items.put(item);
                }
            }else {
                // This empty case uses CommonUtils.handleEmptyJson, a different placeholder from
                // the empty-data view used elsewhere.
                items.put(CommonUtils.handleEmptyJson());
            }

            rootJson.put("id",ARTICLE_LAYOUT_ID);
            rootJson.put("type", "container-oneColumn");
            rootJson.put("style", rootStyle);
            rootJson.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootJson;
    }

    /**
     * 添加悬浮按钮
     */
    public JSONObject handleFloatButtonJson(){
        JSONObject rootJson = new JSONObject();
        JSONObject rootStyle = new JSONObject();
        JSONArray items = new JSONArray();
        JSONObject floatButton = new JSONObject();
        JSONObject floatButtonStyle = new JSONObject();
        try {
            // Pins the float container to the bottom-right corner, offset by 16 on x and 20 on y,
            // and shows it at all times.
            rootStyle.put("align", "bottom_right");
            rootStyle.put("x", 16);
            rootStyle.put("y", 20);
            rootStyle.put("showType", "always");

            rootJson.put("type", "container-float");
            rootJson.put("style", rootStyle);

            floatButtonStyle.put("margin","[10,10,10,10]");

            floatButton.put("type", FloatActionBtn.TAG);
            // The button icon is a bundled drawable resource id.
            floatButton.put("imgRes", R.drawable.t_ic_file_edit);
            floatButton.put("style",floatButtonStyle);
            items.put(floatButton);
            rootJson.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootJson;
    }

    /**
     * 加载更多数据
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject loadJson = new JSONObject();
        JSONObject loadStyle = new JSONObject();
        try {
            loadStyle.put("margin", "[0,0,0,8]");

            // This load-more block uses the load name "loadMoreTest" and carries no hasMore flag,
            // unlike the other pages' load-more blocks.
            loadJson.put("load", "loadMoreTest");
            loadJson.put("loadType", 1);
            loadJson.put("style", loadStyle);
            loadJson.put("type", "container-oneColumn");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return loadJson;
    }

}
