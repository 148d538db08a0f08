/*
 * Fills DatingUserCertLayoutBinding from an inflated LinearLayout root. The id table gives
 * fourteen views slots 1 to 14 in layout order, and mapBindings fills a fifteen-slot array from
 * it. The private constructor reorders the slots into the parent's alphabetical parameter order.
 * No variables or observables are bound, so mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the object's lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class DatingUserCertLayoutBindingImpl extends DatingUserCertLayoutBinding  {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 14 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cover_img, 3);
        sViewsWithIds.put(R.id.hint_title, 4);
        sViewsWithIds.put(R.id.real_name_auth_num, 5);
        sViewsWithIds.put(R.id.hint_person, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.real_name, 8);
        sViewsWithIds.put(R.id.ic_card, 9);
        sViewsWithIds.put(R.id.commit, 10);
        sViewsWithIds.put(R.id.auth_success_layout, 11);
        sViewsWithIds.put(R.id.auth_success_img, 12);
        sViewsWithIds.put(R.id.auth_success_tag, 13);
        sViewsWithIds.put(R.id.want_to_certification, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DatingUserCertLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is slot 0 for the root plus the fourteen ids in slots 1 to 14. The highest slot used
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots do not line up with parameters. For example, toolbar sits in slot 1 but Toolbar is the
     * thirteenth view parameter, so bindings[1] is passed near the end. auth_success_img sits in
     * slot 12 and is passed first, as authSuccessImg.
     */
    private DatingUserCertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.live.view.RatioImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. The binding stays findable through the keyed tag that
        // setRootTag sets.
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Marks the binding pending and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, covering the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Runs executeBindings later through the library instead of here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each later
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id is accepted and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, no observable reports here, and false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset takes the same lock as invalidateAll, so an invalidation lands wholly
            // before or after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
