/*
 * Shows a vertically auto-scrolling, endlessly looping pager in which each page says that a nearby
 * user has passed real-name verification, next to that user's avatar. cellInited parses a JSON
 * list from the cell into mNearbyList and creates a fresh adapter. postBindView then applies
 * padding and configures the UltraViewPager with that adapter, so cellInited must run first or the
 * pager is given a null adapter. The adapter reads the shared mNearbyList each time it builds a
 * page.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.R;
import com.live.bean.UserNearby;
import com.live.databinding.LocalCertMsgUltraviewpagerBinding;
import com.live.utils.CommonUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 循环播放通知用户实名认证状态的显示
 */
public class DatingUserCertMsgViewPagerView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Besides naming the class, TAG is the cell parameter key whose value is the JSON array of
     * users.
     */
    public static final String TAG = DatingUserCertMsgViewPagerView.class.getSimpleName();
    private LocalCertMsgUltraviewpagerBinding mBinding;
    /**
     * Written only by cellInited and read by the adapter; it starts empty and is only cleared and
     * refilled, never set to null.
     */
    private List<UserNearby> mNearbyList = new ArrayList<>();
    /**
     * A new instance is created on every cellInited and installed on the pager in postBindView.
     */
    private MsgNotifyAdapter mAdapter;


    public DatingUserCertMsgViewPagerView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public DatingUserCertMsgViewPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public DatingUserCertMsgViewPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Inflating with no parent and attachToRoot false drops the root's layout_* attributes;
        // addView then gives the root FrameLayout's default layout params.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.local_cert_msg_ultraviewpager, null, false);
        addView(mBinding.getRoot());

    }


    @Override
    public void cellInited(BaseCell cell) {
        // If the parameter is missing or empty, the list keeps whatever an earlier cellInited put
        // there.
        if (cell.hasParam(TAG)) {
            String param = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(param)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // UserNearby objects instead of generic maps.
                Type type = new TypeToken<List<UserNearby>>() {
                }.getType();
                // Malformed JSON makes fromJson throw; the exception is printed and the previous
                // list is left untouched.
                try {
                    List<UserNearby> nearbyList = gson.fromJson(param, type);
                    // A null or empty parse result keeps the old entries; only a non-empty list
                    // replaces them, e.g. "[]" changes nothing.
                    if (nearbyList != null && nearbyList.size() > 0) {
                        mNearbyList.clear();
                        mNearbyList.addAll(nearbyList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Created even when parsing failed, so the pager still gets an adapter backed by the
        // current list.
        mAdapter = new MsgNotifyAdapter();
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (cell.style != null) {
            int[] padding = cell.style.padding; // 0 1 2 3 分别为，上 右 下 左
            // setPadding takes left, top, right, bottom, so the array is reordered: padding {10,
            // 20, 30, 40} gives left 40, top 10, right 20, bottom 30.
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
        // Pages scroll vertically and turn automatically every 5000 ms; infinite loop wraps from
        // the last page back to the first, and the indicator is hidden so only the message shows.
        mBinding.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        mBinding.ultraViewPager.setAutoScroll(5000);
        mBinding.ultraViewPager.setInfiniteLoop(true);
        mBinding.ultraViewPager.setAdapter(mAdapter);
        mBinding.ultraViewPager.disableIndicator();

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }


    private class MsgNotifyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Since the list is never null, this is its size; a count of zero gives the pager no
            // pages.
            return mNearbyList == null ? 0 : mNearbyList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the inflated LinearLayout itself, as returned by
            // instantiateItem.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The container is passed only to supply layout params; attachToRoot is false because
            // the page is added explicitly below and removed in destroyItem.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.local_cert_msg_notify, container, false);
            TextView content = linearLayout.findViewById(R.id.msg_content);
            CircleImageView headerImg = linearLayout.findViewById(R.id.header_img);
            if (mNearbyList != null) {
                UserNearby userNearby = mNearbyList.get(position);
                // The nickname is followed directly by the fixed verification text, with no
                // separator.
                content.setText(userNearby.getNick() + "用户已经通过实名认证");
                String head = userNearby.getHead();
                // With an empty head value no image is loaded, so the layout's default avatar
                // shows.
                if (!TextUtils.isEmpty(head)) {
                    CommonUtils.setCircleHeadImageGlide(getContext(), headerImg, head);
                }
            }
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager treat every existing page as stale on a data
            // change and rebuild it.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
