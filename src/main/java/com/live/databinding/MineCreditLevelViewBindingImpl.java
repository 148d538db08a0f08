/*
 * Binds the credit level row: eleven views under a LinearLayout root, four images, three divider
 * views and four labels, handed to the parent's fields. The static table gives each view id a
 * slot, mapBindings fills an array from the root, and the private constructor casts those slots
 * into the parent's parameter order. With no variables or observable fields, the dirty flag only
 * records whether a pass is pending. invalidateAll sets it and schedules executeBindings, which
 * clears it.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditLevelViewBindingImpl extends MineCreditLevelViewBinding  {

    /**
     * mapBindings receives null here, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 11 in layout order.
        sViewsWithIds.put(R.id.credit_low_img, 1);
        sViewsWithIds.put(R.id.divider_low, 2);
        sViewsWithIds.put(R.id.credit_middle_img, 3);
        sViewsWithIds.put(R.id.divider_high, 4);
        sViewsWithIds.put(R.id.credit_high_img, 5);
        sViewsWithIds.put(R.id.divider_higher, 6);
        sViewsWithIds.put(R.id.credit_higher_img, 7);
        sViewsWithIds.put(R.id.low_tv, 8);
        sViewsWithIds.put(R.id.middle_tv, 9);
        sViewsWithIds.put(R.id.high_tv, 10);
        sViewsWithIds.put(R.id.higher_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineCreditLevelViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the array for slot 0 plus slots 1 to 11, the highest value in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineCreditLevelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root has no field in the parent, so only this class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x1 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether 0x1 or the initial all-ones value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId is reported as set and the value is not
        // stored.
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
            // Reading and clearing in one locked block means a concurrent invalidateAll lands
            // either before, and is consumed, or after, and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
