/*
 * Finds the earnings layout's views in one pass over the inflated tree and hands them to the
 * abstract binding, then runs ViewDataBinding's dirty-flag cycle with no expressions to evaluate.
 * The public constructor calls mapBindings with 16 slots: slot 0 holds the root LinearLayout, and
 * slots 1 to 15 come from the id table in the static block. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings later clears the flag. hasPendingBindings reports
 * whether that clear has happened yet, and setVariable and onFieldChange have nothing to track.
 */
package com.fenritec.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.fenritec.partner.view.TopNavigationBar;

public class ActivityEarningsBindingImpl extends ActivityEarningsBinding {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Each slot number must stay below
        // the count of 16 passed to mapBindings and must match the index the private constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.rlGold, 2);
        sViewsWithIds.put(R.id.tvGoldCount, 3);
        sViewsWithIds.put(R.id.tvGoldDesc, 4);
        sViewsWithIds.put(R.id.rlCash, 5);
        sViewsWithIds.put(R.id.tvCashCount, 6);
        sViewsWithIds.put(R.id.tvCashDesc, 7);
        sViewsWithIds.put(R.id.ivAlipay, 8);
        sViewsWithIds.put(R.id.tvAlipay, 9);
        sViewsWithIds.put(R.id.tvWithdrawHint, 10);
        sViewsWithIds.put(R.id.rvAmount, 11);
        sViewsWithIds.put(R.id.etCustomWithdrawalAmount, 12);
        sViewsWithIds.put(R.id.etWithdrawAccount, 13);
        sViewsWithIds.put(R.id.etUserName, 14);
        sViewsWithIds.put(R.id.btnWithdraw, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEarningsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root in slot 0 plus the 15 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // superclass's parameter order, and each takes the slot the id table assigned: btnWithdraw
        // was put at 15, so bindings[15] comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (EditText) bindings[12]
            , (EditText) bindings[14]
            , (EditText) bindings[13]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (TopNavigationBar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer already set mDirtyFlags to all ones once super returned;
        // invalidateAll narrows it to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings always see a consistent value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
