/*
 * Builds the layout description for the matchmaking page as JSON blocks, each with a "type" naming
 * a view TAG or a container kind. getData puts four blocks in order: a cover image, a filter
 * header, a one-column list of enterprises, and a load-more marker. handleMatchmakerItemJson and
 * handlePersonalToJson both build that one-column list, from enterprises or from users, and give
 * it the same id. Each entity is serialized with Gson and stored under its view's TAG. Every
 * builder catches JSONException and still returns an object.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Enterprise;
import com.live.bean.UserInfo;
import com.live.utils.CommonUtils;
import com.live.view.FoundMatchmaketHeaderView;
import com.live.view.FoundMatchmaketItemView;
import com.live.view.SimpleImgView;
import com.live.view.UserItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundMatchmakerJson {
    /**
     * Id of the one-column list container; handleMatchmakerItemJson and handlePersonalToJson both
     * set it, so both lists have the same id.
     */
    public static final String MATCHMAKET_SPINNER = "matchmakerSpinner";

    private String[] imgUrlList = new String[]{"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387665&di=9440ac2bfb8a3f84d733de0b45f560cf&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2F562c11dfa9ec8a13aff433b3fa03918fa1ecc0f3.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387664&di=de9e9733409b01937fd0c61146cafc5d&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2F83025aafa40f4bfb0786420f0e4f78f0f7361813.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387657&di=8f05c74b3f03c15c216994f30fd9d276&imgtype=0&src=http%3A%2F%2Fa.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fb3b7d0a20cf431ad938e7b6c4636acaf2edd9802.jpg"};
    private String[] mTitleList = new String[]{"中国平安厦门分公司",
            "中国移动通信厦门分公司",
            "中国人民保险厦门分公司"};

    private String[] mIntroList = new String[]{"中国平安保险（集团）股份有限公司（以下简称“中国平安” ，“平安”，“公司”，“集团”）于1988年诞生于深圳蛇口，是中国第一家股份制保险企业，至今已经发展成为金融保险、银行、投资等金融业务为一体的整合、紧密、多元的综合金融服务集团。",
            "中国移动通信集团有限公司（China Mobile Communications Group Co.,Ltd，简称中国移动、CMCC）是按照国家电信体制改革的总体部署，于2000年4月20日成立的中央企业。",
            "中国人民保险集团股份有限公司（简称中国人保）是一家综合性保险（金融）公司，世界五百强之一，是世界上最大的保险公司之一，属中央金融企业， [1]  注册资本为306亿元人民币，在全球保险业中属于实力非常雄厚的公司。"};
    private String[] mNumList = new String[]{"67","156","201"};

    /**
     * Order matters: the page renders cover, filter header, enterprise list, then the load-more
     * block last.
     */
    public JSONArray getData(){
        JSONArray arrays = new JSONArray();
        arrays.put(handleMatchmakerCoverJson());
        arrays.put(handleMatchmakerSpinnerJson());
        arrays.put(getCompanyData());
        arrays.put(handleLoadMoreJson());
        return arrays;
    }

    public JSONObject getCompanyData(){
        // Passes null, so this always yields the list container holding only the empty-data
        // placeholder.
        return handleMatchmakerItemJson(null);
    }

    /**
     * 针对json格式的handle
     */
    public JSONObject handleMatchmakerCoverJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject style = new JSONObject();
            // The ratio is stored as a string; the cover keeps a fixed shape of about 1.786 width
            // per unit of height.
            style.put("aspectRatio", "1.786");
            jsonObject.put("type", SimpleImgView.TAG);
            // The cover comes from a bundled resource id (an int), not from a URL.
            jsonObject.put("drawableId", R.mipmap.bg_cover_match_maker);
            jsonObject.put("style",style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 脱单 筛选条件 json
     */
    public JSONObject handleMatchmakerSpinnerJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject style = new JSONObject();
            style.put("padding", "[8,0,8,0]");
            // The header block has no data payload, only its view type and padding.
            jsonObject.put("type",FoundMatchmaketHeaderView.TAG);
            jsonObject.put("style",style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject handleMatchmakerItemJson(List<Enterprise> enterprises){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            Gson gson = new Gson();

            // A null list and an empty list both take the placeholder branch, so the container
            // always has at least one item.
            if (enterprises != null && enterprises.size() > 0){
                for (int i = 0 ,size = enterprises.size(); i < size; i++){
                    JSONObject item = new JSONObject();
                    item.put("type",FoundMatchmaketItemView.TAG);
                    // Gson.toJson returns a String, so the enterprise is kept as JSON text inside
                    // the item, not as a nested object.
                    item.put(FoundMatchmaketItemView.TAG, gson.toJson(enterprises.get(i)));
                    items.put(item);
                }
            } else {
                // Placeholder view built by CommonUtils when there are no enterprises.
                items.put(CommonUtils.handleEmptyDataViewJson());
            }

            jsonObject.put("type","container-oneColumn");
            // The id goes on the container, not on the items, which carry no id.
            jsonObject.put("id",MATCHMAKET_SPINNER);
            jsonObject.put("items",items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 用户信息
     */
    public JSONObject handlePersonalToJson(List<UserInfo> infoList){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("id",MATCHMAKET_SPINNER);
            jsonObject.put("type", "container-oneColumn");

            Gson gson = new Gson();

            JSONArray items = new JSONArray();
            // One style object is reused by every user item, so all rows get the same white
            // background.
            JSONObject personalItemStyle = new JSONObject();
            personalItemStyle.put("background-color","#FFFFFF");

            if (infoList != null && infoList.size() > 0){
                int size = infoList.size();
                for (int i = 0; i < size; i++){
                    UserInfo userInfo = infoList.get(i);
                    JSONObject personalItem = new JSONObject();
                    personalItem.put("type",UserItemView.TAG);
                    // Each user is stored as a Gson JSON string under the user view's TAG.
                    personalItem.put(UserItemView.TAG,gson.toJson(userInfo));
                    personalItem.put("style",personalItemStyle);
                    items.put(personalItem);
                }
            }else {
                // With no users, the list holds the shared empty-data view instead.
                items.put(CommonUtils.handleEmptyDataViewJson());
            }
            jsonObject.put("items",items);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure the partly filled object is thrown away and an empty object is
            // returned instead.
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * 加载更多数据
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Marks this block as a load-more trigger of load type 1, with hasMore fixed to true.
            jsonObject.put("load", "loadMore");
            jsonObject.put("loadType", 1);
            jsonObject.put("hasMore", true);
            jsonObject.put("type", "container-oneColumn");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }
}
