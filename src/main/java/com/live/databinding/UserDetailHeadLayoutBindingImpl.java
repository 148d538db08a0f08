/*
 * Wraps an inflated user detail header: the static table gives 17 view ids a slot each in the
 * array that mapBindings fills from the root view. The constructor then hands those views to the
 * parent binding in the parent's own argument order, and keeps the LinearLayout root from slot 0.
 * The layout binds no variables, so the dirty flag is the only state. invalidateAll sets it and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view, all under the instance lock.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class UserDetailHeadLayoutBindingImpl extends UserDetailHeadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them and only the id table drives the
        // mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 17 in layout order.
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.back_img_btn, 2);
        sViewsWithIds.put(R.id.report_img_btn, 3);
        sViewsWithIds.put(R.id.header_img, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
        sViewsWithIds.put(R.id.user_badge, 7);
        sViewsWithIds.put(R.id.attention_tv, 8);
        sViewsWithIds.put(R.id.relevant_info, 9);
        sViewsWithIds.put(R.id.other_info, 10);
        sViewsWithIds.put(R.id.identify_credit_tv, 11);
        sViewsWithIds.put(R.id.good_num, 12);
        sViewsWithIds.put(R.id.hint_good_num, 13);
        sViewsWithIds.put(R.id.support_num, 14);
        sViewsWithIds.put(R.id.hint_support_num, 15);
        sViewsWithIds.put(R.id.money_recommend, 16);
        sViewsWithIds.put(R.id.common_tab_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserDetailHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the root plus the 17 mapped ids, so adding an id at slot 18 also needs
        // this count raised, or the slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserDetailHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[17]
            , (com.live.view.SimpleImgView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.live.view.UserBadgeView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // The root's plain tag is cleared once mapBindings has used it, and the next step tags the
        // root with this binding instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Leaves the binding dirty from the start, so the first rebind or executePendingBindings
        // runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears on whatever thread
        // runs the rebind.
        synchronized(this) {
                // A single bit is enough because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
