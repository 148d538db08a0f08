/*
 * Tangram cell view for one verified dating user. It reads the cell's JSON parameter keyed by this
 * class's simple name, parses it into a UserNearby, and fills the avatar, nickname, badges and
 * intro line. Clicks are wired once in cellInited, while data is bound in postBindView on every
 * bind, so a reused view shows whichever user was bound last.
 */
package com.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserNearby;
import com.live.databinding.LocalCertUserItemBinding;
import com.live.utils.CommonUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class DatingUserCertItemView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = DatingUserCertItemView.class.getSimpleName();
    private LocalCertUserItemBinding mBinding;
    /**
     * Kept for the Glide avatar helper that is called during binding.
     */
    private Context mContext;

    public DatingUserCertItemView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public DatingUserCertItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public DatingUserCertItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr,context);
    }

    private void init(@Nullable AttributeSet attrs, @AttrRes int defStyleAttr, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.local_cert_user_item,null,false);
        addView(mBinding.getRoot());
        mContext = context;
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // style.padding is ordered top, right, bottom, left; e.g. {8, 4, 6, 2} sets left 2, top 8,
        // right 4, bottom 6.
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3],padding[0],padding[1],padding[2]);
        }
        // The param key is the class simple name, "DatingUserCertItemView". A missing or empty
        // value leaves the views as an earlier bind set them.
        if (cell.hasParam(TAG)) {
            String nearByBean = cell.optStringParam(TAG);
            if (!TextUtils.isEmpty(nearByBean)) {
                Gson gson = new Gson();
                // Malformed JSON makes fromJson throw out of this method; the JSON literal null
                // yields null, which the next check skips.
                UserNearby userNearby = gson.fromJson(nearByBean,UserNearby.class);
                if (userNearby != null) {
                    String head = userNearby.getHead();
                    CommonUtils.setCircleHeadImageGlide(mContext,mBinding.headerImg,head);
                    mBinding.nickname.setText(userNearby.getName());
                    mBinding.userBadge.updateIdentifyStatus(userNearby);
                    // These hides run after updateIdentifyStatus, so the two badges stay hidden
                    // whatever status it applied.
                    mBinding.userBadge.hideRealNameBadge();
                    mBinding.userBadge.hideLoveRelativeLineBadge();
                    String friendIntroduce = userNearby.joinTogetherIntro();
                    // An empty intro clears the text left from an earlier bind.
                    if (!TextUtils.isEmpty(friendIntroduce)) {
                        mBinding.elatedInfo.setText(friendIntroduce);
                    } else {
                        mBinding.elatedInfo.setText("");
                    }
                }
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
