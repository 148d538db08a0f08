/*
 * Builds the UserSimpleInfoViewBinding for a LinearLayout root with six search rows, collecting
 * the views in one mapBindings pass. The views are passed up in the order the base constructor
 * declares. The class has no variables or expressions, so its bind cycle only moves the dirty
 * bits. invalidateAll sets one bit and asks for a rebind, executeBindings takes and clears the
 * bits under the lock, and hasPendingBindings reads them in between.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserSimpleInfoViewBindingImpl extends UserSimpleInfoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: search_car is put at 5, so it is read back as bindings[5] and passed as the
        // searchCar argument, which is second in the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_address, 1);
        sViewsWithIds.put(R.id.search_marry, 2);
        sViewsWithIds.put(R.id.search_child, 3);
        sViewsWithIds.put(R.id.search_house, 4);
        sViewsWithIds.put(R.id.search_car, 5);
        sViewsWithIds.put(R.id.search_relationship, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserSimpleInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserSimpleInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (com.live.view.SearchCriteriaItemView) bindings[2]
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            );
        // The root is not one of the base fields, so this class keeps its own reference to it
        // before clearing its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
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
        // Any nonzero bit counts as pending, including the all-ones start value.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero inside the lock, so an invalidateAll that runs after this
        // point sets them again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
