/*
 * An image cell that picks its picture from the first of several cell params present: imgUrl, then
 * drawableId, then local_img_file, else a default drawable. For a URL it resets scale type and
 * background, applies the isNineSpaces and single_space flags, sets the aspect ratio from the URL
 * or the cell style, and loads the joined URL through CommonUtils. A local file is loaded by Glide
 * with a camera placeholder. Clicks on the image are always forwarded to the cell.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.live.R;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.util.Utils;

public class SimpleImgView extends RatioImageView {

    public static final String TAG = SimpleImgView.class.getSimpleName();
    public static final String TAG_LIST = "imageList";
    public static final String LOCAL_IMG_FILE = "local_img_file";
    public static final String TAG_NINE_SPACES = "isNineSpaces";
    public static final String TAG_SINGLE_SPACES = "single_space";


    public SimpleImgView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public SimpleImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public SimpleImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_XY);
    }

    @CellRender
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        if (cell.hasParam("imgUrl")) {
            String imgUrl = cell.optStringParam("imgUrl");
            // FIT_XY and a clear background are restored first, so a reused view keeps
            // nothing of them from an earlier cell.
            setScaleType(ScaleType.FIT_XY);
            setBackgroundColor(Color.TRANSPARENT);
            // single_space is checked after isNineSpaces; both end in CENTER_CROP, and only
            // single_space adds the black background.
            if (cell.optBoolParam(TAG_NINE_SPACES)) {
                setScaleType(ScaleType.CENTER_CROP);
            }
            if (cell.optBoolParam(TAG_SINGLE_SPACES)) {
                setBackgroundColor(Color.BLACK);
                setScaleType(ScaleType.CENTER_CROP);
            }
            // The ratio taken from the URL is applied first and is overwritten when the cell style
            // states its own ratio.
            setRatio(Utils.getImageRatio(imgUrl));

            //如果声明了ImageView的宽高比例，就使用该比例，否则使用图片地址中的宽高比例而改变图片的展示高度。
            if (cell.style != null && !Float.isNaN(cell.style.aspectRatio)) {
                setRatio(cell.style.aspectRatio, 2);
            }
            // An imgUrl param that is present but empty shows the default rectangle instead of
            // starting a load.
            if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl = CommonUtils.joinHeadUrl(imgUrl);
                CommonUtils.setRectImageGlide(getContext(),SimpleImgView.this,imgUrl);
            } else {
                setImageResource(R.drawable.l_bg_default_rect);
            }

        } else if (cell.hasParam("drawableId")) {
            int drawableId = cell.optIntParam("drawableId");
            setImageResource(drawableId);
        } else if(cell.hasParam(LOCAL_IMG_FILE)){
            // Set before loading, so the image loaded from the local file is center-cropped.
            setScaleType(ScaleType.CENTER_CROP);
            String localImgFile = cell.optStringParam(LOCAL_IMG_FILE);
            // An empty path shows the camera drawable directly instead of starting a Glide load.
            if(!TextUtils.isEmpty(localImgFile)){
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.l_ic_camera_add);
                Glide.with(getContext()).load(localImgFile).apply(options).into(this);
            }else{
                setImageResource(R.drawable.l_ic_camera_add);
            }
        }else {
            setImageResource(R.drawable.l_bg_default_rect);
        }

    }

    @CellRender
    public void postBindView(BaseCell cell) {

    }

    @CellRender
    public void postUnBindView(BaseCell cell) {

    }


}
