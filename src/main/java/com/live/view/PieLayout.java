/*
 * Draws a row of overlapping round avatars from a list of image paths. Avatar size starts at 48dp,
 * and the cell's "size" param can override it. The images arrive either as a JSON array in the
 * "list" param through cellInited or directly through setItems. Both paths clear the row and
 * rebuild it with addChildView, which draws at most mMax images.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PieLayout extends RelativeLayout implements ITangramViewLifeCycle{

    public static final String TAG = PieLayout.class.getSimpleName();
    /**
     * Avatar edge length in pixels, used for each child's width, height and offset step.
     */
    private int mImgSize;
    /**
     * Upper bound on how many avatars are drawn; further entries are ignored.
     */
    private int mMax = 6;
    private Context mContext;

    public PieLayout(Context context) {
        super(context);
        init(null, 0,context);
    }

    public PieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public PieLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mContext = context;
        mImgSize = (int) dp2px(48F);


    }

    public float dp2px(float dpValue) {
        // Converts using the display density, so 48dp becomes 96px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    public void cellInited(BaseCell cell) {
        if(cell.hasParam("size")){
            int size = cell.optIntParam("size");
            // A zero or negative size keeps the current size.
            if(size > 0){
                mImgSize = (int) dp2px(size);
            }
        }
        if(cell.hasParam("list")){
            String json = cell.optStringParam("list");
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>(){}.getType());
            // Existing children are removed first,
            // and the row is rebuilt for every non-empty list.
            if(list != null && list.size() > 0){
                removeAllViews();
                addChildView(list);
            }

        }
    }

    public void setItems(List<String> list){
        if (list == null) return;
        // Unlike cellInited, an empty list here still clears the row, because addChildView then
        // returns without adding anything.
        removeAllViews();
        addChildView(list);
    }



    // Overlapping avatars: each one is shifted by half the image size, added back to front
    private void addChildView(List<String> list){
        if (list == null) return;
        int childs = Math.min(mMax, list.size());
        if(childs == 0)return;
        for(int i = childs - 1; i >= 0; i--){
            // With mImgSize 96, i = 0 gets margin 0, i = 1 gets 48 and i = 5 gets 240, so six
            // avatars span 240 + 96 = 336px.
            int margin = (mImgSize  * i)/2 ;
            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(mImgSize, mImgSize);
            ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ll.setMargins(margin,0,0,0);
            CircleImageView enter = new CircleImageView(mContext);
            String url = list.get(i);
            // Each entry goes through joinHeadUrl before it is loaded.
            url = CommonUtils.joinHeadUrl(url);
            CommonUtils.setCircleHeadImageGlide(getContext(),enter,url);
            enter.setBorderWidth((int) dp2px(2));
            enter.setBorderColor(Color.WHITE);
            // Later children are drawn on top, so index 0, added last, sits above the others.
            addView(enter,ll);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {



    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
   
}
