/*
 * Binds the login layout's seventeen mapped views to the fields of LayoutLoginBinding and manages
 * this binding's rebind state. The public constructor has mapBindings walk the inflated tree once
 * into an 18-slot array, with the NestedScrollView root in slot 0 and the other slots numbered by
 * sViewsWithIds. The private constructor casts each slot and hands it to the superclass. Rebinding
 * is driven by mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings takes and clears it under the same lock without updating any view.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

public class LayoutLoginBindingImpl extends LayoutLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.login_user_ed, 4);
        sViewsWithIds.put(R.id.login_pwd_ed, 5);
        sViewsWithIds.put(R.id.password_show_cb, 6);
        sViewsWithIds.put(R.id.msg_code_layout, 7);
        sViewsWithIds.put(R.id.login_msg_auth_ed, 8);
        sViewsWithIds.put(R.id.get_msg_code_tv, 9);
        sViewsWithIds.put(R.id.role_select_layout, 10);
        sViewsWithIds.put(R.id.login_role_type_tv, 11);
        sViewsWithIds.put(R.id.protocol_layout, 12);
        sViewsWithIds.put(R.id.protocol_cb, 13);
        sViewsWithIds.put(R.id.protocol_tv, 14);
        sViewsWithIds.put(R.id.commit, 15);
        sViewsWithIds.put(R.id.forget_pwd_tv, 16);
        sViewsWithIds.put(R.id.register_tv, 17);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root in slot 0 plus the 17 mapped ids, so every index read by
        // the private constructor is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameter list, not slot order, and each cast
        // must match that view's type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (com.live.view.SimpleImgView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first rebind.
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
