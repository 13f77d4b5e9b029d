/*
 * A custom title bar that inflates a fixed layout into itself, looks up its left, center and right
 * child views, and applies the XML attributes to them during construction. On its first attach to
 * a window it adds the status bar height to its top padding and switches its height to wrap
 * content, so its content sits below the status bar. After that, callers change text, colors,
 * images and background alpha through the setters, or take the child views from the getters to
 * attach listeners or make other changes.
 */
package com.fenritec.partner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.fenritec.partner.R;

public class TopNavigationBar extends FrameLayout {

    View topBarLeft;
    ImageView leftIV;
    TextView leftTV;
    TextView centerTV;
    TextView rightTV;
    ImageView rightIV;
    ImageView topBarRightSecond;
    View topBarRight;
    LinearLayout rightLL;
    LinearLayout leftLL;
    RelativeLayout rl_toolbar;

    /**
     * Holds the last value passed to setBackgroundAlpha, where 1.0 means fully opaque; the
     * background itself is only changed at the moment of that call.
     */
    private float alpha = 1.0F;
    /**
     * Set after the status bar padding has been added once, so a view that is detached and
     * re-attached does not get the padding twice.
     */
    private boolean hasSetStatusBarHeight = false;

    public TopNavigationBar(Context context) {
        // A null attribute set makes initializeAttributes return early, so every child keeps the
        // values from the inflated layout.
        this(context, null);
    }

    public TopNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //背景颜色，默认白色
        this.setBackgroundResource(R.color.white);

        // With this view passed as root, the layout is attached as its children and the returned
        // view is this bar, so the lookups below search its own children.
        View view = inflate(getContext(), R.layout.widget_top_navigation_bar, this);
        leftLL = view.findViewById(R.id.leftLL);
        leftIV = view.findViewById(R.id.leftIV);
        leftTV = view.findViewById(R.id.topBar_leftTV);
        centerTV = view.findViewById(R.id.centerTV);
        rightTV = view.findViewById(R.id.rightTV);
        rightIV = view.findViewById(R.id.rightIV);
        topBarRightSecond = view.findViewById(R.id.rightSecondIV);
        topBarLeft = view.findViewById(R.id.topBarLeft);
        topBarRight = view.findViewById(R.id.topBarRight);
        rightLL = view.findViewById(R.id.rightLL);
        rl_toolbar = view.findViewById(R.id.rl_toolbar);
        //赋值xml属性
        initializeAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The layout editor preview gets no status bar padding.
        if (isInEditMode()) {
            return;
        }

