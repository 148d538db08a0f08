/*
 * Finds the thirteen views of fragment_register_or_forget_password by id, passes them to
 * FragmentRegisterOrForgetPasswordBinding and keeps the dirty flag that the data-binding runtime
 * checks. Construction fills a 14-slot array through mapBindings and casts each slot into the
 * parent constructor in its parameter order. It then registers the binding on the root and calls
 * invalidateAll. No expression is bound, so each rebind only clears the flag.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class FragmentRegisterOrForgetPasswordBindingImpl extends FragmentRegisterOrForgetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes the slot that an id's view lands in; the private constructor reads the
        // same indexes, so both must change together.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 13 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.login_user_ed, 3);
        sViewsWithIds.put(R.id.login_photo_auth_code_ed, 4);
        sViewsWithIds.put(R.id.photo_auth_code_img, 5);
        sViewsWithIds.put(R.id.login_msg_auth_code_ed, 6);
        sViewsWithIds.put(R.id.msg_auth_code_tv, 7);
        sViewsWithIds.put(R.id.login_pwd_ed, 8);
        sViewsWithIds.put(R.id.login_pwd_again_ed, 9);
        sViewsWithIds.put(R.id.layout_referees_phone, 10);
        sViewsWithIds.put(R.id.login_referees_phone_ed, 11);
        sViewsWithIds.put(R.id.divider_referees, 12);
        sViewsWithIds.put(R.id.commit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRegisterOrForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root at slot 0 plus 13 ids; the highest index read below, bindings[13] for
        // commit, needs exactly this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * For example, commit, the first parameter, comes from slot 13, and toolbar, the second to
     * last, comes from slot 1.
     */
    private FragmentRegisterOrForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        // Leaves the binding pending so that the runtime runs executeBindings once after
        // construction.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset share the lock with invalidateAll, so an invalidation either
            // lands before this clear or leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
