/*
 * Builds the layout for the release screen: a header cell followed by a four-column image grid
 * filled from the files held by the ReleaseDynamicContent singleton. getData chooses the grid
 * builder by release type, using handleListToJSON for the multi-image types and handleSingleToJSON
 * for the single-image type. Both grids share one id, and getData adds at most one of them. Each
 * image slot is a SimpleImgView cell whose local_img_file is either an absolute path or an empty
 * string.
 */
package com.live.json;

import com.google.gson.Gson;
import com.live.bean.ReleaseTypeEnum;
import com.live.singleton.ReleaseDynamicContent;
import com.live.view.DynamicReleaseHeadView;
import com.live.view.SimpleImgView;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicReleaseJson {

    /**
     * Id shared by both grid builders.
     */
    public final String LIST_LAYOUT_ID = "list_layout_id";
    public final String LIST_LAYOUT_HEAD_ID = "list_layout_head_id";

    /**
     * DYNAMIC and TOPIC get the multi-image grid and REPORT gets the single-image grid. Any other
     * type, or null, yields only the header.
     */
    public JSONArray getData(ReleaseTypeEnum releaseType) {
        JSONArray json = new JSONArray();
        json.put(handleHeaderJson());

        if (releaseType == ReleaseTypeEnum.DYNAMIC || releaseType == ReleaseTypeEnum.TOPIC) {
            json.put(handleListToJSON(ReleaseDynamicContent.getInstance().getFiles()));
        } else if (releaseType == ReleaseTypeEnum.REPORT) {
            json.put(handleSingleToJSON(ReleaseDynamicContent.getInstance().getFiles()));
        }

        return json;
    }

    public JSONObject handleHeaderJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", LIST_LAYOUT_HEAD_ID);
            jsonObj.put("type", DynamicReleaseHeadView.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Lays out the picked files in a four-column grid. With fewer than four files, one extra empty
     * cell is appended after them; with four or more, no extra cell is added; with no files, a
     * single empty cell is emitted. Example: 2 files give 3 cells, 4 files give 4 cells and 0
     * files give 1 cell.
     */
    public JSONObject handleListToJSON(List<File> namesList) {

        try {
            JSONObject jsonOut = new JSONObject();
            JSONObject style = new JSONObject();

            jsonOut.put("id", LIST_LAYOUT_ID);
            jsonOut.put("type", "container-fourColumn");

            style.put("margin", "[8,16,8,16]");
            style.put("vGap", "4");
            style.put("hGap", "4");
            style.put("aspectRatio", "4");
            jsonOut.put("style", style);

            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();

            if (namesList != null && namesList.size() != 0) {

                if (namesList.size() < 4) {
                    for (int i = 0; i < namesList.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("type", SimpleImgView.TAG);
                        json.put("local_img_file", namesList.get(i).getAbsolutePath());
                        jsonArray.put(json);
                    }
                    // empty slot for adding another picture
                    JSONObject json = new JSONObject();
                    json.put("type", SimpleImgView.TAG);
                    json.put("local_img_file", "");
                    jsonArray.put(json);
                } else if (namesList.size() >= 4) {
                    for (int i = 0; i < namesList.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("type", SimpleImgView.TAG);
                        json.put("local_img_file", namesList.get(i).getAbsolutePath());
                        jsonArray.put(json);
                    }
                }
            } else {
                JSONObject json = new JSONObject();
                json.put("type", SimpleImgView.TAG);

                json.put("local_img_file", "");
                jsonArray.put(json);
            }


            jsonOut.put("items", jsonArray);

            return jsonOut;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


    /**
     * Same grid styling as handleListToJSON but shows at most one image. Only the first file is
     * used and any further files are ignored, and a null or empty list gives one empty cell.
     * Unlike the list version, no extra empty cell follows a chosen file.
     */
    public JSONObject handleSingleToJSON(List<File> namesList) {

        try {
            JSONObject jsonOut = new JSONObject();
            JSONObject style = new JSONObject();

            jsonOut.put("id", LIST_LAYOUT_ID);
            jsonOut.put("type", "container-fourColumn");

            style.put("margin", "[8,16,8,16]");
            style.put("vGap", "4");
            style.put("hGap", "4");
            style.put("aspectRatio", "4");
            jsonOut.put("style", style);

            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            if (namesList != null && namesList.size() != 0) {

                JSONObject json = new JSONObject();
                json.put("type", SimpleImgView.TAG);

                json.put("local_img_file", namesList.get(0).getAbsolutePath());
                jsonArray.put(json);

            } else {
                JSONObject json = new JSONObject();
                json.put("type", SimpleImgView.TAG);

                json.put("local_img_file", "");
                jsonArray.put(json);
            }

            jsonOut.put("items", jsonArray);

            return jsonOut;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


}
