/*
 * Concrete binding for user_info_more_view. It finds the root LinearLayout and twenty-three
 * id-tagged children, passes the children to the parent constructor, and keeps the dirty flags the
 * data binding library checks. The public constructor runs mapBindings once over the view tree
 * with the sViewsWithIds table, producing an array indexed by scan slot. The private constructor
 * casts each slot to its view type and reorders the views into the parent's alphabetical parameter
 * list. executeBindings only resets the flags, because the layout has no expressions to evaluate.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

/**
 * DataBinder for the layout file user_info_more_view.xml.
 * Layout: <layout><LinearLayout /></layout>.
 */
public class UserInfoMoreViewBindingImpl extends UserInfoMoreViewBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its slot in the mapBindings array. Slot 0 belongs to the root, so the
     * ids take slots 1 through 23.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserInfoMoreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root plus the twenty-three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserInfoMoreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so each index has to be looked up in
        // the table rather than read in sequence. For example, childPlans takes bindings[23]
        // because R.id.child_plans is at 23, and weight takes bindings[7] because R.id.weight is
        // at 7. A mismatch would give a field the wrong view without any error.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            , (com.live.view.SearchCriteriaItemView) bindings[23]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the library used to spot the root during the scan. setRootTag then
        // stores this binding on the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, and any nonzero value means a bind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings next resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing, because executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed up is 0.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock that invalidateAll also takes, so a concurrent
        // invalidation is either seen here or kept for the next bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
