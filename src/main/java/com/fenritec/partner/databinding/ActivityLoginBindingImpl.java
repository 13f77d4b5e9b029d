/*
 * Concrete binding for the login screen that puts twenty-three views into the parent's fields.
 * These include the phone, password and code fields, the login and register buttons, the agreement
 * checkbox and three image views in the footer row. The public constructor fills a slot array from
 * the root. The private one casts each slot, clears the root tag, registers itself on the root and
 * queues the first rebind. setVariable routes the viewModel id to setViewModel and returns false
 * for other ids, and the dirty flags only record that a rebind is pending.
 */
package com.fenritec.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.partner.BR;
import com.fenritec.partner.R;
import com.fenritec.partner.view.ClearEditText;
import com.fenritec.partner.view.TopNavigationBar;
import com.fenritec.partner.viewmodel.LoginRegisterViewModel;

/**
 * The layout declares the viewModel variable but no expression reads it, so setting it only stores
 * the model and binding never writes into the views.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null here means no included layouts are bound from this one.
        sIncludes = null;
        // Slot 0 is the root, so ids here use slots 1 through 23 in document order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.tvHintTitle, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.tvPassWordLogin, 4);
        sViewsWithIds.put(R.id.tvPhoneLogin, 5);
        sViewsWithIds.put(R.id.llPhoneLogin, 6);
        sViewsWithIds.put(R.id.etPhone, 7);
        sViewsWithIds.put(R.id.tilPwLogin, 8);
        sViewsWithIds.put(R.id.etPw, 9);
        sViewsWithIds.put(R.id.llCodeLogin, 10);
        sViewsWithIds.put(R.id.etCode, 11);
        sViewsWithIds.put(R.id.tvAuthCode, 12);
        sViewsWithIds.put(R.id.tvForgotPwd, 13);
        sViewsWithIds.put(R.id.login, 14);
        sViewsWithIds.put(R.id.btRegister, 15);
        sViewsWithIds.put(R.id.llTelecomLogin, 16);
        sViewsWithIds.put(R.id.btTelecomLogin, 17);
        sViewsWithIds.put(R.id.cbAgreement, 18);
        sViewsWithIds.put(R.id.tvAgreement, 19);
        sViewsWithIds.put(R.id.llFooterView, 20);
        sViewsWithIds.put(R.id.ivLoginWX, 21);
        sViewsWithIds.put(R.id.ivLoginAliPay, 22);
        sViewsWithIds.put(R.id.ivLoginWB, 23);
    }
    /**
     * Root from slot 0, used only in the constructor to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots: the root plus the twenty-three views with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical order of the id names while the indexes are layout slots.
        // For example, btRegister is the first argument but slot 15, and topBar is the sixteenth
        // argument but slot 1. A view of another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[17]
            , (CheckBox) bindings[18]
            , (EditText) bindings[11]
            , (ClearEditText) bindings[7]
            , (ClearEditText) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (Button) bindings[14]
            , (TextInputLayout) bindings[8]
            , (TopNavigationBar) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x2
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // flag 0 (0x1L): viewModel, flag 1 (0x2L): null
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from invalidateAll until executeBindings runs, because
            // setViewModel never sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches on the BR id. A value of another type throws ClassCastException in the cast
        // below.
        if (BR.viewModel == variableId) {
            setViewModel((LoginRegisterViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is stored as given, and nothing in this class reads the stored model.
     */
    public void setViewModel(@Nullable LoginRegisterViewModel ViewModel) {
        // No expression uses the model, so it is stored without marking anything dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both flag bits without touching any view, because no expression needs
            // evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
