/*
 * Concrete binding for matchmaker_rank_head, with a FrameLayout root, ten id-mapped children and
 * no variables or expressions. mapBindings walks the view tree and places each view whose id is in
 * sViewsWithIds into an eleven-slot array. The private constructor casts those slots into the
 * parent's alphabetical parameter list, keeps slot 0 as the root, tags the root and marks the
 * binding dirty. invalidateAll sets the single dirty bit and executeBindings clears it, both under
 * synchronized(this), so hasPendingBindings is true from invalidateAll until the next
 * executeBindings.
 */
package com.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.R;

public class MatchmakerRankHeadBindingImpl extends MatchmakerRankHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 10 in layout order.
        sViewsWithIds.put(R.id.background_img, 1);
        // Each rank's image and texts sit together: slots 2 to 4 for rank_second, 5 to 7 for
        // rank_first and 8 to 10 for rank_third.
        sViewsWithIds.put(R.id.rank_second, 2);
        sViewsWithIds.put(R.id.silver_nickname, 3);
        sViewsWithIds.put(R.id.silver_match_num, 4);
        sViewsWithIds.put(R.id.rank_first, 5);
        sViewsWithIds.put(R.id.gold_nickname, 6);
        sViewsWithIds.put(R.id.gold_match_num, 7);
        sViewsWithIds.put(R.id.rank_third, 8);
        sViewsWithIds.put(R.id.copper_nickname, 9);
        sViewsWithIds.put(R.id.copper_match_num, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MatchmakerRankHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten ids; any id added to the map needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the parent's second argument, copperMatchNum, is bindings[10] because
     * copper_match_num maps to 10; rankFirst, the sixth argument, is bindings[5].
     */
    private MatchmakerRankHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (com.live.view.RatioImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // This cast throws ClassCastException if the layout's root element is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on the same root view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value counts as pending.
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
        // Accepts every id and value without storing it.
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
            // Reading before the reset happens under the same lock, so no invalidateAll can slip
            // in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
