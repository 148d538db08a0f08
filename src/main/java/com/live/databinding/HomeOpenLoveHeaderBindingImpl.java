/*
 * Concrete binding for home_open_love_header that finds its views by slot index and holds no
 * bindable variables. The constructor walks the view tree once through mapBindings, passes the
 * typed views to the parent, and tags the root. It then marks itself dirty. The rebind that
 * follows only clears the dirty flag, because there are no expressions to evaluate.
 */
package com.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class HomeOpenLoveHeaderBindingImpl extends HomeOpenLoveHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. For example, love_open_tv maps to slot 1,
        // which the private constructor casts to TextView and passes as loveOpenTv. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.love_open_tv, 1);
        sViewsWithIds.put(R.id.list_mode_list, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeOpenLoveHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root at slot 0 plus the three mapped ids; a new mapped id
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeOpenLoveHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag used during mapping, before setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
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
        // No variables exist, so nothing is stored, yet every id is answered with true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag is reset; there is nothing to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
