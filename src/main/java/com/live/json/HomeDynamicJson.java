/*
 * Builds the JSON card descriptions for the home feed: a banner carousel, a ranking carousel with
 * its header, a section header, a two-column waterfall of dynamics, a floating button and a
 * load-more waterfall. Each handle method creates fresh JSONObjects. It sets a "type" that selects
 * the view and a "style" object whose values are mostly strings. It then puts each bean as a Gson
 * JSON string under a key named after the bean class or a view tag. testData chains these in
 * display order with null lists, so every list section falls back to its placeholder. Each method
 * catches and prints JSONException, then returns either an empty object or whatever was filled so
 * far.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.Banner;
import com.live.bean.Dynamic;
import com.live.bean.UserInfo;
import com.live.bean.UserNearby;
import com.live.view.EmptyDataView;
import com.live.view.FloatActionBtn;
import com.live.view.HomeLoveOpenHeaderView;
import com.live.view.HomeLoveRankHearderView;
import com.live.view.HomeLoveRankItemView;
import com.live.view.SimpleImgView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDynamicJson {

    //首页banner
    public String BANNER_ID = "banner_id";
    /**
     * Ids for the ranking carousel and the waterfall of dynamics; BANNER_ID is given to both the
     * single cover image card and the banner carousel.
     */
    public String RANK_TOP_LAYOUT_ID = "rank_top_layout_id";
    public String NEARBY_DYNAMIC_LAYOUT_ID = "nearby_dynamic_layout_id";

    /**
     * 假数据
     */
    public JSONArray testData(){
        // The order of the puts is the order of the sections. Every list argument is null, so the
        // banner gets one image item with an empty URL, the rank gets three blank items and the
        // waterfall gets the empty-data view.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleBannersJson(null,false));//首页轮播图
        jsonArray.put(handleLoveRankJson(null));//排行榜
        jsonArray.put(handleOpenLoveHeaderJson());//公开爱header
        jsonArray.put(handleOpenLoveJson(null));//公开爱布局
        jsonArray.put(handleFloatButtonJson());//悬浮按钮
        jsonArray.put(handleLoadMoreJson());//上拉加载
        return jsonArray;
    }

    /**
     * 首页封面 json
     */
    public JSONObject handleHomeCoverJson(Banner data){
        JSONObject itemJSON = new JSONObject();
        try {
            JSONObject styleJSON = new JSONObject();
            // The ratio is passed as the string "2", like most style values in this class.
            styleJSON.put("aspectRatio","2");

            itemJSON.put("id",BANNER_ID);
            itemJSON.put("type", SimpleImgView.TAG);//简单imgView
            itemJSON.put("imgUrl","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec" +
                    "=1543225626156&di=1c46bb7d84038712c7087e792a891de3&imgtype=0&src=http%3A%2F%2Fimgsrc" +
                    ".baidu.com%2Fimgad%2Fpic%2Fitem%2F1f178a82b9014a90f77b8b90a2773912b31bee52.jpg");
            // With null data the card still carries the fixed image, only without the bean; the
            // payload key is the simple class name, "Banner".
            if (null != data) {
                itemJSON.put(Banner.class.getSimpleName(), new Gson().toJson(data));
            }
            itemJSON.put("style",styleJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the partly filled object is returned, not an empty one.
        return itemJSON;
    }

    /**
     * 瀑布流上拉加载
     */
    public JSONArray handleLoadMore() {
        // Builds ten mock nearby users for one more page of the waterfall.
        List<UserNearby> userRoseList = new ArrayList<>();
        float[] ratios = {1,0.89f,1.1f,0.87f,0.92f,0.95f};
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            // The ratio is picked from the six values by a random number modulo the array length.
            // For example, nextInt returns 37, 37 % 6 = 1, and the cover ratio becomes 0.89.
            int imgIndex = random.nextInt(100);
            UserNearby bean = new UserNearby();
            bean.setCoverRatio(ratios[imgIndex%ratios.length]);
            // The avatar cycles through three fixed images by i % 3. Items 0, 3, 6 and 9 get the
            // first, items 1, 4 and 7 the second, and items 2, 5 and 8 the third.
            if (i%3==0) {
                bean.setHead("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387665" +
                        "&di=9440ac2bfb8a3f84d733de0b45f560cf&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com" +
                        "%2Fimage%2Fpic%2Fitem%2F562c11dfa9ec8a13aff433b3fa03918fa1ecc0f3.jpg");
            }else if (i%3==1) {
                bean.setHead("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387664" +
                        "&di=de9e9733409b01937fd0c61146cafc5d&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com" +
                        "%2Fimage%2Fpic%2Fitem%2F83025aafa40f4bfb0786420f0e4f78f0f7361813.jpg");
            }else {
                bean.setHead("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387657" +
                        "&di=8f05c74b3f03c15c216994f30fd9d276&imgtype=0&src=http%3A%2F%2Fa.hiphotos.baidu.com" +
                        "%2Fimage%2Fpic%2Fitem%2Fb3b7d0a20cf431ad938e7b6c4636acaf2edd9802.jpg");
            }
            userRoseList.add(bean);
        }
        //瀑布流数据
        JSONArray jsonArray = new JSONArray();
        Gson gson = new Gson();
        for (int i = 0; i < userRoseList.size(); i++) {
            UserNearby value = userRoseList.get(i);
            JSONObject object = new JSONObject();
            try {
                // Items get the same item type string used in handleOpenLoveJson, and each item
                // repeats the vGap 4 and hGap 6 from handleWaterFallStyle.
                object.put("type","HomeLoveOpenItemView");
                object.put("vGap","4");
                object.put("hGap","6");
                // The object is added before its payload is set. The array holds the same
                // reference, so the UserNearby put below still shows up in the returned array.
                jsonArray.put(object);

                object.put(UserNearby.class.getSimpleName(),gson.toJson(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * banner json
     */
    public JSONObject handleBannersJson(List<Banner> data,boolean scrollMargin) {
        // A carousel that loops, auto-scrolls with the value 4000, and draws centred page dots
        // inside the banner, 6 high, 5 apart, white by default and #22CDCE when active.
        try {
            JSONObject parent = new JSONObject();
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("indicatorMargin", "5");
            styleJSON.put("infinite", "true");
            styleJSON.put("autoScroll", "4000");
            styleJSON.put("indicatorRadius", "3");
            styleJSON.put("indicatorColor", "#22CDCE");
            styleJSON.put("defaultIndicatorColor", "#FFFFFF");
            styleJSON.put("indicatorGap", "5");
            styleJSON.put("indicatorHeight", "6");
            // When scrollMargin is true, the style gets a scroll margin of 2 on each side and
            // padding [8,2,8,2]; when false, those keys are left out.
            if (scrollMargin){
                styleJSON.put("scrollMarginRight","2");
                styleJSON.put("scrollMarginLeft","2");
                styleJSON.put("padding","[8,2,8,2]");
            }
            styleJSON.put("indicatorGravity", "center");
            styleJSON.put("indicatorPosition", "inside");
            styleJSON.put("hGap","20");
            styleJSON.put("itemRatio","3");

            parent.put("id",BANNER_ID);
            parent.put("type", "container-banner");
            parent.put("style", styleJSON);

            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            // Each banner becomes one image item that carries its own img_url and the whole bean
            // as JSON. Null or empty data gives a single image item with an empty URL, so the
            // carousel still has one page.
            if (null != data && data.size() > 0) {
                for (Banner banner : data) {
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type", SimpleImgView.TAG);
                    itemJSON.put("imgUrl", banner.getImg_url());
                    itemJSON.put(Banner.class.getSimpleName(),gson.toJson(banner));
                    jsonArray.put(itemJSON);
                }
            }else {
                JSONObject itemJSON = new JSONObject();
                itemJSON.put("type", SimpleImgView.TAG);//简单imgView
                itemJSON.put("imgUrl", "");
                jsonArray.put(itemJSON);
            }
            parent.put("items", jsonArray);

            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws; the caller then gets an empty object with no id or type.
        return new JSONObject();
    }

    /**
     * 排行榜json
     */
    public JSONObject handleLoveRankJson(List<UserInfo> userInfos) {
        // A carousel that neither loops nor auto-scrolls, with fully transparent indicator
        // colours. itemRatio 0.7 and pageRatio 0.33 are passed as strings.
        try {
            JSONObject parent = new JSONObject();
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("background-color","#FFFFFF");
            styleJSON.put("indicatorMargin", "5");
            styleJSON.put("infinite", "false");
            styleJSON.put("autoScroll", "0");
            styleJSON.put("indicatorRadius", "3.5");
            styleJSON.put("indicatorColor", "#00000000");
            styleJSON.put("defaultIndicatorColor", "#00000000");
            styleJSON.put("indicatorGap", "5");
            styleJSON.put("indicatorHeight", "7");
            styleJSON.put("indicatorGravity", "center");
            styleJSON.put("indicatorPosition", "inside");
            styleJSON.put("itemRatio","0.7");
            styleJSON.put("pageRatio","0.33");

            //头部
            JSONObject headerJSON = new JSONObject();
            // The header is a separate card nested in the container, with the header view tag used
            // as both its type and its id.
            JSONObject headerStyleJSON = new JSONObject();
            headerStyleJSON.put("padding","[8,0,0,0]");
            headerJSON.put("style",headerStyleJSON);
            headerJSON.put("type",HomeLoveRankHearderView.TAG);
            headerJSON.put("id",HomeLoveRankHearderView.TAG);

            parent.put("id",RANK_TOP_LAYOUT_ID);
            parent.put("type","container-banner");
            parent.put("style",styleJSON);
            parent.put("header",headerJSON);


            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            // index is 1-based, so the first UserInfo is rank 1. The bean is stored under the item
            // view's tag rather than under the class name.
            if (null != userInfos && userInfos.size() > 0) {
                for (int i = 0; i < userInfos.size(); i++) {
                    UserInfo value = userInfos.get(i);
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type",HomeLoveRankItemView.TAG);
                    itemJSON.put("index",(i+1));
                    itemJSON.put(HomeLoveRankItemView.TAG,gson.toJson(value));
                    jsonArray.put(itemJSON);
                }
            }else {
                // With no users, three typed items with no payload are emitted, giving three
                // placeholder slots.
                for (int i = 0; i < 3; i++) {
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type",HomeLoveRankItemView.TAG);
                    jsonArray.put(itemJSON);
                }
            }
            parent.put("items", jsonArray);

            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * 公开爱header
     */
    public JSONObject handleOpenLoveHeaderJson() {
        // A plain section header card whose id and type both use the header view tag, with top
        // padding 8 on a grey background.
        JSONObject headerJSON = new JSONObject();
        try {
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("padding","[8,0,0,0]");
            styleJSON.put("background-color","#f4f4f4");

            headerJSON.put("id",HomeLoveOpenHeaderView.TAG);
            headerJSON.put("style",styleJSON);
            headerJSON.put("type",HomeLoveOpenHeaderView.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headerJSON;
    }

    /**
     * 悬浮按钮json
     */
    public JSONObject handleFloatButtonJson() {
        // A float container aligned bottom_right with x 16 and y 20 given as numbers and showType
        // always. It holds one button item with a margin of 10 on every side.
        JSONObject rootView = new JSONObject();
        JSONObject styleJSON = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject itemJSON = new JSONObject();
        JSONObject childStyle = new JSONObject();
        try {
            styleJSON.put("align", "bottom_right");
            styleJSON.put("x", 16);
            styleJSON.put("y", 20);
            styleJSON.put("showType","always");

            rootView.put("type", "container-float");
            rootView.put("style", styleJSON);

            childStyle.put("margin","[10,10,10,10]");
            itemJSON.put("type", FloatActionBtn.TAG);
            itemJSON.put("style",childStyle);

            jsonArray.put(itemJSON);
            rootView.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * 上拉加载数据
     */
    public JSONObject handleLoadMoreJson() {
        // A waterfall container with no items that marks a load-more source: load is "loadMore",
        // loadType is 1 and hasMore is true. It uses the same waterfall style as
        // handleOpenLoveJson, so its items get the same columns and gaps.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject styleJSON = handleWaterFallStyle();
            jsonObject.put("load","loadMore");
            jsonObject.put("loadType",1);
            jsonObject.put("hasMore",true);
            jsonObject.put("type","container-waterfall");
            jsonObject.put("style",styleJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 瀑布流json
     */
    public JSONObject handleOpenLoveJson(List<Dynamic> data) {
        try {
            JSONObject parent = new JSONObject();
            JSONObject styleJSON = handleWaterFallStyle();

            parent.put("id",NEARBY_DYNAMIC_LAYOUT_ID);
            parent.put("type", "container-waterfall");
            parent.put("style", styleJSON);

            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            // Each Dynamic is stored under the key "HomeLoveOpenItemView", the same string as its
            // type. Null or empty data yields one empty-data view instead.
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    Dynamic dynamic = data.get(i);
                    JSONObject itemJSON = new JSONObject();
                    itemJSON.put("type", "HomeLoveOpenItemView");
                    itemJSON.put("HomeLoveOpenItemView", gson.toJson(dynamic));
                    jsonArray.put(itemJSON);
                }
            }else {
                jsonArray.put(handleEmptyDataViewJson());
            }
            parent.put("items", jsonArray);

            return parent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The empty-state card for the waterfall, with its height fixed at the string "500rp".
     */
    private JSONObject handleEmptyDataViewJson() {
        try {
            JSONObject styleJSON = new JSONObject();
            styleJSON.put("height", "500rp");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", EmptyDataView.TAG);
            jsonObject.put("style",styleJSON);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Shared by the waterfall and the load-more container, so both get two columns, padding
     * [0,6,8,6] and the same gaps. column is put as a number, while the other values are strings.
     */
    private JSONObject handleWaterFallStyle(){
        JSONObject styleJSON = new JSONObject();
        try {
            styleJSON.put("background-color", "#FFFFFF");
            styleJSON.put("padding", "[0,6,8,6]");
            styleJSON.put("column", 2);
            styleJSON.put("gap", "4");
            styleJSON.put("vGap", "4");
            styleJSON.put("hGap", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return styleJSON;
    }
}
