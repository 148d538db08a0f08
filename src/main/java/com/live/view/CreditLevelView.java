/*
 * Shows four credit levels (low, middle, high, higher) as label text views, image buttons and
 * three dividers, and reports taps on the level images to one listener set by the caller.
 * Construction inflates the layout and subscribes a click stream on each image.
 * updateIdentifyStatus then marks every level up to the current degree as selected and clickable.
 * Clicks reach the caller only through the stored listener, so taps have no effect until
 * setOnClickListener is called, and that call may come before or after updateIdentifyStatus.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.databinding.MineCreditLevelViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CreditLevelView extends FrameLayout {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MineCreditLevelViewBinding mBinding;
    /**
     * Receiver for level-image taps; it is null until setOnClickListener is called, and each click
     * handler checks it, so taps before then are dropped.
     */
    private View.OnClickListener mOnClickListener;
    public CreditLevelView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public CreditLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public CreditLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle,Context context) {
        // Inflated without a parent and added by hand so the binding root is this view's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_credit_level_view,null,false);
        addView(mBinding.getRoot());
        initListener();
    }

    private void initListener() {
        // throttleFirst passes the first tap and drops further taps on the same image within the
        // next second, so a double tap notifies the listener once. Each handler passes the tapped
        // image itself, so the caller can tell levels apart by comparing the view with the
        // binding's images.
        RxView.clicks(mBinding.creditLowImg).throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(mOnClickListener!=null){
                            mOnClickListener.onClick(mBinding.creditLowImg);
                        }
                    }
                });
        RxView.clicks(mBinding.creditMiddleImg).throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(mOnClickListener!=null){
                            mOnClickListener.onClick(mBinding.creditMiddleImg);
                        }
                    }
                });
        RxView.clicks(mBinding.creditHighImg).throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(mOnClickListener!=null){
                            mOnClickListener.onClick(mBinding.creditHighImg);
                        }
                    }
                });
        RxView.clicks(mBinding.creditHigherImg).throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(mOnClickListener!=null){
                            mOnClickListener.onClick(mBinding.creditHigherImg);
                        }
                    }
                });
    }

    /**
     * Degrees 1 to 4 select the labels and images of every level from low up to that degree and
     * clear the rest; any other value matches no case and leaves the view unchanged. For example,
     * degree 3 selects low, middle and high but not higher, makes only those three images
     * clickable, and selects dividerLow and dividerHigh while clearing dividerHigher.
     */
    public void updateIdentifyStatus(int currentDegree){
        switch (currentDegree){
            case 1:
                mBinding.lowTv.setSelected(true);
                mBinding.creditLowImg.setSelected(true);
                mBinding.middleTv.setSelected(false);
                mBinding.highTv.setSelected(false);
                mBinding.higherTv.setSelected(false);
                mBinding.creditMiddleImg.setSelected(false);
                mBinding.creditHighImg.setSelected(false);
                mBinding.creditHigherImg.setSelected(false);

                // The click subscriptions made during construction install click listeners, which
                // make the images clickable, so these setClickable(false) calls are what stop taps
                // on levels above the current degree.
                mBinding.creditLowImg.setClickable(true);
                mBinding.creditMiddleImg.setClickable(false);
                mBinding.creditHighImg.setClickable(false);
                mBinding.creditHigherImg.setClickable(false);

                // Each divider is selected only once the degree reaches the level after it:
                // dividerLow from 2, dividerHigh from 3, dividerHigher at 4; at degree 1 all three
                // are cleared.
                mBinding.dividerLow.setSelected(false);
                mBinding.dividerHigh.setSelected(false);
                mBinding.dividerHigher.setSelected(false);
                break;
            case 2:
                mBinding.middleTv.setSelected(true);
                mBinding.creditMiddleImg.setSelected(true);
                mBinding.lowTv.setSelected(true);
                mBinding.highTv.setSelected(false);
                mBinding.higherTv.setSelected(false);
                mBinding.creditLowImg.setSelected(true);
                mBinding.creditHighImg.setSelected(false);
                mBinding.creditHigherImg.setSelected(false);

                mBinding.creditLowImg.setClickable(true);
                mBinding.creditMiddleImg.setClickable(true);
                mBinding.creditHighImg.setClickable(false);
                mBinding.creditHigherImg.setClickable(false);

                mBinding.dividerLow.setSelected(true);
                mBinding.dividerHigh.setSelected(false);
                mBinding.dividerHigher.setSelected(false);
                break;
            case 3:
                mBinding.highTv.setSelected(true);
                mBinding.creditHighImg.setSelected(true);
                mBinding.lowTv.setSelected(true);
                mBinding.middleTv.setSelected(true);
                mBinding.higherTv.setSelected(false);
                mBinding.creditLowImg.setSelected(true);
                mBinding.creditMiddleImg.setSelected(true);
                mBinding.creditHigherImg.setSelected(false);

                mBinding.creditLowImg.setClickable(true);
                mBinding.creditMiddleImg.setClickable(true);
                mBinding.creditHighImg.setClickable(true);
                mBinding.creditHigherImg.setClickable(false);

                mBinding.dividerLow.setSelected(true);
                mBinding.dividerHigh.setSelected(true);
                mBinding.dividerHigher.setSelected(false);
                break;
            case 4:
                mBinding.lowTv.setSelected(true);
                mBinding.middleTv.setSelected(true);
                mBinding.highTv.setSelected(true);
                mBinding.higherTv.setSelected(true);
                mBinding.creditLowImg.setSelected(true);
                mBinding.creditMiddleImg.setSelected(true);
                mBinding.creditHighImg.setSelected(true);
                mBinding.creditHigherImg.setSelected(true);

                mBinding.creditLowImg.setClickable(true);
                mBinding.creditMiddleImg.setClickable(true);
                mBinding.creditHighImg.setClickable(true);
                mBinding.creditHigherImg.setClickable(true);

                mBinding.dividerLow.setSelected(true);
                mBinding.dividerHigh.setSelected(true);
                mBinding.dividerHigher.setSelected(true);
                break;
        }
    }

    /**
     * Overridden to store the listener instead of passing it to FrameLayout, so taps on the
     * container itself are not reported; only the four level images reach it, through the
     * throttled streams.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }
}
