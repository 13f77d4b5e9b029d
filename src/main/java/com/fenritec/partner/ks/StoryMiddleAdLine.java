/*
 * Line-sized view of the SDK's AbsNovLineView type that hosts an ad. It inflates its layout into
 * itself and exposes the FrameLayout where ad content goes. getRealMeasureHeight reports the space
 * to reserve, and a height pushed through height() wins over the measured one. The setters write
 * the title, description, button and source texts.
 */
package com.fenritec.partner.ks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.nov.api.widget.AbsNovLineView;
import com.fenritec.partner.R;
import com.fenritec.partner.ks.utils.UIUtil;

public class StoryMiddleAdLine extends AbsNovLineView {

    FrameLayout contentLayout;
    private String TAG = "StoryMiddleAdLine";

    RecyclerView rvList;

    public StoryMiddleAdLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public StoryMiddleAdLine(Context context) {
        super(context);
        initialize();
    }

    private TextView titleTv;
    private TextView descTv;
    private LinearLayout imageBottomLayout;
    private TextView buttonTv;
    private TextView adFromTv;

    /**
     * Height supplied by the caller; zero means fall back to the measured height.
     */
    private int realMeasureHeight;

    public void height(int height) {
        Log.d(TAG, "height: ");
        this.realMeasureHeight = height;
    }

    private void initialize() {
        View view = inflate(getContext(), R.layout.story_view_middle_ad_line, this);
        contentLayout = view.findViewById(R.id.content_layout);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;

    }

    //保存默认色值
    private void saveDefaultColor(View... tvs) {
        // Stores each view's current text colors, or its background for non-text views, in its tag
        // so the defaults stay on the view itself.
        if (tvs == null) {
            return;
        }
        for (View tv : tvs) {
            if (tv instanceof TextView) {
                tv.setTag(((TextView) tv).getTextColors());
            } else {
                tv.setTag(tv.getBackground());
            }
        }
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 设置描述
     *
     * @param desc
     */
    public void setDesc(String desc) {
        descTv.setText(desc);
    }

    /**
     * 设置按钮文案
     *
     * @param action
     */
    public void setActionText(String action) {
        // Clears any compound drawables before setting the text, so the button shows text only.
        buttonTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        buttonTv.setText(action);
    }

    private void fixDrawableSize(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // Drawables get a 13dp square bound, converted by UIUtil.
        int size = UIUtil.dp2px(13);
        drawable.setBounds(0, 0, size, size);
    }

    public void setAdFrom(String adFrom) {
        adFromTv.setText(adFrom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void updateByTheme(int currentThemeColor) {
        // Shows the new theme color as a toast; no view colors change here.
        Toast.makeText(getContext(), "当前主题色: currentThemeColor=" + currentThemeColor, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getRealMeasureHeight() {
        // A height of zero means no layout pass has run yet, so the view measures itself before
        // reporting.
        if (getMeasuredHeight() <= 0) {
            measureViewLine(this);
        }
        // For example, after height(120) this returns 120 whatever was measured; with no height
        // set it returns the measured height.
        return realMeasureHeight > 0 ? realMeasureHeight : getMeasuredHeight();

    }

    private void measureViewLine(View view) {
        int widthMeasureSpec = view.getResources().getDisplayMetrics().widthPixels;
        int heightMeasureSpec = view.getResources().getDisplayMetrics().heightPixels;
        // AT_MOST lets the content pick its own size up to the screen size, e.g. at most 1080 px
        // wide on a 1080 px screen.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
