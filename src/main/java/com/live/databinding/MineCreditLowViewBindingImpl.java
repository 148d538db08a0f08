/*
 * Concrete binding for mine_credit_low_view. mapBindings fills a four-slot array from the view
 * tree: slot 0 is the root LinearLayout and slots 1 to 3 hold the ids in sViewsWithIds. The
 * private constructor passes slots 2, 1 and 3 to the parent in its field order. Construction then
 * clears the root tag, records the binding on the root and schedules a first pass, whose
 * executeBindings only resets the dirty flags.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditLowViewBindingImpl extends MineCreditLowViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 fix where each view lands in the bindings array; the constructor below
        // reads the same numbers.
        sViewsWithIds.put(R.id.hint_level_desc_tv, 1);
        sViewsWithIds.put(R.id.edit_info, 2);
        sViewsWithIds.put(R.id.upload_photo, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineCreditLowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the highest index, 3, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineCreditLowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edit_info is at index 2 and comes first because editInfo leads the parent's alphabetical
        // parameter list.
        super(bindingComponent, root, 0
            , (com.live.view.AuthSimpleItemView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.live.view.AuthSimpleItemView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this, mDirtyFlags is 1 and hasPendingBindings returns true until executeBindings
        // clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true; nothing is stored.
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
            // Reset under the lock, so hasPendingBindings on another thread sees either the old
            // value or the cleared one, never a torn long.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
