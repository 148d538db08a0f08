/*
 * Concrete binding for mine_credit_list. Its public constructor walks the inflated view tree once
 * with mapBindings, using the static id-to-index table to collect each view into an array slot.
 * The private constructor then passes those slots to the parent constructor in field order. After
 * that the binding marks itself dirty and asks for a rebind. executeBindings only clears the dirty
 * bits, so the flag word serves hasPendingBindings. Every method that touches mDirtyFlags locks on
 * this, so a check and a reset never interleave across threads.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MineCreditListBindingImpl extends MineCreditListBinding {

    /**
     * There are no included layouts, so this stays null and mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so numbering
        // runs from 1 to 31, which gives the 32 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.header_img, 3);
        sViewsWithIds.put(R.id.auth_status_img, 4);
        sViewsWithIds.put(R.id.vip, 5);
        sViewsWithIds.put(R.id.nickname, 6);
        sViewsWithIds.put(R.id.user_badge, 7);
        sViewsWithIds.put(R.id.user_id, 8);
        sViewsWithIds.put(R.id.hint_title_badge, 9);
        sViewsWithIds.put(R.id.badge_auth_user, 10);
        sViewsWithIds.put(R.id.badge_vip, 11);
        sViewsWithIds.put(R.id.badge_auth_real_name, 12);
        sViewsWithIds.put(R.id.badge_id_card, 13);
        sViewsWithIds.put(R.id.badge_education, 14);
        sViewsWithIds.put(R.id.badge_married, 15);
        sViewsWithIds.put(R.id.badge_work, 16);
        sViewsWithIds.put(R.id.badge_salary, 17);
        sViewsWithIds.put(R.id.badge_house, 18);
        sViewsWithIds.put(R.id.badge_car, 19);
        sViewsWithIds.put(R.id.real_name_auth, 20);
        sViewsWithIds.put(R.id.idCardAuth, 21);
        sViewsWithIds.put(R.id.accountAuth, 22);
        sViewsWithIds.put(R.id.creditSesameAuth, 23);
        sViewsWithIds.put(R.id.phoneAuth, 24);
        sViewsWithIds.put(R.id.educationAuth, 25);
        sViewsWithIds.put(R.id.marriedAuth, 26);
        sViewsWithIds.put(R.id.workAuth, 27);
        sViewsWithIds.put(R.id.salaryAuth, 28);
        sViewsWithIds.put(R.id.houseAuth, 29);
        sViewsWithIds.put(R.id.carAuth, 30);
        sViewsWithIds.put(R.id.payAuth, 31);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x1
     * before any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineCreditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because the parent
        // constructor needs the views; the count 32 must be at least one more than the highest
        // index in sViewsWithIds, or slot 31 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MineCreditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned to that view's id above. For example, R.id.accountAuth
        // maps to 22, so bindings[22] comes first, because the parent takes views in alphabetical
        // field order rather than slot order. A wrong index shows up only at runtime, as a
        // ClassCastException or as a view of the same type bound to the wrong field.
        super(bindingComponent, root, 0
            , (com.live.view.AuthSimpleItemView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.live.view.AuthSimpleItemView) bindings[30]
            , (com.live.view.SimpleImgView) bindings[2]
            , (com.live.view.AuthSimpleItemView) bindings[23]
            , (com.live.view.AuthSimpleItemView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.live.view.AuthSimpleItemView) bindings[29]
            , (com.live.view.AuthSimpleItemView) bindings[21]
            , (com.live.view.AuthSimpleItemView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (com.live.view.AuthSimpleItemView) bindings[31]
            , (com.live.view.AuthSimpleItemView) bindings[24]
            , (com.live.view.AuthSimpleItemView) bindings[20]
            , (com.live.view.AuthSimpleItemView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.live.view.UserBadgeView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.live.view.AuthSimpleItemView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so that setRootTag can record this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings reports true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 1, so this returns true; once
            // executeBindings has run it is 0 and the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked or stored; every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no field change asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen under the lock, so a concurrent invalidateAll lands either
        // before the reset and is absorbed, or after it and leaves a new pending pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
