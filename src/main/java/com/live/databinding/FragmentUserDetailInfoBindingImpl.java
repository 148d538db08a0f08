/*
 * Concrete binding for the user-detail layout. It turns the view tree into a 26-slot array and
 * passes the slots, cast to their types, to the parent constructor. The static table fixes a slot
 * from 1 to 25 for each id, and mapBindings fills the array from the tree. The constructor then
 * keeps the LinearLayout root, tags the root view and marks the binding pending. No variables or
 * observed fields exist, so the only state is one dirty-flag word: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. After construction each access to the
 * flag happens under the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class FragmentUserDetailInfoBindingImpl extends FragmentUserDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot comes from a view in this tree.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 25 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.header_img, 3);
        sViewsWithIds.put(R.id.auth_status_img, 4);
        sViewsWithIds.put(R.id.upload_photo, 5);
        sViewsWithIds.put(R.id.nick, 6);
        sViewsWithIds.put(R.id.layout_user_id, 7);
        sViewsWithIds.put(R.id.user_id, 8);
        sViewsWithIds.put(R.id.sign, 9);
        sViewsWithIds.put(R.id.hint_sex_input_tv, 10);
        sViewsWithIds.put(R.id.search_sex, 11);
        sViewsWithIds.put(R.id.hint_age_input_tv, 12);
        sViewsWithIds.put(R.id.search_birthday, 13);
        sViewsWithIds.put(R.id.search_height, 14);
        sViewsWithIds.put(R.id.search_education, 15);
        sViewsWithIds.put(R.id.search_salary, 16);
        sViewsWithIds.put(R.id.search_relationship, 17);
        sViewsWithIds.put(R.id.search_address, 18);
        sViewsWithIds.put(R.id.search_marry, 19);
        sViewsWithIds.put(R.id.search_child, 20);
        sViewsWithIds.put(R.id.search_house, 21);
        sViewsWithIds.put(R.id.search_car, 22);
        sViewsWithIds.put(R.id.mobile, 23);
        sViewsWithIds.put(R.id.real_name, 24);
        sViewsWithIds.put(R.id.credit_badge, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 26 is the root in slot 0 plus the 25 ids in sViewsWithIds. Adding an id to
        // the layout means growing this count and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts pick slots out of order to match the parent's alphabetical parameters. For
     * example, creditBadge takes slot 25 and toolbar takes slot 1. A view of another type throws
     * ClassCastException here.
     */
    private FragmentUserDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.live.view.CreditBadgeView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (com.live.view.SearchCriteriaItemView) bindings[24]
            , (com.live.view.SearchCriteriaItemView) bindings[18]
            , (com.live.view.SearchCriteriaItemView) bindings[13]
            , (com.live.view.SearchCriteriaItemView) bindings[22]
            , (com.live.view.SearchCriteriaItemView) bindings[20]
            , (com.live.view.SearchCriteriaItemView) bindings[15]
            , (com.live.view.SearchCriteriaItemView) bindings[14]
            , (com.live.view.SearchCriteriaItemView) bindings[21]
            , (com.live.view.SearchCriteriaItemView) bindings[19]
            , (com.live.view.SearchCriteriaItemView) bindings[17]
            , (com.live.view.SearchCriteriaItemView) bindings[16]
            , (com.live.view.SearchCriteriaItemView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root, which must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has served mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Marks the binding pending from the start, so hasPendingBindings is true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is pending. With nothing bound, one bit carries all the state
                // there is.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value go unused and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the parent, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            // The field starts with every bit set, and invalidateAll later sets one bit. Taking
            // the value and storing zero ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
