/*
 * Builds the CompanySimpleItemBinding views from an inflated LinearLayout root. mapBindings fills
 * a three-slot array from the id table, and the private constructor hands slots 1 and 2 to the
 * parent as companyHead and companyName. No variables are bound, so executeBindings only clears
 * mDirtyFlags. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings reports
 * whether the flags are non-zero.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class CompanySimpleItemBindingImpl extends CompanySimpleItemBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, company_head takes slot 1 and company_name slot 2.
        sViewsWithIds.put(R.id.company_head, 1);
        sViewsWithIds.put(R.id.company_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CompanySimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slot 0 for the root plus slots 1 and 2. A larger id table needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompanySimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Leaves the binding pending and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later pass rather than here.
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
        // No observables are registered, since 0 local fields went to the parent, so nothing
        // arrives here and false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock that invalidateAll also takes, so an invalidation
            // falls wholly before or after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
