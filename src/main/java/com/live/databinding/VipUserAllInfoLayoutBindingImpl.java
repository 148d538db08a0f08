/*
 * Binds a fixed profile-detail layout that has no data variables. A static table maps 39 view ids
 * to slots 1 to 39 of a 40-slot array, with slot 0 left for the root scroll view. The constructor
 * has the framework fill that array from the inflated root and passes the typed views to the
 * superclass. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, but executeBindings only clears it, because there are no expressions to evaluate.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class VipUserAllInfoLayoutBindingImpl extends VipUserAllInfoLayoutBinding {

    /**
     * The layout pulls in no other layouts, so this stays null and is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the slot in the bindings array where mapBindings stores the view with
        // that id. Slot 0 is not listed because it always holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.search_address, 3);
        sViewsWithIds.put(R.id.search_marry, 4);
        sViewsWithIds.put(R.id.search_child, 5);
        sViewsWithIds.put(R.id.search_house, 6);
        sViewsWithIds.put(R.id.search_car, 7);
        sViewsWithIds.put(R.id.search_xh_no, 8);
        sViewsWithIds.put(R.id.real_name, 9);
        sViewsWithIds.put(R.id.credit_badge, 10);
        sViewsWithIds.put(R.id.habits_live, 11);
        sViewsWithIds.put(R.id.habits_sport, 12);
        sViewsWithIds.put(R.id.habits_food, 13);
        sViewsWithIds.put(R.id.habits_pet, 14);
        sViewsWithIds.put(R.id.habits_music, 15);
        sViewsWithIds.put(R.id.habits_leisure, 16);
        sViewsWithIds.put(R.id.household, 17);
        sViewsWithIds.put(R.id.house_location, 18);
        sViewsWithIds.put(R.id.national, 19);
        sViewsWithIds.put(R.id.chinese_zodiac, 20);
        sViewsWithIds.put(R.id.start, 21);
        sViewsWithIds.put(R.id.blood_type, 22);
        sViewsWithIds.put(R.id.weight, 23);
        sViewsWithIds.put(R.id.faith, 24);
        sViewsWithIds.put(R.id.smoke, 25);
        sViewsWithIds.put(R.id.drink, 26);
        sViewsWithIds.put(R.id.habits, 27);
        sViewsWithIds.put(R.id.distance_love, 28);
        sViewsWithIds.put(R.id.school, 29);
        sViewsWithIds.put(R.id.specialty, 30);
        sViewsWithIds.put(R.id.company, 31);
        sViewsWithIds.put(R.id.position, 32);
        sViewsWithIds.put(R.id.industry, 33);
        sViewsWithIds.put(R.id.family_rank, 34);
        sViewsWithIds.put(R.id.parents_situation, 35);
        sViewsWithIds.put(R.id.marry_plans, 36);
        sViewsWithIds.put(R.id.parents_economic, 37);
        sViewsWithIds.put(R.id.live_together, 38);
        sViewsWithIds.put(R.id.child_plans, 39);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public VipUserAllInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array size: the root in slot 0 plus the 39 table entries in slots 1 to 39. A
        // new table entry with a higher slot needs this size raised, or its index falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private VipUserAllInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so nothing is watched. The casts follow
        // the superclass parameter order, not slot order. For example, the first argument is slot
        // 22, which the table maps to blood_type, and the last is slot 23, weight.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[22]
            , (com.live.view.SearchCriteriaItemView) bindings[39]
            , (com.live.view.SearchCriteriaItemView) bindings[20]
            , (com.live.view.SearchCriteriaItemView) bindings[31]
            , (com.live.view.CreditBadgeView) bindings[10]
            , (com.live.view.SearchCriteriaItemView) bindings[28]
            , (com.live.view.SearchCriteriaItemView) bindings[26]
            , (com.live.view.SearchCriteriaItemView) bindings[24]
            , (com.live.view.SearchCriteriaItemView) bindings[34]
            , (com.live.view.SearchCriteriaItemView) bindings[27]
            , (com.donkingliang.labels.LabelsView) bindings[13]
            , (com.donkingliang.labels.LabelsView) bindings[16]
            , (com.donkingliang.labels.LabelsView) bindings[11]
            , (com.donkingliang.labels.LabelsView) bindings[15]
            , (com.donkingliang.labels.LabelsView) bindings[14]
            , (com.donkingliang.labels.LabelsView) bindings[12]
            , (com.live.view.SearchCriteriaItemView) bindings[18]
            , (com.live.view.SearchCriteriaItemView) bindings[17]
            , (com.live.view.SearchCriteriaItemView) bindings[33]
            , (com.live.view.SearchCriteriaItemView) bindings[38]
            , (com.live.view.SearchCriteriaItemView) bindings[36]
            , (com.live.view.SearchCriteriaItemView) bindings[19]
            , (com.live.view.SearchCriteriaItemView) bindings[37]
            , (com.live.view.SearchCriteriaItemView) bindings[35]
            , (com.live.view.SearchCriteriaItemView) bindings[32]
            , (com.live.view.SearchCriteriaItemView) bindings[9]
            , (com.live.view.SearchCriteriaItemView) bindings[29]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[7]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (com.live.view.SearchCriteriaItemView) bindings[8]
            , (com.live.view.SearchCriteriaItemView) bindings[25]
            , (com.live.view.SearchCriteriaItemView) bindings[30]
            , (com.live.view.SearchCriteriaItemView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[23]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once it has been mapped, and then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass runs
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a rebind request from
        // another thread sees a consistent value.
        synchronized(this) {
                // 0x1 is the only flag (see the mapping at the end), so it is assigned outright
                // rather than OR-ed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work. Only executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got 0), so no field change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. With no expressions in the layout,
        // nothing further is done with them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
