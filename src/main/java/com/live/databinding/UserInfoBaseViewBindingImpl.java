/*
 * Binds one layout's 15 views, the root LinearLayout and fourteen views with ids, to the fields of
 * UserInfoBaseViewBinding, and binds no data to them. The public constructor has mapBindings fill
 * a 15-slot array from the static id table, and the private one hands those slots to the parent
 * and marks the binding dirty. The layout declares no variables and no observable fields, so a
 * rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that
 * field under the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserInfoBaseViewBindingImpl extends UserInfoBaseViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 14 in layout order.
        sViewsWithIds.put(R.id.search_address, 1);
        sViewsWithIds.put(R.id.search_marry, 2);
        sViewsWithIds.put(R.id.search_child, 3);
        sViewsWithIds.put(R.id.search_house, 4);
        sViewsWithIds.put(R.id.search_car, 5);
        sViewsWithIds.put(R.id.search_xh_no, 6);
        sViewsWithIds.put(R.id.real_name, 7);
        sViewsWithIds.put(R.id.credit_badge, 8);
        sViewsWithIds.put(R.id.habits_live, 9);
        sViewsWithIds.put(R.id.habits_sport, 10);
        sViewsWithIds.put(R.id.habits_food, 11);
        sViewsWithIds.put(R.id.habits_pet, 12);
        sViewsWithIds.put(R.id.habits_music, 13);
        sViewsWithIds.put(R.id.habits_leisure, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: slot 0 for the root plus the 14 ids in sViewsWithIds. It must stay
        // one more than the highest slot in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserInfoBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (com.live.view.CreditBadgeView) bindings[8]
            , (com.donkingliang.labels.LabelsView) bindings[11]
            , (com.donkingliang.labels.LabelsView) bindings[14]
            , (com.donkingliang.labels.LabelsView) bindings[9]
            , (com.donkingliang.labels.LabelsView) bindings[13]
            , (com.donkingliang.labels.LabelsView) bindings[12]
            , (com.donkingliang.labels.LabelsView) bindings[10]
            , (com.live.view.SearchCriteriaItemView) bindings[7]
            , (com.live.view.SearchCriteriaItemView) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (com.live.view.SearchCriteriaItemView) bindings[2]
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so this returns true for any id and stores nothing.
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
