/*
 * A TextWatcher that keeps an EditText holding a decimal with at most two fractional digits:
 * onTextChanged cuts extra decimals, turns a lone "." into "0." and cuts input like "012" back to
 * "0", rewriting the view and setting the cursor. afterTextChanged only forwards to the optional
 * MyTextChanged callback, which only the second constructor sets.
 */
package com.fenritec.partner.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TwoTextWatcher implements TextWatcher {
    private EditText view;
    private MyTextChanged textChanged;
    /**
     * @param view 只能输入小数点后两位
     */
    public TwoTextWatcher(EditText view) {
        this.view = view;
    }


    public TwoTextWatcher(EditText view, MyTextChanged textChanged) {
        this.view = view;
        this.textChanged = textChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ("".equals(s.toString())) {
            return;
        }
        CharSequence text = s;
        if (text.toString().contains(".")) {
            // For "3.14159" the dot is at 1 and 7 - 1 - 1 = 5 digits follow, so the text becomes
            // "3.14".
            if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                text = text.toString().subSequence(0,
                        text.toString().indexOf(".") + 3);
                view.setText(text);
                view.setSelection(text.length());
            }
        }
        if (text.toString().trim().equals(".")) {
            text = "0" + text;
            view.setText(text);
            view.setSelection(2);
        }
        // "01" is kept, since only trimmed lengths above 2 are cut; "0.5" passes because its
        // second char is the dot.
        if (text.toString().startsWith("0")
                && text.toString().trim().length() > 1) {
            if (text.toString().trim().length() > 2) {
                if (!text.toString().substring(1, 2).equals(".")) {
                    view.setText(text.subSequence(0, 1));
                    view.setSelection(1);
                    return;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChanged != null) {
            textChanged.afterText(s);
        }
    }

    public interface MyTextChanged {
        void afterText(Editable s);
    }
}
