/*
 * Draws a four-tab filter bar (category, position, date, price) from the item_filter layout and
 * pairs each tab with a drop-down popup list. A throttled click on a tab first dismisses the other
 * popups, builds that tab's popup on first use with generated JSON rows, and then toggles it.
 * Opening a popup calls show(), which animates the tab's arrow up and records the tab in
 * lastPosition. Each popup's dismiss listener clears lastPosition and returns its tab to the
 * default color and down arrow. The arrow animations leave no rotation behind; their end callbacks
 * swap drawables and colors through setSelectState and setUnSelectState.
 */
package com.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.utils.PopWindowUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterView extends FrameLayout{

    public static final String TAG = "FilterView";

    /**
     * Text and arrow tint for a tab whose popup is not open. Both colors are set in init before
     * resetArrowImgState tints anything.
     */
    private int defaultColor;
    /**
     * Text and arrow tint for the tab whose up rotation has finished, applied by setSelectState.
     */
    private int selectColor;

    public View.OnClickListener mOnClickListener;
    private View layoutCategory;
    private View layoutPosition;
    private View layoutDate;
    private View layoutPrice;

    private ImageView mCateArrowImg;
    private ImageView mPositionArrowImg;
    private ImageView mDateArrowImg;
    private ImageView mPriceArrowImg;

    private TextView mCateTv;
    private TextView mPositionTv;
    private TextView mDateTv;
    private TextView mPriceTv;

    /**
     * Each popup stays null until its tab is first clicked. The setXxxData methods create it once
     * and later calls reuse it, so its rows are fixed from then on.
     */
    private PopWindowUtils mCategoryWindow;
    private PopWindowUtils mPositionWindow;
    private PopWindowUtils mDateWindow;
    private PopWindowUtils mPriceWindow;

    /**
     * Holds FilterEnum labels: curPosition is the tab just clicked. lastPosition is the tab whose
     * arrow was last rotated up and is still treated as open; null means no tab is open.
     */
    private String curPosition;
    private String lastPosition;

    /**
     * Dismiss listeners run whenever their popup is dismissed, whether by an item click, a repeat
     * click on the tab, dismissOtherPopWindow or an outside touch. They clear lastPosition and
     * reset the tab's look directly, with no animation.
     */
    PopupWindow.OnDismissListener mCategoryOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lastPosition = null;
            setUnSelectState(FilterEnum.CATEGORY.getContent());
        }
    };

    PopupWindow.OnDismissListener mPositionOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lastPosition = null;
            setUnSelectState(FilterEnum.POSITION.getContent());
        }
    };

    PopupWindow.OnDismissListener mDateOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lastPosition = null;
            setUnSelectState(FilterEnum.DATE.getContent());
        }
    };

    PopupWindow.OnDismissListener mPriceOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lastPosition = null;
            setUnSelectState(FilterEnum.PRICE.getContent());
        }
    };

    /**
     * Receives list clicks forwarded from the price popup. It acts only when the clicked view has
     * the id layout_space, and then reads that view's tag as a String.
     */
    private SimpleClickSupport mTangramClickSupport = new SimpleClickSupport(){
        @Override
        public void defaultClick(View targetView, BaseCell cell, int eventType) {
            super.defaultClick(targetView, cell, eventType);
            if(targetView !=null && targetView.getId() == R.id.layout_space){
                String string = (String) targetView.getTag();
            }
        }
    };

    /**
     * Each constant's string is the key carried in curPosition, lastPosition and the arrow tags.
     * Every lookup compares with equals, so any other string matches no tab and is ignored.
     */
    private enum FilterEnum{
        CATEGORY("分类"),POSITION("位置"),DATE("日期"),PRICE("价格");
        private String content ;
        FilterEnum(String content) {
            this.content = content;
        }
        public String getContent() {
            return content;
        }
    }

    public FilterView(Context context) {
        super(context);
        init(null, 0);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * The layout must be inflated into this view before the findViewById calls can find anything,
     * and both colors must be set before resetArrowImgState uses them.
     */
    private void init(AttributeSet attrs,int defStyleAttr){

        defaultColor = Color.parseColor("#FF5D5D5D");
        selectColor = getResources().getColor(R.color.colorPrimary);
        inflate(getContext(), R.layout.item_filter,this);
        layoutCategory = findViewById(R.id.layout_category);
        layoutPosition = findViewById(R.id.layout_position);
        layoutDate = findViewById(R.id.layout_date);
        layoutPrice = findViewById(R.id.layout_price);

        mCateArrowImg = (ImageView) findViewById(R.id.img_category_arrow);
        mPositionArrowImg = (ImageView) findViewById(R.id.img_postion_arrow);
        mDateArrowImg = (ImageView) findViewById(R.id.img_date_arrow);
        mPriceArrowImg = (ImageView) findViewById(R.id.img_price_arrow);

        mCateTv = (TextView) findViewById(R.id.tv_category);
        mPositionTv =(TextView) findViewById(R.id.tv_position);
        mDateTv = (TextView) findViewById(R.id.tv_date);
        mPriceTv = (TextView) findViewById(R.id.tv_price);

        // Starts every tab unselected, with a down arrow and the default tint and text color.
        resetArrowImgState();

        //分类
        RxView.clicks(layoutCategory).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // throttleFirst lets only the first click in each 500 ms window through,
                        // so a quick double tap cannot open and then close the popup. The other
                        // popups are dismissed first, so only this tab's popup can remain open.
                        curPosition = FilterEnum.CATEGORY.getContent();
                        dismissOtherPopWindow(curPosition);
                        setCategroyData();
                        // A click on the tab whose popup is showing closes it, and the dismiss
                        // listener resets the tab. show() therefore runs only when a popup opens.
                        if(mCategoryWindow.isShowing()){
                            mCategoryWindow.dissmiss();
                        }else{
                            mCategoryWindow.showAsDropDown(layoutCategory);
                            show(curPosition);
                        }

                    }
                });

        //位置
        RxView.clicks(layoutPosition).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Unlike the other tabs, this one builds its popup before setting
                        // curPosition. The order makes no difference because setPositionData never
                        // reads curPosition.
                        setPositionData();

                        curPosition = FilterEnum.POSITION.getContent();
                        dismissOtherPopWindow(curPosition);
                        if(mPositionWindow.isShowing()){
                            mPositionWindow.dissmiss();
                        }else{
                            mPositionWindow.showAsDropDown(layoutPosition);
                            show(curPosition);
                        }

                    }
                });

        //日期
        RxView.clicks(layoutDate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        curPosition = FilterEnum.DATE.getContent();
                        dismissOtherPopWindow(curPosition);
                        setDateData();
                        if(mDateWindow.isShowing()){
                            mDateWindow.dissmiss();
                        }else{
                            mDateWindow.showAsDropDown(layoutDate);
                            show(curPosition);
                        }

                    }
                });

        //价格
        RxView.clicks(layoutPrice).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        curPosition = FilterEnum.PRICE.getContent();
                        dismissOtherPopWindow(curPosition);
                        setPriceData();
                        if(mPriceWindow.isShowing()){
                            mPriceWindow.dissmiss();
                        }else{
                            mPriceWindow.showAsDropDown(layoutPrice);
                            show(curPosition);
                        }

                    }
                });
    }

    /**
     * Marks a tab as open. If lastPosition still names a tab, that tab's arrow is animated down
     * first; then this tab's arrow is animated up and this tab becomes lastPosition. An empty
     * label changes nothing. Example: category is recorded and price is clicked, so category
     * rotates down, price rotates up, and lastPosition becomes the price label.
     */
    private void show(String position){

        if(TextUtils.isEmpty(position)){
            return;
        }
        if(!TextUtils.isEmpty(lastPosition)){
            rotateArrowDown(lastPosition);
        }
        rotateArrowUp(position);
        lastPosition = position;

    }

    /**
     * Public reset of the arrow state: it animates the recorded tab's arrow down and clears both
     * labels. It does not dismiss any popup.
     */
    public void hide(){
        if(!TextUtils.isEmpty(lastPosition)){
            rotateArrowDown(lastPosition);
        }
        curPosition = null;
        lastPosition = null;
    }

    public void setmOnClickListener(View.OnClickListener listener){
        this.mOnClickListener = listener;
    }

    private void resetArrowImgState(){
        mCateArrowImg.setImageResource(R.drawable.ic_arrow_down);
        mPositionArrowImg.setImageResource(R.drawable.ic_arrow_down);
        mDateArrowImg.setImageResource(R.drawable.ic_arrow_down);
        mPriceArrowImg.setImageResource(R.drawable.ic_arrow_down);

        mCateArrowImg.setColorFilter(defaultColor);
        mPositionArrowImg.setColorFilter(defaultColor);
        mDateArrowImg.setColorFilter(defaultColor);
        mPriceArrowImg.setColorFilter(defaultColor);

        mCateTv.setTextColor(defaultColor);
        mPositionTv.setTextColor(defaultColor);
        mDateTv.setTextColor(defaultColor);
        mPriceTv.setTextColor(defaultColor);
    }

    /**
     * Gives one tab the open look: selectColor on its text and arrow, plus the up-arrow drawable.
     * It runs when the up rotation ends, so the drawable swap comes after the 200 ms spin.
     */
    private void setSelectState(String itemTag){
        if(TextUtils.isEmpty(itemTag)){
            return;
        }
        if(itemTag.equals(FilterEnum.CATEGORY.getContent())){
            mCateTv.setTextColor(selectColor);
            mCateArrowImg.setImageResource(R.drawable.ic_arrow_up);
            mCateArrowImg.setColorFilter(selectColor);
        }else if(itemTag.equals(FilterEnum.POSITION.getContent())){
            mPositionTv.setTextColor(selectColor);
            mPositionArrowImg.setImageResource(R.drawable.ic_arrow_up);
            mPositionArrowImg.setColorFilter(selectColor);
        }else if(itemTag.equals(FilterEnum.DATE.getContent())){
            mDateTv.setTextColor(selectColor);
            mDateArrowImg.setImageResource(R.drawable.ic_arrow_up);
            mDateArrowImg.setColorFilter(selectColor);
        }else if(itemTag.equals(FilterEnum.PRICE.getContent())){
            mPriceTv.setTextColor(selectColor);
            mPriceArrowImg.setImageResource(R.drawable.ic_arrow_up);
            mPriceArrowImg.setColorFilter(selectColor);
        }
    }

    /**
     * Reverse of setSelectState: it restores the down drawable and the default color. The dismiss
     * listeners call it directly, and it also runs after a down rotation ends.
     */
    private void setUnSelectState(String itemTag){
        if(TextUtils.isEmpty(itemTag)){
            return;
        }
        if(itemTag.equals(FilterEnum.CATEGORY.getContent())){
            mCateTv.setTextColor(defaultColor);
            mCateArrowImg.setImageResource(R.drawable.ic_arrow_down);
            mCateArrowImg.setColorFilter(defaultColor);
        }else if(itemTag.equals(FilterEnum.POSITION.getContent())){
            mPositionTv.setTextColor(defaultColor);
            mPositionArrowImg.setImageResource(R.drawable.ic_arrow_down);
            mPositionArrowImg.setColorFilter(defaultColor);
        }else if(itemTag.equals(FilterEnum.DATE.getContent())){
            mDateTv.setTextColor(defaultColor);
            mDateArrowImg.setImageResource(R.drawable.ic_arrow_down);
            mDateArrowImg.setColorFilter(defaultColor);
        }else if(itemTag.equals(FilterEnum.PRICE.getContent())){
            mPriceTv.setTextColor(defaultColor);
            mPriceArrowImg.setImageResource(R.drawable.ic_arrow_down);
            mPriceArrowImg.setColorFilter(defaultColor);
        }
    }

    /**
     * Stores the label as the arrow view's tag before animating. The end callbacks read that tag
     * to know which tab to restyle, so an arrow that was never rotated up has no tag and its down
     * animation changes no colors.
     */
    private void rotateArrowUp(String itemTag){
        if(TextUtils.isEmpty(itemTag)){
            return;
        }
        if(itemTag.equals(FilterEnum.CATEGORY.getContent())){
            mCateArrowImg.setTag(itemTag);
            rotateArrowUpAnimation(mCateArrowImg);
        }else if(itemTag.equals(FilterEnum.POSITION.getContent())){
            mPositionArrowImg.setTag(itemTag);
            rotateArrowUpAnimation(mPositionArrowImg);
        }else if(itemTag.equals(FilterEnum.DATE.getContent())){
            mDateArrowImg.setTag(itemTag);
            rotateArrowUpAnimation(mDateArrowImg);
        }else if(itemTag.equals(FilterEnum.PRICE.getContent())){
            mPriceArrowImg.setTag(itemTag);
            rotateArrowUpAnimation(mPriceArrowImg);
        }
    }

    /**
     * Reverse rotation for the tab's arrow. Unlike rotateArrowUp it sets no tag and relies on the
     * tag left by an earlier up rotation.
     */
    private void rotateArrowDown(String itemTag){
        if(TextUtils.isEmpty(itemTag)){
            return;
        }
        if(itemTag.equals(FilterEnum.CATEGORY.getContent())){
            rotateArrowDownAnimation(mCateArrowImg);
        }else if(itemTag.equals(FilterEnum.POSITION.getContent())){
            rotateArrowDownAnimation(mPositionArrowImg);
        }else if(itemTag.equals(FilterEnum.DATE.getContent())){
            rotateArrowDownAnimation(mDateArrowImg);
        }else if(itemTag.equals(FilterEnum.PRICE.getContent())){
            rotateArrowDownAnimation(mPriceArrowImg);
        }
    }

    private void rotateArrowUpAnimation(final ImageView iv){

        if(iv == null){
            return;
        }
        // Spins from 0 to 180 degrees about the view's center, given as 0.5 of its own width and
        // height.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(200);
        // With fillAfter false the view snaps back to 0 degrees when the animation ends. The
        // lasting up look comes from setSelectState swapping in ic_arrow_up, not from the
        // rotation.
        rotateAnimation.setFillAfter(false);
        iv.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if(iv.getTag() !=null){
                    setSelectState((String) iv.getTag());
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void rotateArrowDownAnimation(final ImageView iv){

        if(iv == null){
            return;
        }
        // Runs the reverse spin, 180 back to 0 degrees, over 200 ms. When it ends, the tab named
        // by the view's tag gets its unselected look.
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(false);
        iv.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if(iv.getTag() !=null){
                    setUnSelectState((String) iv.getTag());
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Builds the category popup on the first call only: a PopItemRecyclerView filled from
     * getTestData. Its click listener dismisses the popup, and the dismiss listener then resets
     * the tab. Of the four popups, only this one is built focusable.
     */
    public void setCategroyData(){

        if(mCategoryWindow == null){
            PopItemRecyclerView itemRecyclerView = new PopItemRecyclerView(getContext());
            itemRecyclerView.setData(getTestData(FilterEnum.CATEGORY.getContent()));
            itemRecyclerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mCategoryWindow !=null){
                        mCategoryWindow.dissmiss();
                    }

                }
            });

            mCategoryWindow = new PopWindowUtils.PopupWindowBuilder(getContext())
                    .setView(itemRecyclerView)
                    .setClippingEnable(false)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setOnDissmissListener(mCategoryOnDismissListener)
                    .setAnimationStyle(R.style.CPopWindowStyle).create();
        }

    }

    /**
     * Builds the position popup once, in the same way as the category popup, but with focus
     * disabled.
     */
    public void setPositionData(){

        if(mPositionWindow == null) {
            PopItemRecyclerView itemRecyclerView = new PopItemRecyclerView(getContext());
            itemRecyclerView.setData(getTestData(FilterEnum.POSITION.getContent()));
            itemRecyclerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mPositionWindow !=null){
                        mPositionWindow.dissmiss();
                    }

                }
            });

            mPositionWindow = new PopWindowUtils.PopupWindowBuilder(getContext())
                    .setView(itemRecyclerView)
                    .setClippingEnable(false)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .setOutsideTouchable(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setOnDissmissListener(mPositionOnDismissListener)
                    .setAnimationStyle(R.style.CPopWindowStyle).create();
        }
    }

    /**
     * Builds the date popup once. Unlike the other three builder chains, this one does not call
     * enableOutsideTouchableDissmiss.
     */
    public void setDateData(){

        if(mDateWindow == null) {

            PopItemRecyclerView itemRecyclerView = new PopItemRecyclerView(getContext());
            itemRecyclerView.setData(getTestData(FilterEnum.DATE.getContent()));
            itemRecyclerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mDateWindow !=null){
                        mDateWindow.dissmiss();
                    }

                }
            });

            mDateWindow = new PopWindowUtils.PopupWindowBuilder(getContext())
                    .setView(itemRecyclerView)
                    .setClippingEnable(false)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .setOutsideTouchable(false)
                    .setOnDissmissListener(mDateOnDismissListener)
                    .setAnimationStyle(R.style.CPopWindowStyle).create();
        }
    }

    /**
     * Builds the price popup once. Its list clicks go through a SimpleClickSupport that forwards
     * them to mTangramClickSupport; there is no click listener that dismisses the popup directly.
     */
    public void setPriceData(){

        if(mPriceWindow == null) {

            PopItemRecyclerView itemRecyclerView = new PopItemRecyclerView(getContext());
            itemRecyclerView.setData(getTestData(FilterEnum.PRICE.getContent()));
            itemRecyclerView.setOnClickListener(new SimpleClickSupport(){
                @Override
                public void defaultClick(View targetView, BaseCell cell, int eventType) {
                    super.defaultClick(targetView, cell, eventType);
                    if(mTangramClickSupport !=null){
                        mTangramClickSupport.defaultClick(targetView, cell, eventType);
                    }
                }
            });

            mPriceWindow = new PopWindowUtils.PopupWindowBuilder(getContext())
                    .setView(itemRecyclerView)
                    .setClippingEnable(false)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .setOutsideTouchable(false)
                    .enableOutsideTouchableDissmiss(true)
                    .setOnDissmissListener(mPriceOnDismissListener)
                    .setAnimationStyle(R.style.CPopWindowStyle).create();
        }
    }

    /**
     *
     * 对于筛选器(FilterView)用户 只能操作某个PopWindow,对于其他PopWindow自动消失，
     */
    private void dismissOtherPopWindow(String itemTag){

        // An empty or null label closes all four popups. A tab label closes the other three and
        // leaves that tab's popup alone, so its own click handler can toggle it. An unknown label
        // closes nothing, and popups not yet built are skipped.
        boolean isEmpty = TextUtils.isEmpty(itemTag);

        if(isEmpty){

            if(mCategoryWindow != null){
                mCategoryWindow.dissmiss();
            }
            if(mPositionWindow != null){
                mPositionWindow.dissmiss();
            }
            if(mDateWindow != null){
                mDateWindow.dissmiss();
            }
            if(mPriceWindow != null){
                mPriceWindow.dissmiss();
            }

        }else if(itemTag.equals(FilterEnum.CATEGORY.getContent())){

            //类别
            if(mPositionWindow != null){
                mPositionWindow.dissmiss();
            }
            if(mDateWindow != null){
                mDateWindow.dissmiss();
            }
            if(mPriceWindow != null){
                mPriceWindow.dissmiss();
            }

        }else if(itemTag.equals(FilterEnum.POSITION.getContent())){

            //位置
            if(mCategoryWindow != null){
                mCategoryWindow.dissmiss();
            }
            if(mDateWindow != null){
                mDateWindow.dissmiss();
            }
            if(mPriceWindow != null){
                mPriceWindow.dissmiss();
            }

        }else if(itemTag.equals(FilterEnum.DATE.getContent())){
            //日期

            if(mCategoryWindow != null){
                mCategoryWindow.dissmiss();
            }
            if(mPositionWindow != null){
                mPositionWindow.dissmiss();
            }
            if(mPriceWindow != null){
                mPriceWindow.dissmiss();
            }

        }else if(itemTag.equals(FilterEnum.PRICE.getContent())){
            //价格

            if(mCategoryWindow != null){
                mCategoryWindow.dissmiss();
            }
            if(mPositionWindow != null){
                mPositionWindow.dissmiss();
            }
            if(mDateWindow != null){
                mDateWindow.dissmiss();
            }

        }

    }

    /**
     * Builds the list data for one popup: a one-element array holding a container-oneColumn card.
     * The card's items are PopItemTvView rows titled Item0, Item1 and so on, each tagged with the
     * tab label.
     */
    private JSONArray getTestData(String viewTag){

        JSONArray result = new JSONArray();

        JSONObject jsonObject = new JSONObject();

        try {

            JSONArray items = new JSONArray();

            // The row count is 1 to 10 because Math.random() falls in [0,1). For example, 0.37
            // gives 3.7, the cast makes it 3, and adding 1 gives 4 rows, Item0 to Item3.
            int test = (int)(Math.random()*10)+1;

            for(int i =0 ;i<test;i++){
                JSONObject itemJson = new JSONObject();
                itemJson.put("type", "PopItemTvView");
                itemJson.put("title", "Item"+i);
                itemJson.put("itemTag", viewTag);
                items.put(itemJson);
            }

            jsonObject.put("type", "container-oneColumn");
            jsonObject.put("items", items);

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly filled object is still
            // added, so the returned array always has exactly one element.
            e.printStackTrace();
        }
        result.put(jsonObject);

        return result;
    }
}
