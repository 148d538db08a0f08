/*
 * Shows a full-screen, swipeable pager of zoomable images inside a dialog. onCreate parses the
 * "dynamic" argument as JSON, first as a Dynamic object's image list and then as a plain JSON
 * array of URL strings, and picks the start page by finding "curUrl" in that list. onCreateView
 * then builds the pager around SimplePagerAdapter, which reads the shared mImageList, and jumps to
 * mInitIndex. Tapping a photo or pressing back closes the dialog.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.live.R;
import com.live.bean.Dynamic;
import com.live.utils.CommonUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import io.rong.photoview.PhotoView;
import io.rong.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Filled only in onCreate and read by the adapter; if both parse attempts fail it stays empty
     * and the pager has no pages.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Start page; stays 0 when curUrl is empty or is not in the list.
     */
    private int mInitIndex = 0;
    private UltraViewPager mViewPager;

    /**
     * Values go into the fragment arguments under "dynamic" and "curUrl", the same keys onCreate
     * reads back, so they survive fragment recreation.
     */
    public static PhotoPagerDialogFragment newInstance(String dynamicStr, String curImageUrl) {
        PhotoPagerDialogFragment fragment = new PhotoPagerDialogFragment();
        Bundle args = new Bundle();
        args.putString("dynamic", dynamicStr);
        args.putString("curUrl", curImageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_Reverse);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String dynamic = bundle.getString("dynamic");
            String curImageUrl = bundle.getString("curUrl");

            Gson gson = new Gson();
            try {
                // A JSON array makes Gson throw JsonSyntaxException here, which sends control to
                // the plain-list fallback below.
                Dynamic dynamicObj = gson.fromJson(dynamic, Dynamic.class);
                if (dynamicObj != null && dynamicObj.getImg() != null) {
                    mImageList.clear();
                    mImageList.addAll(dynamicObj.getImg());
                }
            } catch (JsonSyntaxException e) {
                // Not a Dynamic object; try a plain list of image URLs
                try {
                    List<String> imageList = gson.fromJson(dynamic, new TypeToken<List<String>>() {
                    }.getType());
                    // An empty array leaves mImageList unchanged.
                    if (imageList != null && imageList.size() > 0) {
                        mImageList.clear();
                        mImageList.addAll(imageList);
                    }
                } catch (JsonSyntaxException e1) {
                }
            }

            // Exact string match, first hit wins: for list [a, b, c] and curUrl "b", mInitIndex
            // becomes 1; with duplicate URLs the earliest copy is chosen.
            if (!TextUtils.isEmpty(curImageUrl)) {
                Log.e("cur", curImageUrl);
                for (int i = 0; i < mImageList.size(); i++) {
                    Log.e("index", i + "--" + mImageList.get(i));
                    if (curImageUrl.equals(mImageList.get(i))) {
                        mInitIndex = i;
                        break;
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_viewpager, container, false);
        mViewPager = view.findViewById(R.id.view_pager);

        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mViewPager.setAdapter(new SimplePagerAdapter());
        mViewPager.setInfiniteLoop(false);
        // Called after setAdapter so the index refers to the adapter's pages; with infinite loop
        // off these run from 0 to size-1, and false jumps there without a scroll animation.
        mViewPager.setCurrentItem(mInitIndex, false);

        // Only lists of fewer than 10 images get a dot indicator. Sizes are given in dp and
        // converted to pixels, e.g. the 3 dp radius becomes 6 px at density 2.0.
        if (mImageList.size() < 10) {
            mViewPager.initIndicator();
            mViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(Color.WHITE)
                    .setNormalColor(getResources().getColor(R.color.md_grey_500))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()))
                    .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()))
                    .setMargin(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
            mViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            // build() comes after every setter so the indicator is created with these settings.
            mViewPager.getIndicator().build();
        }

        return view;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimRightInAndOut;
        }

        dialog.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the dialog; returning false leaves the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    /**
     * Creates one PhotoView per URL on demand and removes it when the pager discards the page.
     */
    private class SimplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList == null ? 0 : mImageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The image is loaded into the view through CommonUtils.setRectImageGlide using the
            // URL at this position.
            CommonUtils.setRectImageGlide(container.getContext(), photoView, mImageList.get(position));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap on the image itself closes the whole dialog; taps outside the image do
                    // nothing.
                    PhotoPagerDialogFragment.this.dismiss();
                }

                @Override
                public void onOutsidePhotoTap() {

                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned, which isViewFromObject matches by
            // identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // existing ones.
            return POSITION_NONE;
        }
    }
}
