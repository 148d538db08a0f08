/*
 * Concrete binding for user_item. One mapBindings scan of the view tree fills an array whose slot
 * 0 is the root SwipeLayout and whose slots 1 to 9 are the children listed in sViewsWithIds. The
 * private constructor casts every slot to its concrete type and passes them up in the parent's
 * parameter order. The dirty flag follows the usual data binding cycle: it is set on construction,
 * reported by hasPendingBindings, and cleared by executeBindings, which has nothing else to do.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.R;

/**
 * DataBinder for the layout file user_item.xml.
 * Layout: <layout><com.daimajia.swipe.SwipeLayout /></layout>.
 */
public class UserItemBindingImpl extends UserItemBinding {

    /**
     * Null because user_item includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each child id its mapBindings slot, from 1 to 9, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_tv, 1);
        sViewsWithIds.put(R.id.comment_tv, 2);
        sViewsWithIds.put(R.id.layout_info, 3);
        sViewsWithIds.put(R.id.header_img, 4);
        sViewsWithIds.put(R.id.nameCard, 5);
        sViewsWithIds.put(R.id.nickname, 6);
        sViewsWithIds.put(R.id.user_badge, 7);
        sViewsWithIds.put(R.id.elated_info, 8);
        sViewsWithIds.put(R.id.sign, 9);
    }

    public UserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index for each argument comes from the table. For example, commentTv takes
        // bindings[2] because R.id.comment_tv is at 2. swipeLayout takes bindings[0] because the
        // root always occupies slot 0 and is not listed in the table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (com.live.view.UserBadgeView) bindings[7]
            );
        // The root is the SwipeLayout field itself, so its scan tag is cleared through that field
        // before setRootTag stores this binding on it.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class sets is 0x1, and any nonzero value means a bind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings next resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, because executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, since the local field count passed up is 0.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock that invalidateAll also takes, so an
        // invalidation that arrives meanwhile is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
