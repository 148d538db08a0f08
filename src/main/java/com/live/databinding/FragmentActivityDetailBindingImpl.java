/*
 * Finds the 24 views of fragment_activity_detail by id, passes them to
 * FragmentActivityDetailBinding and keeps the dirty flag that the data-binding runtime checks.
 * Construction runs mapBindings over a 25-slot array and casts each slot into the parent
 * constructor in parameter order. It then clears the root tag, registers the binding on the root
 * and calls invalidateAll. With nothing bound, the rebind that follows only clears the flag, so
 * the views keep whatever other code sets on them.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class FragmentActivityDetailBindingImpl extends FragmentActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes the slot that an id's view lands in; moving one changes the index the
        // private constructor has to read.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 24 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.money_tv, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.role_content_tv, 6);
        // apply_layout takes slot 7, right before the hint and input views at 8 to 21.
        sViewsWithIds.put(R.id.apply_layout, 7);
        sViewsWithIds.put(R.id.hint_name, 8);
        sViewsWithIds.put(R.id.name_input, 9);
        sViewsWithIds.put(R.id.hint_phone, 10);
        sViewsWithIds.put(R.id.phone_input, 11);
        sViewsWithIds.put(R.id.hint_education, 12);
        sViewsWithIds.put(R.id.education_tv, 13);
        sViewsWithIds.put(R.id.hint_position, 14);
        sViewsWithIds.put(R.id.position_tv, 15);
        sViewsWithIds.put(R.id.hint_sex, 16);
        sViewsWithIds.put(R.id.sex_tv, 17);
        sViewsWithIds.put(R.id.hint_height, 18);
        sViewsWithIds.put(R.id.height_tv, 19);
        sViewsWithIds.put(R.id.hint_salary, 20);
        sViewsWithIds.put(R.id.salary_tv, 21);
        sViewsWithIds.put(R.id.commit, 22);
        sViewsWithIds.put(R.id.like_num, 23);
        sViewsWithIds.put(R.id.comments_num, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root at slot 0 plus 24 ids; the highest index read below, bindings[24] for
        // commentsNum, needs exactly this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * For example, applyLayout, the first parameter, is read from slot 7, and toolbar, the last
     * parameter, from slot 1.
     */
    private FragmentActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[5]
            , (com.live.view.SimpleImgView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing; the layout's views are never filled from
            // a variable.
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
