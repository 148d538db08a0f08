/*
 * Concrete binding for search_criteria_list: it finds 29 views by id with one pass of mapBindings
 * and passes them to the parent's typed fields. It keeps the NestedScrollView root privately. The
 * constructor clears the root's tag, stores this binding on the root and marks it dirty.
 * executeBindings then only clears the flag, because the layout binds no variables or expressions.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class SearchCriteriaListBindingImpl extends SearchCriteriaListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's view order, starting at 1; slot 0 is the scrolling
        // root. For example, blood_type is 12, so the parent's first argument, bloodType, reads
        // bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_address, 1);
        sViewsWithIds.put(R.id.search_age, 2);
        sViewsWithIds.put(R.id.search_height, 3);
        sViewsWithIds.put(R.id.search_education, 4);
        sViewsWithIds.put(R.id.search_salary, 5);
        sViewsWithIds.put(R.id.search_marry, 6);
        sViewsWithIds.put(R.id.household, 7);
        sViewsWithIds.put(R.id.house_location, 8);
        sViewsWithIds.put(R.id.national, 9);
        sViewsWithIds.put(R.id.chinese_zodiac, 10);
        sViewsWithIds.put(R.id.search_star, 11);
        sViewsWithIds.put(R.id.blood_type, 12);
        sViewsWithIds.put(R.id.faith, 13);
        sViewsWithIds.put(R.id.smoke, 14);
        sViewsWithIds.put(R.id.drink, 15);
        sViewsWithIds.put(R.id.habits, 16);
        // The only LinearLayout slot; its cast in the constructor differs from the
        // SearchCriteriaItemView rows around it.
        sViewsWithIds.put(R.id.hint_vip_layout, 17);
        sViewsWithIds.put(R.id.search_match, 18);
        sViewsWithIds.put(R.id.search_lev, 19);
        sViewsWithIds.put(R.id.school, 20);
        sViewsWithIds.put(R.id.specialty, 21);
        sViewsWithIds.put(R.id.search_house, 22);
        sViewsWithIds.put(R.id.search_car, 23);
        sViewsWithIds.put(R.id.distance_love, 24);
        sViewsWithIds.put(R.id.marry_plans, 25);
        sViewsWithIds.put(R.id.live_together, 26);
        sViewsWithIds.put(R.id.search_child, 27);
        sViewsWithIds.put(R.id.child_plans, 28);
        // commit takes the last slot, 29, so the array needs 30 entries.
        sViewsWithIds.put(R.id.commit, 29);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SearchCriteriaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 30 is one root slot plus the 29 ids mapped above; a new id added to the map needs
        // this number raised and the slot cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private SearchCriteriaListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must keep its position in the parent's alphabetical list and the slot
        // given to its id above; for example, the fourth argument is commit, read from
        // bindings[29] as a TextView.
        super(bindingComponent, root, 0
            , (com.live.view.SearchCriteriaItemView) bindings[12]
            , (com.live.view.SearchCriteriaItemView) bindings[28]
            , (com.live.view.SearchCriteriaItemView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (com.live.view.SearchCriteriaItemView) bindings[24]
            , (com.live.view.SearchCriteriaItemView) bindings[15]
            , (com.live.view.SearchCriteriaItemView) bindings[13]
            , (com.live.view.SearchCriteriaItemView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.live.view.SearchCriteriaItemView) bindings[8]
            , (com.live.view.SearchCriteriaItemView) bindings[7]
            , (com.live.view.SearchCriteriaItemView) bindings[26]
            , (com.live.view.SearchCriteriaItemView) bindings[25]
            , (com.live.view.SearchCriteriaItemView) bindings[9]
            , (com.live.view.SearchCriteriaItemView) bindings[20]
            , (com.live.view.SearchCriteriaItemView) bindings[1]
            , (com.live.view.SearchCriteriaItemView) bindings[2]
            , (com.live.view.SearchCriteriaItemView) bindings[23]
            , (com.live.view.SearchCriteriaItemView) bindings[27]
            , (com.live.view.SearchCriteriaItemView) bindings[4]
            , (com.live.view.SearchCriteriaItemView) bindings[3]
            , (com.live.view.SearchCriteriaItemView) bindings[22]
            , (com.live.view.SearchCriteriaItemView) bindings[19]
            , (com.live.view.SearchCriteriaItemView) bindings[6]
            , (com.live.view.SearchCriteriaItemView) bindings[18]
            , (com.live.view.SearchCriteriaItemView) bindings[5]
            , (com.live.view.SearchCriteriaItemView) bindings[11]
            , (com.live.view.SearchCriteriaItemView) bindings[14]
            , (com.live.view.SearchCriteriaItemView) bindings[21]
            );
        // The root is a NestedScrollView and is not exposed as a public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag used to find the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind because no variables exist; it replaces the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id by returning true, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, in line with the local field count of 0 passed to the parent, so a
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock that invalidateAll also uses, so a later
            // invalidation sets the bit again and is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
