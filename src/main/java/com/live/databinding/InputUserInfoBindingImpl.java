/*
 * Concrete binding for input_user_info that maps 33 identified views into numbered slots and
 * passes them to the parent's typed fields. The constructor walks the view tree once through
 * mapBindings and keeps the root NestedScrollView privately in slot 0. It then tags the root and
 * marks itself dirty. With no variables or observed fields, the resulting executeBindings pass
 * only clears the dirty flag.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class InputUserInfoBindingImpl extends InputUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 33 in layout order, and slot 0 is reserved for the root. Each
        // number is the index the private constructor reads for that view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cover_layout, 3);
        sViewsWithIds.put(R.id.cover_img, 4);
        sViewsWithIds.put(R.id.header_img, 5);
        sViewsWithIds.put(R.id.auth_status_img, 6);
        sViewsWithIds.put(R.id.upload_photo, 7);
        sViewsWithIds.put(R.id.layout_nick, 8);
        sViewsWithIds.put(R.id.nickname, 9);
        sViewsWithIds.put(R.id.nick, 10);
        sViewsWithIds.put(R.id.layout_user_id, 11);
        sViewsWithIds.put(R.id.user_id_hint, 12);
        sViewsWithIds.put(R.id.user_id, 13);
        sViewsWithIds.put(R.id.layout_sign, 14);
        sViewsWithIds.put(R.id.sign_hint, 15);
        sViewsWithIds.put(R.id.sign, 16);
        sViewsWithIds.put(R.id.layout_mobile, 17);
        sViewsWithIds.put(R.id.mobile_hint, 18);
        sViewsWithIds.put(R.id.mobile, 19);
        sViewsWithIds.put(R.id.hint_sex_input_tv, 20);
        sViewsWithIds.put(R.id.search_sex, 21);
        sViewsWithIds.put(R.id.hint_age_input_tv, 22);
        sViewsWithIds.put(R.id.search_birthday, 23);
        sViewsWithIds.put(R.id.search_height, 24);
        sViewsWithIds.put(R.id.search_education, 25);
        sViewsWithIds.put(R.id.search_salary, 26);
        sViewsWithIds.put(R.id.search_relationship, 27);
        sViewsWithIds.put(R.id.search_address, 28);
        sViewsWithIds.put(R.id.search_marry, 29);
        sViewsWithIds.put(R.id.search_child, 30);
        sViewsWithIds.put(R.id.search_house, 31);
        sViewsWithIds.put(R.id.search_car, 32);
        // For example, commit maps to slot 33, which is cast to TextView and passed as the second
        // argument, the parent's commit field.
        sViewsWithIds.put(R.id.commit, 33);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public InputUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 34 equals the 33 mapped ids plus the root in slot 0; mapping another id requires
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private InputUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (com.live.view.SimpleImgView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.live.view.SearchCriteriaItemView) bindings[28]
            , (com.live.view.SearchCriteriaItemView) bindings[23]
            , (com.live.view.SearchCriteriaItemView) bindings[32]
            , (com.live.view.SearchCriteriaItemView) bindings[30]
            , (com.live.view.SearchCriteriaItemView) bindings[25]
            , (com.live.view.SearchCriteriaItemView) bindings[24]
            , (com.live.view.SearchCriteriaItemView) bindings[31]
            , (com.live.view.SearchCriteriaItemView) bindings[29]
            , (com.live.view.SearchCriteriaItemView) bindings[27]
            , (com.live.view.SearchCriteriaItemView) bindings[26]
            , (com.live.view.SearchCriteriaItemView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root scroll view has no public field; this private reference exists only so its tag
        // can be cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping marker before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so nothing is stored, and every call returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so nothing ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag is reset; the captured value is not used further because no view
            // depends on it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
