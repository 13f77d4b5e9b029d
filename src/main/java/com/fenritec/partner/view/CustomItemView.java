/*
 * A compound row widget inflates R.layout.item_custom into itself, keeps references to its child
 * views and applies the civ_ layout attributes to them once, at construction. Texts, icons, sizes,
 * colours, a divider and an optional red "* " before the left label come from those attributes;
 * anything unset keeps what the layout XML defines, except the left icon, which is hidden when
 * none is given. Later changes go through the setters or through child views returned by the
 * getters. Several setters only swap the stored reference and leave the inflated hierarchy
 * unchanged.
 */
package com.fenritec.partner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.fenritec.partner.R;

public class CustomItemView extends FrameLayout {

    ImageView leftIV;
    TextView centerTV;
    TextView rightTV;
    ImageView rightIV;
    RelativeLayout layoutLL;
    TextView leftText;
    LinearLayout centerLayout;
    LinearLayout rightLayout;
    ImageView leftRightIV;
    TextView tvLeftRightText;
    ImageView centerLeftIV;
    ImageView centerRightIV;
    View cuttingLine;

    /**
     * Passes null attributes, so initTypedArray runs with no layout attributes and applies its
     * fallbacks.
     */
    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout as a child and returns this, so the
        // lookups below search that tree; they must finish before initTypedArray, which
        // dereferences every field.
        View root = inflate(context, R.layout.item_custom, this);
        tvLeftRightText = root.findViewById(R.id.tv_left_right_text);
        leftIV = root.findViewById(R.id.leftIV);
        rightTV = root.findViewById(R.id.rightTV);
        centerTV = root.findViewById(R.id.centerTV);
        rightIV = root.findViewById(R.id.rightIV);
        layoutLL = root.findViewById(R.id.layoutLL);
        leftText = root.findViewById(R.id.leftText);
        centerLeftIV = root.findViewById(R.id.centerLeftIV);
        centerRightIV = root.findViewById(R.id.centerRightIV);
        centerLayout = root.findViewById(R.id.centerLayout);
        rightLayout = root.findViewById(R.id.rightLayout);
        leftRightIV = root.findViewById(R.id.leftRightIV);
        cuttingLine = root.findViewById(R.id.cuttingLine);
        initTypedArray(context, attrs);


    }

    /**
     * Each attribute is applied only when set: resource ids use -1 and sizes 0 as unset markers,
     * texts are skipped when missing or empty, and colours are checked with hasValue. A size of
     * exactly 0 or an empty text therefore keeps the layout's value.
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        int layoutBgRes = typedArray.getResourceId(R.styleable.CustomItemView_civ_layout_bg, -1);
        if (layoutBgRes != -1) {
            layoutLL.setBackgroundResource(layoutBgRes);
        }

        boolean cuttingLineVisible = typedArray.getBoolean(R.styleable.CustomItemView_civ_cutting_line, false);
        cuttingLine.setVisibility(cuttingLineVisible ? VISIBLE : GONE);

        boolean enable = typedArray.getBoolean(R.styleable.CustomItemView_civ_enabled, true);
        //兼容性处理 SDK 23 添加了setForeground
        if (Build.VERSION.SDK_INT >= 23) {
            // civ_enabled false only drops layoutLL's foreground; no view's enabled state changes,
            // and below API 23 the flag has no effect.
            if (!enable) {
                layoutLL.setForeground(null);
            }
        }

        int rightBg = typedArray.getResourceId(R.styleable.CustomItemView_civ_right_text_bg, -1);
        if (rightBg != -1) {
            rightTV.setBackgroundResource(rightBg);
        }

        int leftRightTvBg = typedArray.getResourceId(R.styleable.CustomItemView_civ_left_right_text_bg, -1);
        if (leftRightTvBg != -1) {
            tvLeftRightText.setBackgroundResource(leftRightTvBg);
        }

        //文本1尺寸
        float textSize = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_civ_right_text_size, 0);
        // getDimensionPixelSize has already converted dp or sp to whole pixels, so COMPLEX_UNIT_PX
        // applies it without scaling it a second time.
        if (textSize != 0) {
            rightTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }


        //left right text
        CharSequence rightTvText = typedArray.getText(R.styleable.CustomItemView_civ_right_text);
        if (!isEmpty(rightTvText)) {
            rightTV.setText(rightTvText.toString());
        }

        CharSequence leftRightTvText = typedArray.getText(R.styleable.CustomItemView_civ_left_right_text);
        if (!isEmpty(leftRightTvText)) {
            tvLeftRightText.setText(leftRightTvText.toString());
        }

        CharSequence leftRightTvHint = typedArray.getText(R.styleable.CustomItemView_civ_left_right_hint);
        if (!isEmpty(leftRightTvHint)) {
            tvLeftRightText.setHint(leftRightTvHint.toString());
        }

        //文本1颜色
        int leftRightTextColor = typedArray.getColor(R.styleable.CustomItemView_civ_left_right_text_color, -1);
        // hasValue, not -1: -1 is also opaque white 0xFFFFFFFF, a colour a layout may set.
        if (typedArray.hasValue(R.styleable.CustomItemView_civ_left_right_text_color)) {
            tvLeftRightText.setTextColor(leftRightTextColor);
        }


        //加粗
        CharSequence rightTextBold = typedArray.getText(R.styleable.CustomItemView_civ_right_text_bold);
        // Only the exact text "bold" turns on fake bold, which thickens the stroke of the current
        // paint instead of changing the typeface; other values leave the weight alone.
        if (!isEmpty(rightTextBold) && "bold".equals(rightTextBold)) {
            rightTV.getPaint().setFakeBoldText(true);
        }
        //加粗
        CharSequence leftTextBold = typedArray.getText(R.styleable.CustomItemView_civ_left_text_bold);
        if (!isEmpty(leftTextBold) && "bold".equals(leftTextBold)) {
            leftText.getPaint().setFakeBoldText(true);
        }

        //文本1颜色
        int rightTextColor = typedArray.getColor(R.styleable.CustomItemView_civ_right_text_color, -1);
        if (typedArray.hasValue(R.styleable.CustomItemView_civ_right_text_color)) {
            rightTV.setTextColor(rightTextColor);
        }

        //右边icon
        int rightIvSrc = typedArray.getResourceId(R.styleable.CustomItemView_civ_right_icon, -1);
        // The right and centre icons are only ever made visible here, never hidden, so without the
        // attribute their visibility is whatever the layout sets.
        if (rightIvSrc != -1) {
            rightIV.setVisibility(VISIBLE);
            rightIV.setImageResource(rightIvSrc);
        }

        //文本尺寸
        float textSizeCenterTV = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_civ_center_text_size, 0);
        if (textSizeCenterTV != 0) {
            centerTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeCenterTV);
        }
        //left iv
        int centerLeftIvId = typedArray.getResourceId(R.styleable.CustomItemView_civ_center_left_icon, -1);
        if (centerLeftIvId != -1) {
            centerLeftIV.setVisibility(VISIBLE);
            centerLeftIV.setImageResource(centerLeftIvId);
        }
        //right iv
        int centerRightIvId = typedArray.getResourceId(R.styleable.CustomItemView_civ_center_right_icon, -1);
        if (centerRightIvId != -1) {
            centerRightIV.setVisibility(VISIBLE);
            centerRightIV.setImageResource(centerRightIvId);
        }

        CharSequence centerText = typedArray.getText(R.styleable.CustomItemView_civ_center_text);
        if (!isEmpty(centerText)) {
            centerTV.setText(centerText.toString());
        }
        //文本颜色
        int centerColor = typedArray.getColor(R.styleable.CustomItemView_civ_center_text_color, -1);
        if (typedArray.hasValue(R.styleable.CustomItemView_civ_center_text_color)) {
            centerTV.setTextColor(centerColor);
        }

        //文本尺寸
        float leftTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_civ_left_text_size, 0);
        if (leftTextSize != 0) {
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }

        //文本颜色
        int leftTextColor = typedArray.getColor(R.styleable.CustomItemView_civ_left_text_color, -1);
        if (typedArray.hasValue(R.styleable.CustomItemView_civ_left_text_color)) {
            leftText.setTextColor(leftTextColor);
        }

        //左右textView中间icon
        int leftRightIVSrcId = typedArray.getResourceId(R.styleable.CustomItemView_civ_left_right_icon, -1);
        if (leftRightIVSrcId != -1) {
            // Only the image is set; this icon's visibility is left to the layout.
            leftRightIV.setImageResource(leftRightIVSrcId);
        }

        //左视图图片
        int leftIconId = typedArray.getResourceId(R.styleable.CustomItemView_civ_left_icon, -1);
        // The left icon is the one image hidden outright when its attribute is missing.
        if (leftIconId != -1) {
            leftIV.setVisibility(View.VISIBLE);
            leftIV.setImageResource(leftIconId);
        } else {
            leftIV.setVisibility(View.GONE);
        }

        boolean startMarkShow = typedArray.getBoolean(R.styleable.CustomItemView_civ_start_mark, false);

        CharSequence left = typedArray.getText(R.styleable.CustomItemView_civ_left_text);
        if (!isEmpty(left)) {
            // The left colour was applied above, so getCurrentTextColor already returns
            // civ_left_text_color for the label while the "* " prefix is red; create() writes the
            // combined text into leftText.
            if (startMarkShow) {
                SpanUtils.with(leftText).append("* ")
                        .setForegroundColor(Color.RED)
                        .append(left.toString())
                        .setForegroundColor(leftText.getCurrentTextColor())
                        .create();
            } else {
                leftText.setText(left.toString());
            }
        }
        // Recycle hands the array back to the framework for reuse, so it must come after the last
        // read.
        typedArray.recycle();
    }

    public TextView getLeftRightTextView() {
        return tvLeftRightText;
    }

    /**
     * 设置左右的icon
     *
     * @param drawableId
     */
    public void setLeftRightSrc(int drawableId) {
        leftRightIV.setImageResource(drawableId);
    }


    /**
     * 设置左边的文字颜色
     */
    public void setLeftTextColor(@ColorRes int colorId) {
        // Takes a colour resource id resolved through ContextCompat; an ARGB value passed here
        // fails the resource lookup.
        leftText.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * 设置右边的文字颜色
     */
    public void setRightTextColor(@ColorRes int colorId) {
        rightTV.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }


    /**
     * 设置右侧的iv图标
     */
    public void setRightIvSrc(int resId) {
        // Sets the background, not the image from civ_right_icon, so both can show at once;
        // visibility is untouched, so a hidden icon stays hidden.
        rightIV.setBackgroundResource(resId);
    }


    public String getCenterText() {
        // Centre text is trimmed on read; right text is returned as displayed.
        return centerTV.getText().toString().trim();
    }

    public void setCenterText(String text) {
        centerTV.setText(text);
    }

    public String getRightText(){
        return rightTV.getText().toString();
    }

    public void setRightText(String text) {
        rightTV.setText(text);
    }

    public ImageView getLeftIV() {
        return leftIV;
    }

    /**
     * Replaces only this field: the inflated child stays in the layout, and later calls through
     * this class act on the passed view instead; the other view setters below work the same way.
     */
    public void setLeftIV(ImageView leftIV) {
        this.leftIV = leftIV;
    }

    public TextView getCenterTV() {
        return centerTV;
    }

    public void setCenterTV(TextView centerTV) {
        this.centerTV = centerTV;
    }

    public TextView getRightTV() {
        return rightTV;
    }

    public void setRightTV(TextView rightTV) {
        this.rightTV = rightTV;
    }

    public ImageView getRightIV() {
        return rightIV;
    }

    public void setRightIV(ImageView rightIV) {
        this.rightIV = rightIV;
    }

    public RelativeLayout getLayoutLL() {
        return layoutLL;
    }

    public void setLayoutLL(RelativeLayout layoutLL) {
        this.layoutLL = layoutLL;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public void setLeftText(String text) {
        // Plain text replaces any red start mark built in initTypedArray.
        leftText.setText(text);
    }

    public ImageView getCenterLeftIV() {
        return centerLeftIV;
    }

    public void setCenterLeftIV(ImageView centerLeftIV) {
        this.centerLeftIV = centerLeftIV;
    }

    public ImageView getCenterRightIV() {
        return centerRightIV;
    }

    public void setCenterRightIV(ImageView centerRightIV) {
        this.centerRightIV = centerRightIV;
    }

    public LinearLayout getCenterLayout() {
        return centerLayout;
    }

    public void setCenterLayout(LinearLayout centerLayout) {
        this.centerLayout = centerLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public void setRightLayout(LinearLayout rightLayout) {
        this.rightLayout = rightLayout;
    }

    /**
     * Null and zero-length count as empty but whitespace does not, unlike StringUtil.isEmpty, so a
     * civ_ text of spaces is still applied.
     */
    private boolean isEmpty(CharSequence str) {
        return str == null || TextUtils.isEmpty(str.toString());
    }
}
