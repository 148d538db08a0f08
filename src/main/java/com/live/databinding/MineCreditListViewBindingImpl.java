/*
 * Concrete binding for mine_credit_list_view. The public constructor uses mapBindings to collect
 * the fourteen views that have ids, plus the root, into a 15-slot array. The private constructor
 * passes these to the parent in field order, clears the root tag, stores the binding on the root
 * and requests a first pass. The dirty-flag word is read and reset under a lock on this, and
 * executeBindings does nothing beyond resetting it.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditListViewBindingImpl extends MineCreditListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so ids take slots 1 through 14; a new view id needs the next index
        // and a larger count in the constructor.
        sViewsWithIds.put(R.id.hint_level_desc_tv, 1);
        sViewsWithIds.put(R.id.edit_info, 2);
        sViewsWithIds.put(R.id.real_name, 3);
        sViewsWithIds.put(R.id.idCardAuth, 4);
        sViewsWithIds.put(R.id.accountAuth, 5);
        sViewsWithIds.put(R.id.creditSesameAuth, 6);
        sViewsWithIds.put(R.id.phoneAuth, 7);
        sViewsWithIds.put(R.id.educationAuth, 8);
        sViewsWithIds.put(R.id.marriedAuth, 9);
        sViewsWithIds.put(R.id.workAuth, 10);
        sViewsWithIds.put(R.id.salaryAuth, 11);
        sViewsWithIds.put(R.id.houseAuth, 12);
        sViewsWithIds.put(R.id.carAuth, 13);
        sViewsWithIds.put(R.id.payAuth, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Set to all ones here, then replaced by 0x1 when invalidateAll runs during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineCreditListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest index, 14, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineCreditListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by position. R.id.edit_info maps to index 2, so bindings[2]
        // is the fourth argument, after accountAuth (5), carAuth (13) and creditSesameAuth (6).
        super(bindingComponent, root, 0
            , (com.live.view.AuthSimpleItemView) bindings[5]
            , (com.live.view.AuthSimpleItemView) bindings[13]
            , (com.live.view.AuthSimpleItemView) bindings[6]
            , (com.live.view.AuthSimpleItemView) bindings[2]
            , (com.live.view.AuthSimpleItemView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.live.view.AuthSimpleItemView) bindings[12]
            , (com.live.view.AuthSimpleItemView) bindings[4]
            , (com.live.view.AuthSimpleItemView) bindings[9]
            , (com.live.view.AuthSimpleItemView) bindings[14]
            , (com.live.view.AuthSimpleItemView) bindings[7]
            , (com.live.view.AuthSimpleItemView) bindings[3]
            , (com.live.view.AuthSimpleItemView) bindings[11]
            , (com.live.view.AuthSimpleItemView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings stays true until the first
        // executeBindings.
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
        // Returns true for any id without storing anything.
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
            // The copy and the reset share one synchronized block, so a concurrent invalidateAll
            // cannot be lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
