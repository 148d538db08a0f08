/*
 * Fills the twelve typed views of AuthListBinding from one walk of the root view. mapBindings
 * returns a thirteen-slot array indexed by sViewsWithIds. The private constructor reorders those
 * slots into the parent's field order, then invalidateAll sets one dirty bit and requests a
 * rebind. executeBindings has nothing to bind and only clears that bit, which ends the pending
 * state that hasPendingBindings reports.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class AuthListBindingImpl extends AuthListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indexes that the private constructor reads, so changing one
        // means changing the matching bindings[] index below.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 12 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.accountAuth, 2);
        sViewsWithIds.put(R.id.creditSesameAuth, 3);
        sViewsWithIds.put(R.id.phoneAuth, 4);
        sViewsWithIds.put(R.id.payAuth, 5);
        sViewsWithIds.put(R.id.idCardAuth, 6);
        sViewsWithIds.put(R.id.educationAuth, 7);
        sViewsWithIds.put(R.id.marriedAuth, 8);
        sViewsWithIds.put(R.id.workAuth, 9);
        sViewsWithIds.put(R.id.salaryAuth, 10);
        sViewsWithIds.put(R.id.houseAuth, 11);
        sViewsWithIds.put(R.id.houseCar, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AuthListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus twelve id slots, so it must stay one more than the highest
        // slot, 12 for houseCar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AuthListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (com.live.view.AuthItemView) bindings[2]
            , (com.live.view.AuthItemView) bindings[3]
            , (com.live.view.AuthItemView) bindings[7]
            , (com.live.view.AuthItemView) bindings[11]
            , (com.live.view.AuthItemView) bindings[12]
            , (com.live.view.AuthItemView) bindings[6]
            , (com.live.view.AuthItemView) bindings[8]
            , (com.live.view.AuthItemView) bindings[5]
            , (com.live.view.AuthItemView) bindings[4]
            , (com.live.view.AuthItemView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.live.view.AuthItemView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so that setRootTag can use the tag to point at this
        // binding.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Sets the first pending state; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables, and any nonzero value
                // counts as pending.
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
        // No observable is registered, since the local field count is 0, so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps hasPendingBindings false from
            // here until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
