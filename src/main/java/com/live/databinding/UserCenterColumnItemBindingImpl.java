/*
 * Finds the root LinearLayout and the five id-tagged views of user_center_column_item in one pass
 * and hands them to the abstract parent in its parameter order. The layout binds no data, so the
 * dirty-flag methods only record a pending rebind and then clear it.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserCenterColumnItemBindingImpl extends UserCenterColumnItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this put order, from icon to num_tv; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.column_name, 2);
        sViewsWithIds.put(R.id.arrow_right_img, 3);
        sViewsWithIds.put(R.id.sub_name, 4);
        sViewsWithIds.put(R.id.num_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserCenterColumnItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCenterColumnItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (arrow_right_img) becomes arrowRightImg, the first parameter; slot 5 (num_tv)
        // becomes numTv and slot 4 becomes subName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so hasPendingBindings reports true until the rebind
        // runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock consumes the pending rebind; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
