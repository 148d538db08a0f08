/*
 * Fills the tag cloud of the user detail page from the JSON under the TAG parameter. It parses a
 * UserInfo first and falls back to UserInfoRelative only when that parse is null. In both cases it
 * passes the tag names, in order, to tagGroup.setTags. The whole view forwards taps to the cell,
 * and postBindView applies the style padding.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoRelative;
import com.live.bean.UserTag;
import com.live.databinding.UserDetailTagGroupBinding;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 详情界面-tag
 */
public class UserDetailTagGroupView extends FrameLayout implements ITangramViewLifeCycle {
    public static final String TAG = UserDetailTagGroupView.class.getSimpleName();
    private UserDetailTagGroupBinding mBinding;

    public UserDetailTagGroupView(@NonNull Context context) {
        super(context);
        init(null, 0, context);
    }

    public UserDetailTagGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public UserDetailTagGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_detail_tag_group, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Registered before the parameter check, so the tag group forwards taps even without data.
        setOnClickListener(cell);
        if (cell.hasParam(TAG)) {
            // One Gson instance serves both parse attempts on the same string.
            Gson gson = new Gson();
            UserInfo userInfo = gson.fromJson(cell.optStringParam(TAG), UserInfo.class);
            if (null != userInfo) {
                List<UserTag> newTags = userInfo.getTag();
                List<String> tags = new ArrayList<>();
                // A null tag list leaves the tags from the previous bind. An empty list sets an
                // empty list, which the size check does not change.
                if (newTags != null) {
                    if (newTags.size() > 0) {
                        for (UserTag tag : newTags) {
                            // Only each tag's name is shown; the rest of UserTag is dropped.
                            tags.add(tag.getName());
                        }
                    }
                    mBinding.tagGroup.setTags(tags);
                }
            }else {
                // Reached only when the UserInfo parse returned null, and it uses the same tag
                // handling.
                UserInfoRelative userInfoRelative = gson.fromJson(cell.optStringParam(TAG), UserInfoRelative.class);
                if (null != userInfoRelative) {
                    List<UserTag> newTags = userInfoRelative.getTag();
                    List<String> tags = new ArrayList<>();
                    if (newTags != null) {
                        if (newTags.size() > 0) {
                            for (UserTag tag : newTags) {
                                tags.add(tag.getName());
                            }
                        }
                        // As above, a null list skips setTags and an empty one passes an empty
                        // list.
                        mBinding.tagGroup.setTags(tags);
                    }
                }
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Style padding is read as top, right, bottom, left and reordered for setPadding.
        if (null != cell.style) {
            int[] pIntArray = cell.style.padding;
            this.setPadding(pIntArray[3], pIntArray[0], pIntArray[1], pIntArray[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
