/*
 * Provides the concrete binding for a user center cover layout. It finds the FrameLayout root and
 * twelve views by id, passes the twelve views to UserCenterCoverBinding, and tracks only whether a
 * rebind is pending. Construction maps the views, clears the root's plain tag, tags the root with
 * this binding and marks it dirty. executeBindings then only clears the dirty state, because
 * nothing here declares variables or observed fields.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserCenterCoverBindingImpl extends UserCenterCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns. The constructor
        // reads those indices back by number.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 12 in layout order.
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.camera_img, 3);
        sViewsWithIds.put(R.id.setting_img, 4);
        sViewsWithIds.put(R.id.header_img, 5);
        sViewsWithIds.put(R.id.auth_status_img, 6);
        sViewsWithIds.put(R.id.nickname, 7);
        sViewsWithIds.put(R.id.vip, 8);
        sViewsWithIds.put(R.id.user_badge, 9);
        sViewsWithIds.put(R.id.user_id, 10);
        sViewsWithIds.put(R.id.vip_end_time, 11);
        // msg_degree_tv takes slot 12, the highest index, so mapBindings is asked for 13 slots:
        // the root plus twelve ids.
        sViewsWithIds.put(R.id.msg_degree_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserCenterCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * A slot number changed above needs the same change in the bindings index here. Otherwise a
     * field receives the wrong view, or a cast fails with ClassCastException, for example if
     * bindings[1] is not a SimpleImgView.
     */
    private UserCenterCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.live.view.SimpleImgView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.live.view.UserBadgeView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already run inside the this(...) call, so the plain tag is cleared only
        // after the views were collected.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the single value 1. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
