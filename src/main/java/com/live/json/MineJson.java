/*
 * Builds the JSON layout descriptions for a set of account pages, each an ordered JSONArray of
 * cards that the page renders from top to bottom. Every public page builder calls the handle*
 * helpers in a fixed order: usually a sticky toolbar, sometimes a header card, then one list
 * container, and usually a load-more footer. The list helpers take a bean list; the page builders
 * pass null, so at build time the list holds only a placeholder item. Each list item stores its
 * bean as a Gson JSON string under a key equal to its view type tag. Every helper catches
 * JSONException, prints it, and returns whatever object it had built or an empty one, so callers
 * never see the exception.
 */
package com.live.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.bean.ImFriend;
import com.live.bean.Merchant;
import com.live.bean.MineLover;
import com.live.bean.MineMoney;
import com.live.bean.PairInfo;
import com.live.bean.UserInfo;
import com.live.bean.VipPackage;
import com.live.utils.CommonUtils;
import com.live.view.CooperativeMerchantView;
import com.live.view.FloatActionBtn;
import com.live.view.FooterCommitItemView;
import com.live.view.FriendsItemView;
import com.live.view.MineDynamicFooterView;
import com.live.view.MineDynamicItemView;
import com.live.view.MineLoverItemView;
import com.live.view.MineLoverRecordItemView;
import com.live.view.MineMoneyHeadView;
import com.live.view.MineMoneyItemView;
import com.live.view.MinePairItemView;
import com.live.view.PhoneContactItemView;
import com.live.view.ReferrerInfoItemView;
import com.live.view.SearchToolbarView;
import com.live.view.SimpleImgView;
import com.live.view.SimpleTextView;
import com.live.view.SupportMoneyRecordView;
import com.live.view.TemplateTvHeaderView;
import com.live.view.ToolbarView;
import com.live.view.UserCenterItemView;
import com.live.view.UserImItemView;
import com.live.view.UserItemStateView;
import com.live.view.UserItemView;
import com.live.view.VipPackageHeaderView;
import com.live.view.VipPackageItemView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineJson {
    /**
     * Combined with each package id to form the item id in handleVipPackageList; for example, id 7
     * yields "vip_package_id_prefix7".
     */
    public static final String VIP_PACKAGE_ID_PREFIX = "vip_package_id_prefix";
    /**
     * Every list container built here gets this same id, whatever its item type, so each page's
     * list card carries one fixed id.
     */
    public static final String LIST_LAYOUT_ID = "list_layout_id";
    /**
     * Fixed id of the card built by handleMineMoneyHeadJson.
     */
    public static final String MINE_MONEY_ID = "mine_money_id";

    /**
     * Put before a bean id to form item ids for dynamics, black-list entries and referee records
     * alike; for example, id 12 gives "Dynamic12". It is public and not final, so changing it on
     * an instance alters ids built by later calls.
     */
    public String idPrefix = "Dynamic";
    /**
     * Put before a dynamic's id to form the id of its comment footer card, so it never collides
     * with the item id that uses idPrefix.
     */
    public String idPrefix_Comment = "comment_layout";

    //banner
    public String idPrefix_Banner = "banner_layout";

    /**
     * Money page in order: toolbar, balance head built with an empty money string, money list
     * given null (so only the empty-data placeholder), load-more footer.
     */
    public JSONArray getMineMoneyData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleMineMoneyHeadJson(""));
        dataArray.put(handleMineMoneyList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Toolbar without a menu, then the recommended user list with its placeholder, then the
     * footer.
     */
    public JSONArray getRecommendedData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleRecommendUserList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Same list and footer as the recommended pages, but with no toolbar card.
     */
    public JSONArray getMineGoodsData() {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleRecommendUserList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Same as the single-argument version, except resId reaches the toolbar card as its "menu"
     * value.
     */
    public JSONArray getRecommendedData(String title, int resId) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title, resId));
        dataArray.put(handleRecommendUserList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * No toolbar; the generic list builder uses UserItemView.TAG as both item type and data key.
     */
    public JSONArray getLoveUserData() {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleListToJSON(null, UserItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Five cards: toolbar, a one-column block with the QR entry row, an icon-and-title header, the
     * merchant list, and the footer. With a null list, the merchant list falls back to
     * CommonUtils.handleEmptyJson rather than the empty-data view.
     */
    public JSONArray getMineQrCodeData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleMineQrCodeHeadData());
        dataArray.put(handleHeaderJson(R.drawable.l_ic_merchant, "合作商户"));
        dataArray.put(handleCooperativeMerchantList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The floating button card is placed second, after the toolbar and before the dynamic list, so
     * the list is not the second card on this page.
     */
    public JSONArray getMineDynamicData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleFloatButtonJson());
        dataArray.put(handleDynamicJson(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The toolbar gets a menu resource, and the list items use MineLoverItemView.TAG.
     */
    public JSONArray getMineLoverData(String title, int resId) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title, resId));
        dataArray.put(handleListToJSON(null, MineLoverItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Record list with its placeholder, built through the generic list builder.
     */
    public JSONArray getMineLoverRecordData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleListToJSON(null, MineLoverRecordItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Unlike the other page builders, this passes the caller's list, so the items appear at once;
     * a null or empty list still gives the placeholder.
     */
    public JSONArray getMineLoverSelectData(String title, List<MineLover> data) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleListToJSON(data, MineLoverItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Support-money records use the generic list with SupportMoneyRecordView.TAG.
     */
    public JSONArray getSupportMoneyRecordData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleListToJSON(null, SupportMoneyRecordView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Builds a floating container anchored bottom_right with offsets x 16 and y 20, shown always,
     * holding exactly one FloatActionBtn item.
     */
    public JSONObject handleFloatButtonJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        JSONObject item = new JSONObject();
        JSONObject item_style = new JSONObject();
        try {
            style.put("align", "bottom_right");
            style.put("x", 16);
            style.put("y", 20);
            style.put("showType", "always");

            jsonObject.put("type", "container-float");
            jsonObject.put("style", style);

            // Margins and paddings in these styles are strings holding four bracketed numbers, not
            // JSON arrays; the same form is used throughout this class.
            item_style.put("margin", "[10,10,10,10]");
            item.put("type", FloatActionBtn.TAG);
            item.put("style", item_style);

            jsonArray.put(item);

            jsonObject.put("items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * VIP page: toolbar with menu, cover card, package list. Unlike most pages here, it adds no
     * load-more footer.
     */
    public JSONArray getVipPackageData(String title, int resId) {

        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title, resId));
        dataArray.put(handleVipPackageCoverJson());
        dataArray.put(handleVipPackageList(null));
        return dataArray;
    }

    /**
     * The cover's id and type are both VipPackageHeaderView.TAG, and its aspect ratio is passed as
     * the string "1.786".
     */
    public JSONObject handleVipPackageCoverJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject styleObject = new JSONObject();
            styleObject.put("aspectRatio", "1.786");
            jsonObject.put("id", VipPackageHeaderView.TAG);
            jsonObject.put("type", VipPackageHeaderView.TAG);
            jsonObject.put("style", styleObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Each Dynamic becomes three consecutive cards: the item, its image grid, and its comment
     * footer. So n dynamics yield 3n items; for example, 2 dynamics give 6. A null or empty list
     * gives one empty-data placeholder. If a JSONException is thrown, an empty object is returned
     * in place of a partial container.
     */
    public JSONObject handleDynamicJson(List<Dynamic> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();
            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            JSONArray dataArray = new JSONArray();
            Gson gson = new Gson();
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    Dynamic bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    // Ids take the form idPrefix + id; the grid and footer of the same dynamic use
                    // their own prefixes with the same id.
                    itemJson.put("id", idPrefix + bean.getId());
                    itemJson.put("type", MineDynamicItemView.TAG);
                    // The whole bean is stored as a JSON string, not a nested object, under a key
                    // named after the item type.
                    itemJson.put(MineDynamicItemView.TAG, gson.toJson(bean));
                    dataArray.put(itemJson);

                    // Adding the grid and footer right after the item keeps each dynamic's three
                    // cards adjacent and in a fixed order.
                    dataArray.put(handleGridItemView(bean));
                    dataArray.put(handleCommentItemView(bean));
                }
                tempConversation.put("items", dataArray);
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
                tempConversation.put("items", dataArray);
            }
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Builds a scroll container of the dynamic's images. A null dynamic gives
     * CommonUtils.handleEmptyJson, so the caller always gets an object to add.
     */
    private JSONObject handleGridItemView(Dynamic data) {

        if (data != null) {
            List<String> imageList = data.getImg();
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject();

            try {
                JSONObject style = new JSONObject();
                // Default style: 180rp square pages, small gaps, indicator disabled. The branches
                // below override size and column values by image count.
                style.put("indicatorMargin", "5");
                style.put("scrollMarginLeft", "60");
                style.put("padding", "[0,16,0,16]");

                style.put("hGap", "2");
                style.put("vGap", "4");
                style.put("indicatorGap", "2");
                style.put("indicatorHeight", "1.5");
                style.put("indicatorGravity", "center");
                style.put("hasIndicator", false);
                style.put("pageWidth", "180rp");
                style.put("pageHeight", "180rp");
                // Starts with one column per image. A null image list leaves maxCols unset, and an
                // empty list sets it to 0 with no items.
                if (imageList != null) {
                    style.put("maxCols", imageList.size());
                }
                JSONArray jsonArray = new JSONArray();
                if (imageList != null) {
                    int sizeOfImage = imageList.size();
                    // Every image card carries the entire dynamic serialised again, plus a flag:
                    // single_space when there is exactly one image, isNineSpaces otherwise.
                    for (String img : imageList) {
                        JSONObject imageObj = new JSONObject();
                        imageObj.put("type", SimpleImgView.TAG);
                        imageObj.put("imgUrl", img);
                        if (sizeOfImage == 1) {
                            imageObj.put("single_space", true);
                        } else {
                            imageObj.put("isNineSpaces", true);
                        }
                        imageObj.put(SimpleImgView.TAG, gson.toJson(data));
                        jsonArray.put(imageObj);
                    }

                    // Layout by count: 1 image gives a 250rp by 280rp page; 4 give a 2 by 2 grid;
                    // more than 4 give 3 columns; 2 or 3 keep maxCols equal to the count. For
                    // example, 6 images give 3 columns and 3 images also give 3.
                    if (sizeOfImage == 1) {
                        style.put("pageWidth", "250rp");
                        style.put("pageHeight", "280rp");
                    } else if (sizeOfImage == 4) {
                        style.put("maxCols", 2);
                        style.put("maxRows", 2);
                    } else if (sizeOfImage > 4) {
                        style.put("maxCols", 3);
                    }
                }

                // Items are put before id, type and style, so a failure between these puts returns
                // an object with items but no type.
                jsonObject.put("items", jsonArray);

                jsonObject.put("id", idPrefix_Banner + data.getId());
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
     * Footer card for a dynamic, carrying the serialised bean; a null dynamic gives
     * CommonUtils.handleEmptyJson.
     */
    private JSONObject handleCommentItemView(Dynamic data) {

        if (data != null) {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", idPrefix_Comment + data.getId());
                jsonObject.put("type", MineDynamicFooterView.TAG);
                jsonObject.put(MineDynamicFooterView.TAG, gson.toJson(data));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        } else {
            return CommonUtils.handleEmptyJson();
        }
    }

    /**
     * Pair page: toolbar, pair list placeholder, footer.
     */
    public JSONArray getMinePairData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleMinePairList(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The money string is stored exactly as given, even an empty one. The card's aspect ratio is
     * the string "1.637".
     */
    public JSONObject handleMineMoneyHeadJson(String money) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject styleObject = new JSONObject();
            styleObject.put("aspectRatio", "1.637");
            jsonObject.put("id", MINE_MONEY_ID);
            jsonObject.put("style", styleObject);
            jsonObject.put("money", money);
            jsonObject.put("type", MineMoneyHeadView.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * The toolbar is given the R.menu.menu_search menu. The list items are plain text views.
     */
    public JSONArray getProfessionData(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title, R.menu.menu_search));
        dataArray.put(handleListToJSON(null, SimpleTextView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The search toolbar takes the place of the titled toolbar. The list and footer match
     * getProfessionData.
     */
    public JSONArray getSearchProfessionData(String hintText) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleSearchToolbarJson(hintText));
        dataArray.put(handleListToJSON(null, SimpleTextView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The school picker uses a fixed search hint and text list items.
     */
    public JSONArray getSchoolData() {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleSearchToolbarJson("毕业学校"));
        dataArray.put(handleListToJSON(null, SimpleTextView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Staff search shows user items under a search toolbar.
     */
    public JSONArray searchEnterpriseStaff(String hintText) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleSearchToolbarJson(hintText));
        dataArray.put(handleListToJSON(null, UserItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Referrer search uses a fixed hint and ReferrerInfoItemView items.
     */
    public JSONArray chooseReferrerlData() {
        JSONArray dataArray = new JSONArray();

        dataArray.put(handleSearchToolbarJson("输入昵称或者手机号"));
        dataArray.put(handleListToJSON(null, ReferrerInfoItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Friend search uses a fixed hint and FriendsItemView items.
     */
    public JSONArray getRongyunFriendsData() {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleSearchToolbarJson("搜索好友"));
        dataArray.put(handleListToJSON(null, FriendsItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * The toolbar is wrapped as the only item of a container-sticky card with sticky "start", not
     * added to the page directly.
     */
    public JSONObject handleToolbarJson(String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject toolbar = new JSONObject();
            toolbar.put("type", ToolbarView.TAG);
            toolbar.put("title", title);

            JSONArray itemArray = new JSONArray();
            itemArray.put(toolbar);

            jsonObject.put("type", "container-sticky");
            jsonObject.put("sticky", "start");
            jsonObject.put("items", itemArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same wrapper as the single-argument version, plus the "menu" key holding the given resource
     * id.
     */
    public JSONObject handleToolbarJson(String title, int resId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject toolbar = new JSONObject();
            toolbar.put("type", ToolbarView.TAG);
            toolbar.put("menu", resId);
            toolbar.put("title", title);

            JSONArray itemArray = new JSONArray();
            itemArray.put(toolbar);

            jsonObject.put("type", "container-sticky");
            jsonObject.put("sticky", "start");
            jsonObject.put("items", itemArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses the same sticky wrapper around a search toolbar. A null or empty hintText leaves the
     * "hintText" key out entirely rather than storing an empty value.
     */
    public JSONObject handleSearchToolbarJson(String hintText) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject toolbar = new JSONObject();
            toolbar.put("type", SearchToolbarView.TAG);
            if (!TextUtils.isEmpty(hintText)) {
                toolbar.put("hintText", hintText);
            }

            JSONArray itemArray = new JSONArray();
            itemArray.put(toolbar);

            jsonObject.put("type", "container-sticky");
            jsonObject.put("sticky", "start");
            jsonObject.put("items", itemArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Header card holding an icon resource id and a title, with 8 of padding on the first side
     * only.
     */
    public JSONObject handleHeaderJson(int drawableId, String title) {
        JSONObject jsonObject = new JSONObject();
        JSONObject style = new JSONObject();
        try {

            style.put("padding", "[8,0,0,0]");

            jsonObject.put("type", TemplateTvHeaderView.TAG);
            jsonObject.put("drawableId", drawableId);
            jsonObject.put("title", title);
            jsonObject.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A one-column container with a single UserCenterItemView row 150rp tall. The row has a fixed
     * title, the QR drawable as subtitleSrc and a grey background.
     */
    private JSONObject handleMineQrCodeHeadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject styleObj = new JSONObject();
            styleObj.put("padding", "[8,0,8,0]");

            styleObj.put("background-color", "#f5f5f5");
            styleObj.put("height", "150rp");

            JSONArray array = new JSONArray();

            JSONObject headObj = new JSONObject();
            headObj.put("type", UserCenterItemView.TAG);

            headObj.put("title", "我的二维码");
            headObj.put("subtitleSrc", R.drawable.l_ic_qr_code);
            headObj.put("style", styleObj);

            array.put(headObj);
            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * One style JSONObject instance is shared by every item, so all items point to the same
     * white-background style object.
     */
    public JSONObject handleRecommendUserList(List<UserInfo> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();
            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("background-color", "#FFFFFF");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    UserInfo bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("type", UserItemView.TAG);
                    itemJson.put(UserItemView.TAG, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Same pattern as the user list, with MineMoneyItemView items and a shared white style.
     */
    public JSONObject handleMineMoneyList(List<MineMoney> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();
            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("background-color", "#FFFFFF");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    MineMoney bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("type", MineMoneyItemView.TAG);
                    itemJson.put(MineMoneyItemView.TAG, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The container gets a numeric vGap of 8. Items get a transparent background and padding. An
     * empty or null list gives CommonUtils.handleEmptyJson rather than the empty-data view.
     */
    public JSONObject handleMinePairList(List<PairInfo> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();

            JSONObject listStyle = new JSONObject();
            listStyle.put("vGap", 8);

            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            tempConversation.put("style", listStyle);
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("background-color", "#00000000");
            style.put("padding", "[10,12,2,12]");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    PairInfo bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("type", MinePairItemView.TAG);
                    itemJson.put(MinePairItemView.TAG, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }
            } else {
                dataArray.put(CommonUtils.handleEmptyJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The container has a 16 margin and gaps of "8", given as strings here. Items get an 8 bottom
     * margin.
     */
    public JSONObject handleVipPackageList(List<VipPackage> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();

            JSONObject listStyle = new JSONObject();
            listStyle.put("margin", "[16,16,16,16]");
            listStyle.put("vGap", "8");
            listStyle.put("hGap", "8");

            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            tempConversation.put("style", listStyle);
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("margin", "[0,0,8,0]");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    VipPackage bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    // Item id is VIP_PACKAGE_ID_PREFIX followed by the package id.
                    itemJson.put("id", VIP_PACKAGE_ID_PREFIX + bean.getId());
                    itemJson.put("type", VipPackageItemView.TAG);
                    itemJson.put(VipPackageItemView.TAG, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }

                // The commit footer is appended after the packages only when the list is
                // non-empty. A null or empty list gives just the empty placeholder, with no
                // footer.
                JSONObject footer = new JSONObject();
                footer.put("type", FooterCommitItemView.TAG);
                dataArray.put(footer);
            } else {
                dataArray.put(CommonUtils.handleEmptyJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Generic list builder on a raw List. Each element, of any class, is serialised by Gson, and
     * typeName serves as both the item type and the data key. For example, three beans with
     * typeName SimpleTextView.TAG give three SimpleTextView items sharing one white style object.
     */
    public JSONObject handleListToJSON(List dataList, String typeName) {
        try {
            JSONObject tempConversation = new JSONObject();
            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("background-color", "#FFFFFF");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    Object bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("type", typeName);
                    itemJson.put(typeName, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Merchant items use CooperativeMerchantView.TAG. An empty or null list gives
     * CommonUtils.handleEmptyJson, not the empty-data view.
     */
    public JSONObject handleCooperativeMerchantList(List<Merchant> dataList) {
        try {
            JSONObject tempConversation = new JSONObject();
            tempConversation.put("id", LIST_LAYOUT_ID);
            tempConversation.put("type", "container-oneColumn");
            Gson gson = new Gson();
            JSONArray dataArray = new JSONArray();
            JSONObject style = new JSONObject();
            style.put("background-color", "#FFFFFF");
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    Merchant bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("type", CooperativeMerchantView.TAG);
                    itemJson.put(CooperativeMerchantView.TAG, gson.toJson(bean));
                    itemJson.put("style", style);
                    dataArray.put(itemJson);
                }
            } else {
                dataArray.put(CommonUtils.handleEmptyJson());
            }
            tempConversation.put("items", dataArray);
            return tempConversation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /*
     * black list
     */
    public JSONArray getBlackListData(String title) {
        // Black-list page: toolbar, black-list container with its placeholder, footer.
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleBlackListJson(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Black-list items get idPrefix-based ids and no style object. A null or empty list gives the
     * empty-data placeholder.
     */
    public JSONObject handleBlackListJson(List<ImFriend> dataList) {
        try {
            JSONObject itemJsonObj = new JSONObject();
            itemJsonObj.put("id", LIST_LAYOUT_ID);
            itemJsonObj.put("type", "container-oneColumn");

            JSONArray dataArray = new JSONArray();
            Gson gson = new Gson();
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    ImFriend bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("id", idPrefix + bean.getId());
                    itemJson.put("type", UserImItemView.TAG);
                    itemJson.put(UserImItemView.TAG, gson.toJson(bean));
                    dataArray.put(itemJson);
                }
                itemJsonObj.put("items", dataArray);
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
                itemJsonObj.put("items", dataArray);
            }
            return itemJsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Referee application page: toolbar, record list placeholder, footer.
     */
    public JSONArray applyToBeAReferee(String title) {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleToolbarJson(title));
        dataArray.put(handleApplyRefereeRecordListJson(null));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Records use UserItemStateView.TAG and set swipe_enable true on every item; otherwise the
     * same as the black-list builder.
     */
    public JSONObject handleApplyRefereeRecordListJson(List<ImFriend> dataList) {
        try {
            JSONObject itemJsonObj = new JSONObject();
            itemJsonObj.put("id", LIST_LAYOUT_ID);
            itemJsonObj.put("type", "container-oneColumn");
            JSONArray dataArray = new JSONArray();
            Gson gson = new Gson();
            if (dataList != null && dataList.size() > 0) {
                int size = dataList.size();
                for (int pos = 0; pos < size; pos++) {
                    ImFriend bean = dataList.get(pos);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("id", idPrefix + bean.getId());
                    itemJson.put("type", UserItemStateView.TAG);
                    itemJson.put("swipe_enable", true);
                    itemJson.put(UserItemStateView.TAG, gson.toJson(bean));
                    dataArray.put(itemJson);
                }
                itemJsonObj.put("items", dataArray);
            } else {
                dataArray.put(CommonUtils.handleEmptyDataViewJson());
                itemJsonObj.put("items", dataArray);
            }
            return itemJsonObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * The contact list has no toolbar, only the phone-contact list and the footer.
     */
    public JSONArray contactArrayJson() {
        JSONArray dataArray = new JSONArray();
        dataArray.put(handleListToJSON(null, PhoneContactItemView.TAG));
        dataArray.put(handleLoadMoreJson());
        return dataArray;
    }

    /**
     * Builds the load-more footer container.
     */
    private JSONObject handleLoadMoreJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // The footer has no items of its own, only a "load" value of "loadMore" and a loadType
            // of 1 on a one-column container.
            jsonObject.put("load", "loadMore");
            jsonObject.put("loadType", 1);
            jsonObject.put("type", "container-oneColumn");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds a placeholder object of type 0 with a style height of 56. If building it fails, it
     * returns an empty object.
     */
    private JSONObject handleEmptyJson() {
        try {
            JSONObject innerStyle = new JSONObject();
            innerStyle.put("height", 56);

            JSONObject emptyJson = new JSONObject();
            emptyJson.put("type", 0);
            emptyJson.put("style", innerStyle);

            return emptyJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}
