/*
 * Builds mock data for the chat message list: one single-column container with a header card and
 * ten chat items. Each item serializes a new MessageChat bean to a JSON string under the item
 * view's tag.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.MessageChat;
import com.live.view.MessageChatHearderView;
import com.live.view.MessageChatItemView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageChatJson {

    /**
     * Three sample image URLs, given in order to the first three chat items.
     */
    private String imgUrlList[] = {
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387665" +
            "&di=9440ac2bfb8a3f84d733de0b45f560cf&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2F562c11dfa9ec8a13aff433b3fa03918fa1ecc0f3.jpg"
            ,"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387664" +
            "&di=de9e9733409b01937fd0c61146cafc5d&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2F83025aafa40f4bfb0786420f0e4f78f0f7361813.jpg"
            ,"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542602387657" +
            "&di=8f05c74b3f03c15c216994f30fd9d276&imgtype=0&src=http%3A%2F%2Fa.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fb3b7d0a20cf431ad938e7b6c4636acaf2edd9802.jpg"};

    public JSONArray getData() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(handleMessageChatJson());
        return jsonArray;
    }

    public JSONObject handleMessageChatJson() {
        try {
            JSONObject jsonObject = new JSONObject();

            // The container's id is the same string as its type.
            jsonObject.put("id","container-oneColumn");
            jsonObject.put("type","container-oneColumn");
            JSONObject headJson = new JSONObject();
            headJson.put("type", MessageChatHearderView.TAG);
            jsonObject.put("header",headJson);

            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < 10; i++) {
                MessageChat chat = new MessageChat();
                // Only items 0 to 2 get an image, since the array has three entries; setImgUrl is
                // not called for items 3 to 9.
                if (i<imgUrlList.length) {
                    chat.setImgUrl(imgUrlList[i]);
                }
                Gson gson = new Gson();
                JSONObject viewJson = new JSONObject();
                viewJson.put("type",MessageChatItemView.TAG);
                String json = gson.toJson(chat);
                viewJson.put(MessageChatItemView.TAG,json);

                jsonArray.put(viewJson);
            }
            jsonObject.put("items",jsonArray);

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the caller gets an empty object, so getData then holds one empty
        // entry.
        return new JSONObject();
    }
}
