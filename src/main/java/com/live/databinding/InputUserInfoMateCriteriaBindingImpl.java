/*
 * Ties the inflated mate-criteria form to typed view fields. A static table gives thirteen view
 * ids the slots 1 to 13, mapBindings fills a 14-element array with the root in slot 0, and the
 * private constructor passes those views to the superclass. No variables or observable fields are
 * declared, so mDirtyFlags only records that a rebind was requested, and executeBindings clears it
 * without changing any view. invalidateAll, hasPendingBindings and executeBindings read or write
 * that flag under this object's lock.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class InputUserInfoMateCriteriaBindingImpl extends InputUserInfoMateCriteriaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 stays reserved for the root,
        // so the size handed to mapBindings must be the highest slot plus one (13 + 1 = 14).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_age, 1);
        sViewsWithIds.put(R.id.search_height, 2);
        sViewsWithIds.put(R.id.search_education, 3);
        sViewsWithIds.put(R.id.search_salary, 4);
        sViewsWithIds.put(R.id.national, 5);
        sViewsWithIds.put(R.id.star, 6);
        sViewsWithIds.put(R.id.blood_type, 7);
        sViewsWithIds.put(R.id.search_address, 8);
        sViewsWithIds.put(R.id.search_marry, 9);
        sViewsWithIds.put(R.id.search_child, 10);
        sViewsWithIds.put(R.id.search_house, 11);
        sViewsWithIds.put(R.id.search_car, 12);
        sViewsWithIds.put(R.id.commit, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public InputUserInfoMateCriteriaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InputUserInfoMateCriteriaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[7] from blood_type comes first and bindings[13] from commit second. The leading
        // 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[8]
            , (com.live.view.SearchCriteriaItemView) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[12]
            , (com.live.view.SearchCriteriaItemView) bindings[10]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[2]
            , (com.live.view.SearchCriteriaItemView) bindings[11]
            , (com.live.view.SearchCriteriaItemView) bindings[9]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means an invalidateAll from another
            // thread lands either before the copy or after the reset, and its bit is not lost in
            // between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
