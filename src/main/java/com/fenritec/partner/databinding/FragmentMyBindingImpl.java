/*
 * Concrete profile binding. mapBindings walks the inflated tree into twelve slots. The constructor
 * casts eleven of them into the parent's fields, keeps slot 0 (the root LinearLayout) privately,
 * and tags the root with this binding. The dirty-flag methods only track whether the rebind
 * scheduled by invalidateAll has run, since there are no variables or observed fields to write.
 */
package com.fenritec.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;

/**
 * No variables are declared for this layout; binding only resolves views.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserPlc, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvUserShare, 3);
        sViewsWithIds.put(R.id.ivQrcode, 4);
        sViewsWithIds.put(R.id.ivUserTitle, 5);
        sViewsWithIds.put(R.id.llCollect, 6);
        sViewsWithIds.put(R.id.llEarnings, 7);
        sViewsWithIds.put(R.id.llSetting, 8);
        sViewsWithIds.put(R.id.rvPlayScore, 9);
        sViewsWithIds.put(R.id.cvNov, 10);
        // Slots are numbered in this table's order, from ivUserPlc at 1 to rvBookshelf at 11. Slot
        // 0 is the root, so the 11 ids plus the root make 12 slots.
        sViewsWithIds.put(R.id.rvBookshelf, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must equal the highest slot plus one. Otherwise the array has no room for rvBookshelf
        // at slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameters. For example, cvNov from slot 10
        // comes first, ivQrcode from slot 4 second, and ivUserPlc from slot 1 third. Swapping two
        // views of the same type here would compile and silently mix up the fields.
        super(bindingComponent, root, 0
            , (CardView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read. setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there is nothing to bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the pending rebind clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and counts every id as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
