/*
 * Creates the concrete binding for the badge row by mapping the inflated tree into an eleven-slot
 * array. Slot zero is the root LinearLayout, and slots one to ten hold the rule text and the nine
 * badges. The private constructor passes those slots to the parent in field order and then marks
 * the binding dirty. With no variables or observable fields, the bind cycle does nothing beyond
 * clearing the flag that hasPendingBindings reads.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditBadgeViewBindingImpl extends MineCreditBadgeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 10 in layout order.
        sViewsWithIds.put(R.id.rule_desc, 1);
        sViewsWithIds.put(R.id.badge_auth_user, 2);
        sViewsWithIds.put(R.id.badge_auth_real_name, 3);
        sViewsWithIds.put(R.id.badge_id_card, 4);
        sViewsWithIds.put(R.id.badge_education, 5);
        sViewsWithIds.put(R.id.badge_married, 6);
        sViewsWithIds.put(R.id.badge_work, 7);
        sViewsWithIds.put(R.id.badge_salary, 8);
        sViewsWithIds.put(R.id.badge_house, 9);
        sViewsWithIds.put(R.id.badge_car, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineCreditBadgeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root slot plus the ten ids put above. mapBindings fills each slot by
        // matching view ids against sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the first parent argument, badgeAuthRealName, reads slot 3 because
     * badge_auth_real_name was put at 3, while badgeWork, the last ImageView, reads slot 7.
     */
    private MineCreditBadgeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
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
            // Stays true from construction until executeBindings clears the flag, and
            // invalidateAll makes it true again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so the value is dropped and true is returned for any id.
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
        // Reading and clearing happen under one lock, so an invalidateAll on another thread cannot
        // land between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
