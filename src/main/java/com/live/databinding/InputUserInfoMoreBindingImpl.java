/*
 * Binds the input_user_info_more form to InputUserInfoMoreBinding's fields. Twenty-four view ids
 * get slots 1 to 24, mapBindings walks the root view into a 25-element array, and the constructor
 * casts each slot to its view type and hands it up. The layout has no variables or observable
 * fields, so the only state is mDirtyFlags, which records whether a rebind was requested.
 * executeBindings consumes that flag without updating views.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class InputUserInfoMoreBindingImpl extends InputUserInfoMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers leave 0 for the root. Adding a view means a new slot here, a larger count
        // in the constructor below and a new superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.household, 1);
        sViewsWithIds.put(R.id.house_location, 2);
        sViewsWithIds.put(R.id.national, 3);
        sViewsWithIds.put(R.id.chinese_zodiac, 4);
        sViewsWithIds.put(R.id.star, 5);
        sViewsWithIds.put(R.id.blood_type, 6);
        sViewsWithIds.put(R.id.weight, 7);
        sViewsWithIds.put(R.id.faith, 8);
        sViewsWithIds.put(R.id.smoke, 9);
        sViewsWithIds.put(R.id.drink, 10);
        sViewsWithIds.put(R.id.habits, 11);
        sViewsWithIds.put(R.id.distance_love, 12);
        sViewsWithIds.put(R.id.school, 13);
        sViewsWithIds.put(R.id.specialty, 14);
        sViewsWithIds.put(R.id.company, 15);
        sViewsWithIds.put(R.id.position, 16);
        sViewsWithIds.put(R.id.industry, 17);
        sViewsWithIds.put(R.id.family_rank, 18);
        sViewsWithIds.put(R.id.parents_situation, 19);
        sViewsWithIds.put(R.id.marry_plans, 20);
        sViewsWithIds.put(R.id.parents_economic, 21);
        sViewsWithIds.put(R.id.live_together, 22);
        sViewsWithIds.put(R.id.child_plans, 23);
        sViewsWithIds.put(R.id.commit, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public InputUserInfoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 covers the root in slot 0 plus slots 1 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private InputUserInfoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the superclass constructor's parameters, not slot order.
        // blood_type (slot 6) goes first, child_plans (23) second, chinese_zodiac (4) third and
        // commit (24) fourth.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            , (com.live.view.SearchCriteriaItemView) bindings[23]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (com.live.view.SearchCriteriaItemView) bindings[15]
            , (com.live.view.SearchCriteriaItemView) bindings[12]
            , (com.live.view.SearchCriteriaItemView) bindings[10]
            , (com.live.view.SearchCriteriaItemView) bindings[8]
            , (com.live.view.SearchCriteriaItemView) bindings[18]
            , (com.live.view.SearchCriteriaItemView) bindings[11]
            , (com.live.view.SearchCriteriaItemView) bindings[2]
            , (com.live.view.SearchCriteriaItemView) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[17]
            , (com.live.view.SearchCriteriaItemView) bindings[22]
            , (com.live.view.SearchCriteriaItemView) bindings[20]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[21]
            , (com.live.view.SearchCriteriaItemView) bindings[19]
            , (com.live.view.SearchCriteriaItemView) bindings[16]
            , (com.live.view.SearchCriteriaItemView) bindings[13]
            , (com.live.view.SearchCriteriaItemView) bindings[9]
            , (com.live.view.SearchCriteriaItemView) bindings[14]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then records this binding on
        // the root view so later lookups for the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with the single bit 0x1; either value is nonzero, which
                // is all hasPendingBindings tests.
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
            // Reports success for every variableId without storing the value, since there is no
            // field to hold it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch matches no id, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
