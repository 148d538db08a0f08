/*
 * Maps the root LinearLayout and the seven badge ImageViews of user_badge_view into a bindings
 * array in one pass. It then gives them to the abstract parent, reordered to match its parameters.
 * Nothing is bound to data, so invalidateAll, hasPendingBindings and executeBindings only manage a
 * single dirty bit guarded by the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserBadgeViewBindingImpl extends UserBadgeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this put order, from badge_auth_user at 1 to badge_sex at 7; slot 0
        // is the root.
        sViewsWithIds.put(R.id.badge_auth_user, 1);
        sViewsWithIds.put(R.id.badge_auth_real_name, 2);
        sViewsWithIds.put(R.id.badge_vip, 3);
        sViewsWithIds.put(R.id.badge_love_relative, 4);
        sViewsWithIds.put(R.id.badge_love_relative_line, 5);
        sViewsWithIds.put(R.id.badge_company, 6);
        sViewsWithIds.put(R.id.badge_sex, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserBadgeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserBadgeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because badgeAuthRealName is the parent's first parameter; slot 3
        // (badge_vip) goes last as badgeVip.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial rebind that only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock consumes the rebind request; no badge view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
