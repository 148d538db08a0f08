/*
 * Builds the concrete binding for the credit flow screen. The public constructor walks the
 * inflated tree once with mapBindings, which fills a nine-slot array by view id. It then hands
 * slots one to eight to the parent constructor and keeps slot zero as the root layout. The layout
 * has no variables or observable fields, so the rebind cycle only moves a dirty flag:
 * invalidateAll raises it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings lowers it. All three touch the flag under the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditAuthFlowBindingImpl extends MineCreditAuthFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, and values are slot indexes into the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 8 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.badge_view, 3);
        sViewsWithIds.put(R.id.level_view, 4);
        sViewsWithIds.put(R.id.low_view, 5);
        sViewsWithIds.put(R.id.middle_view, 6);
        sViewsWithIds.put(R.id.high_view, 7);
        sViewsWithIds.put(R.id.higher_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineCreditAuthFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slot 0 plus the slots 1 to 8 named above, so bindings[8] exists for
        // the higher view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineCreditAuthFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (com.live.view.CreditBadgeView) bindings[3]
            , (com.live.view.CreditHighView) bindings[7]
            , (com.live.view.CreditHigherView) bindings[8]
            , (com.live.view.CreditLevelView) bindings[4]
            , (com.live.view.CreditLowView) bindings[5]
            , (com.live.view.CreditMiddleView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so hasPendingBindings is true from
        // construction until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Java does not make a write to a long atomic without a lock, so the flag is
                // changed inside the synchronized block.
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