        // Runs on the first attach only: a view detached and re-attached keeps its padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && !hasSetStatusBarHeight) {
            //标题栏距离顶部的距离
            this.setPadding(getPaddingLeft(),
                    getPaddingTop() + BarUtils.getStatusBarHeight(),
                    getPaddingRight(), getPaddingBottom());
            // A fixed height from XML would cut off the content once the top padding grows, so the
            // height becomes wrap content; for example, a top padding of 0 with a 24 px status bar
            // becomes 24.
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            hasSetStatusBarHeight = true;
        }
    }

    public void setBackgroundAlpha(float alpha) {
        this.alpha = alpha;

        if (getBackground() != null) {
            // The drawable is mutated so that other views using the same drawable resource keep
            // their alpha; 0.5 becomes (int) 127.5 = 127. With no background the value is still
            // stored, but nothing is drawn differently.
            getBackground().mutate().setAlpha((int) (this.alpha * 0xFF));
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initializeAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The TypedArray is recycled at the end of this method, so every read has to happen before
        // that.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TopNavigationBar);

        //背景
        int topNavigationBarBackgroundResId =
                attributes.getResourceId(
                        R.styleable.TopNavigationBar_tnb_background,
                        -1
                );
        // Here -1 means the attribute is absent or not a resource, and the white background set in
        // the constructor stays.
        if (topNavigationBarBackgroundResId != -1) {
            setBackgroundResource(topNavigationBarBackgroundResId);
        }


        //设置左侧的显示
        leftTV.setText(attributes.getText(R.styleable.TopNavigationBar_tnb_left_text));
        // The back image is shown unless the attribute is explicitly false.
        boolean hasBackImage = attributes.getBoolean(R.styleable.TopNavigationBar_tnb_has_back_image, true);
        if (!hasBackImage) {
            leftIV.setVisibility(View.GONE);
        }
        int leftTVColor = attributes.getResourceId(R.styleable.TopNavigationBar_tnb_left_text_color, -1);
        if (leftTVColor != -1) {
            // Only a color resource reference is used; a literal color value is not a resource, so
            // getResourceId returns -1 and the color from the layout stays.
            leftTV.setTextColor(getResources().getColor(leftTVColor));
        }

        //左侧图标
        int leftImageResId =
                attributes.getResourceId(
                        R.styleable.TopNavigationBar_tnb_left_image,
                        -1
                );
        if (leftImageResId != -1) {
            leftIV.setImageResource(leftImageResId);
        }


        //title内容
        centerTV.setText(attributes.getText(R.styleable.TopNavigationBar_tnb_title));
        //titleTextColor
        int topNavigationBarTitleTextColor =
                attributes.getResourceId(
                        R.styleable.TopNavigationBar_tnb_title_color,
                        -1
                );
        if (topNavigationBarTitleTextColor != -1) {
            centerTV.setTextColor(getResources().getColor(topNavigationBarTitleTextColor));
        }

        //右侧标题颜色
        int rightTVColor = attributes.getResourceId(R.styleable.TopNavigationBar_tnb_right_text_color, -1);
        if (rightTVColor != -1) {
            rightTV.setTextColor(getResources().getColor(rightTVColor));
        }
        //右侧标题
        rightTV.setText(attributes.getText(R.styleable.TopNavigationBar_tnb_right_text));
        boolean hasRightImage = attributes.getBoolean(R.styleable.TopNavigationBar_tnb_has_right_image, true);
        // Turning off the right image hides the second right image as well.
        if (!hasRightImage) {
            rightIV.setVisibility(View.GONE);
            topBarRightSecond.setVisibility(View.GONE);
        }

        //rightImage
        int topNavigationBarRightImageResId =
                attributes.getResourceId(
                        R.styleable.TopNavigationBar_tnb_right_image,
                        -1
                );
        if (topNavigationBarRightImageResId != -1) {
            rightIV.setImageResource(topNavigationBarRightImageResId);
        }

        //rightSecondImage
        int topNavigationBarRightSecondImageResId =
                attributes.getResourceId(
                        R.styleable.TopNavigationBar_tnb_right_second_image,
                        -1
                );
        // This runs after the right-image check, so a second image given in XML becomes visible
        // even when the right images were hidden above.
        if (topNavigationBarRightSecondImageResId != -1) {
            topBarRightSecond.setVisibility(View.VISIBLE);
            topBarRightSecond.setImageResource(topNavigationBarRightSecondImageResId);
        }

        attributes.recycle();
    }

    public LinearLayout getLeftLL() {
        return leftLL;
    }

    public TextView getLeftTV() {
        return leftTV;
    }

    public ImageView getLeftIV() {
        return leftIV;
    }

    public TextView getCenterTV() {
        return centerTV;
    }

    public TextView getRightTV() {
        return rightTV;
    }

    /**
     * Returns the right text as a String copy rather than the view.
     */
    public String getRightTV2() {
        return rightTV.getText().toString();
    }

    public ImageView getRightIV() {
        return rightIV;
    }

    public ImageView getRightSecondIV() {
        return topBarRightSecond;
    }

    public LinearLayout getRightLL() {
        return rightLL;
    }

    /**
     * 设置左侧文本(id)
     */
    public void setLeftText(int resId) {
        if (leftTV != null) leftTV.setText(resId);
    }

    /**
     * 设置左侧文本（string）
     */
    public void setLeftText(CharSequence text) {
        if (leftTV != null) leftTV.setText(text);
    }

    /**
     * 设置中间标题（id）
     */
    public void setTitleText(int resId) {
        if (centerTV != null) centerTV.setText(resId);
    }

    /**
     * 设置中间标题（String）
     */
    public void setTitleText(CharSequence text) {
        if (centerTV != null) centerTV.setText(text);
    }

    /**
     * 设置中间标题颜色 (colorId)
     */
    public void setTitleTextColor(int colorId) {
        // Takes a color resource id and resolves it, unlike setRightTextColor, which takes a color
        // value directly.
        if (centerTV != null) centerTV.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置右侧文本（id）
     */
    public void setRightText(int resId) {
        if (rightTV != null) rightTV.setText(resId);
    }

    /**
     * 设置右侧文本（String）
     */
    public void setRightText(CharSequence text) {
        if (rightTV != null) rightTV.setText(text);
    }

    /**
     * 设置右侧文本 颜色
     */
    public void setRightTextColor(int color) {
        if (rightTV != null) rightTV.setTextColor(color);
    }

    /**
     * 设置右侧图标资源
     */
    public void setRightImageResource(int resId) {
        if (rightIV != null) rightIV.setImageResource(resId);
    }

    /**
     * Takes a color value, replacing any drawable set from a resource, so a later
     * setBackgroundAlpha acts on this new color drawable.
     */
    public void setBackgroundBar(int color) {
        setBackgroundColor(color);
    }
}
