/*
 * Concrete binding for user_info_mate_criteria_view. It locates the root LinearLayout and twelve
 * children by id, hands the children to the parent constructor, and keeps a dirty-flag word that
 * the data binding library consults. The public constructor scans the view tree once with
 * mapBindings using the sViewsWithIds table, and the private constructor then casts each array
 * slot to its view type. No binding expressions run: executeBindings only clears the flags, so the
 * class acts as a typed holder for the views.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

/**
 * DataBinder for the layout file user_info_mate_criteria_view.xml.
 * Layout: <layout><LinearLayout /></layout>.
 */
public class UserInfoMateCriteriaViewBindingImpl extends UserInfoMateCriteriaViewBinding {

    /**
     * Null because this layout includes no other layouts for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids take slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoMateCriteriaViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserInfoMateCriteriaViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index must match the table. For example, bloodType takes bindings[7]
        // because R.id.blood_type was put at 7, so reordering either side would give a field the
        // wrong view. The 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[7]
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library used to recognise the root during the scan. setRootTag then
        // stores this binding on the root so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending, and 0x1 is the only bit this class
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings next resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything, since executeBindings
        // reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change is ever
        // reported.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so an invalidation that
        // arrives during the reset cannot be lost. Nothing uses the value afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
