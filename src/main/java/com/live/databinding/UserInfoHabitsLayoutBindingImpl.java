/*
 * Concrete binding for the habits form. The public constructor has mapBindings place the root and
 * the seven views with ids into an 8-slot array, and the private constructor passes those slots on
 * to UserInfoHabitsLayoutBinding's fields. No variables or observable fields are declared, so
 * executeBindings only clears mDirtyFlags. invalidateAll sets that field and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserInfoHabitsLayoutBindingImpl extends UserInfoHabitsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 7 in layout order.
        sViewsWithIds.put(R.id.habits_live, 1);
        sViewsWithIds.put(R.id.habits_sport, 2);
        sViewsWithIds.put(R.id.habits_food, 3);
        sViewsWithIds.put(R.id.habits_pet, 4);
        sViewsWithIds.put(R.id.habits_music, 5);
        sViewsWithIds.put(R.id.habits_leisure, 6);
        sViewsWithIds.put(R.id.commit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoHabitsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the 7 ids. It must stay above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserInfoHabitsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.donkingliang.labels.LabelsView) bindings[3]
            , (com.donkingliang.labels.LabelsView) bindings[6]
            , (com.donkingliang.labels.LabelsView) bindings[1]
            , (com.donkingliang.labels.LabelsView) bindings[5]
            , (com.donkingliang.labels.LabelsView) bindings[4]
            , (com.donkingliang.labels.LabelsView) bindings[2]
            );
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Marks bit 0 dirty and requests a rebind, so hasPendingBindings is true until the first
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
            // This is 0 only after executeBindings has cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored, because the layout has no variables.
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
