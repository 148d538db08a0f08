/*
 * Builds the order-confirmation binding by locating the layout's fourteen mapped views in one pass
 * and casting them into LayoutOrderComfirmationBinding. The public constructor calls mapBindings
 * with a 15-slot array, with the RelativeLayout root in slot 0. The private constructor casts the
 * slots and tags the root, and invalidateAll then marks the binding dirty so a first rebind is
 * scheduled. mDirtyFlags is only touched inside synchronized(this) blocks, where executeBindings
 * reads and resets it.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class LayoutOrderComfirmationBindingImpl extends LayoutOrderComfirmationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, order_desc_no is slot 4, which the private constructor casts to
        // OrderDescItemView for the orderDescNo parameter.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cover_img, 3);
        sViewsWithIds.put(R.id.order_desc_no, 4);
        sViewsWithIds.put(R.id.order_desc_service, 5);
        sViewsWithIds.put(R.id.order_desc_create_time, 6);
        sViewsWithIds.put(R.id.order_desc_time_limit, 7);
        sViewsWithIds.put(R.id.order_desc_time_limit_start, 8);
        sViewsWithIds.put(R.id.order_desc_time_limit_end, 9);
        sViewsWithIds.put(R.id.order_desc_contact_way, 10);
        sViewsWithIds.put(R.id.order_desc_contact, 11);
        sViewsWithIds.put(R.id.hint_sum, 12);
        sViewsWithIds.put(R.id.monty, 13);
        sViewsWithIds.put(R.id.sure_pay, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutOrderComfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutOrderComfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameters, so slots are read out of
        // order: coverImg comes from slot 3, hintSum from slot 12 and monty from slot 13.
        super(bindingComponent, root, 0
            , (com.live.view.SimpleImgView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.live.view.OrderDescItemView) bindings[11]
            , (com.live.view.OrderDescItemView) bindings[10]
            , (com.live.view.OrderDescItemView) bindings[6]
            , (com.live.view.OrderDescItemView) bindings[4]
            , (com.live.view.OrderDescItemView) bindings[5]
            , (com.live.view.OrderDescItemView) bindings[7]
            , (com.live.view.OrderDescItemView) bindings[9]
            , (com.live.view.OrderDescItemView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reading under the same lock as the writers gives a consistent value, and any nonzero bit
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId, and the value is not stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen in one synchronized block, so a flag set by another thread
        // lands either before the copy or after the reset, never in between.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
