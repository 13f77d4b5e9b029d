/*
 * Concrete binding for the registration screen that maps the root and seven views into an
 * eight-slot array. It casts each view into the parent's fields, clears the root tag and registers
 * itself on the root. Then invalidateAll queues the first rebind. There are no variables or
 * observed fields, so the dirty flag only marks a pending rebind until executeBindings zeroes it.
 */
package com.fenritec.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenritec.partner.R;
import com.fenritec.partner.view.ClearEditText;
import com.fenritec.partner.view.TopNavigationBar;

/**
 * This layout declares no variables, so setVariable answers true for every id and stores nothing,
 * and onFieldChange never asks for a rebind.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so ids here use slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.tvAuthCode, 4);
        sViewsWithIds.put(R.id.etPw, 5);
        sViewsWithIds.put(R.id.etInvitationCode, 6);
        sViewsWithIds.put(R.id.btRegister, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in alphabetical id order map to slots 7, 3, 6, 2, 5, 1 and 4. The views in
        // slots 2 and 5 must be ClearEditText or the cast throws.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (ClearEditText) bindings[2]
            , (ClearEditText) bindings[5]
            , (TopNavigationBar) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers already ran, so this swaps the all-ones start value for 0x1 and
        // requests the first rebind.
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
            // No view depends on data, so a rebind only clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
