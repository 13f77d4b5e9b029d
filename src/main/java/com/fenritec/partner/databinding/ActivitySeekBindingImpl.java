/*
 * Concrete binding for the search screen. mapBindings fills eight slots from the root: slot 0 for
 * the root LinearLayout and slots 1 to 7 for the views with ids. The private constructor casts
 * them into the parent's fields, clears the root tag, registers on the root and queues a rebind.
 * No variables or observables exist, so the dirty flag only marks a pending rebind and
 * executeBindings just clears it.
 */
package com.fenritec.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.partner.R;
import com.fenritec.partner.view.SearchHistoryView;

/**
 * No variables are declared for this layout; binding only resolves views.
 */
public class ActivitySeekBindingImpl extends ActivitySeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, starting at 1 because the root holds slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBack, 1);
        sViewsWithIds.put(R.id.etSeekSeek, 2);
        sViewsWithIds.put(R.id.tvSeekSeek, 3);
        sViewsWithIds.put(R.id.rlHistory, 4);
        sViewsWithIds.put(R.id.ivSeekClearHistory, 5);
        sViewsWithIds.put(R.id.shvSeek, 6);
        sViewsWithIds.put(R.id.rvSeek, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use alphabetical id order, which maps to slots 2, 5, 1, 4, 7, 6 and 3. A view
        // of a different type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (SearchHistoryView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x1
        // and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so a rebind only resets the flag and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
