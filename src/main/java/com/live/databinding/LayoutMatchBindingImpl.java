/*
 * Fills LayoutMatchBinding's eleven views from the match layout, whose root is a ConstraintLayout,
 * and keeps this binding's rebind flag. mapBindings scans the root into a 12-slot array using
 * sViewsWithIds. The private constructor then casts slots 1 to 11 into the superclass and slot 0
 * into mboundView0. mDirtyFlags carries the pending-rebind state between invalidateAll,
 * hasPendingBindings and executeBindings under a lock on this instance.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class LayoutMatchBindingImpl extends LayoutMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.header_img, 2);
        sViewsWithIds.put(R.id.center_img, 3);
        sViewsWithIds.put(R.id.left_img, 4);
        sViewsWithIds.put(R.id.left_tv, 5);
        sViewsWithIds.put(R.id.right_img, 6);
        sViewsWithIds.put(R.id.right_tv, 7);
        sViewsWithIds.put(R.id.desc_tv, 8);
        sViewsWithIds.put(R.id.commit, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        // close is slot 11, the highest index, which is why the array passed to mapBindings has 12
        // slots.
        sViewsWithIds.put(R.id.close, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the first argument is cancel from slot 10, and
        // the second is centerImg from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.live.view.SimpleImgView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Before this call, mDirtyFlags holds all 64 bits from its initializer. Afterwards it is
        // 0x1, so hasPendingBindings reports true until executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change reports false.
        switch (localFieldId) {
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
