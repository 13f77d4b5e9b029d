/*
 * Page-sized ad view of the SDK's AbsNovPageView type. Every constructor inflates the middle-ad
 * reader layout into the view and keeps its FrameLayout, which callers get through
 * getContentLayout to add ad content.
 */
package com.fenritec.partner.ks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.nov.api.widget.AbsNovPageView;
import com.fenritec.partner.R;

import javax.annotation.Nullable;

public class StoryMiddleAdPage extends AbsNovPageView {
    private FrameLayout contentLayout;

    public StoryMiddleAdPage(Context context) {
        super(context);
        initialize();
    }

    public StoryMiddleAdPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public StoryMiddleAdPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs from each constructor after super, so contentLayout is set before any caller can read
     * it.
     */
    private void initialize() {
        View view = inflate(getContext(), R.layout.story_view_middle_ad_reader, this);
        contentLayout = view.findViewById(R.id.fl_middle_container);
    }
    public FrameLayout getContentLayout() {
        return contentLayout;

    }
    @Override
    public void updateByTheme(int currentThemeColor) {
        // Only shows the theme color as a toast.
        Toast.makeText(getContext(), "当前主题色: currentThemeColor=" + currentThemeColor, Toast.LENGTH_SHORT).show();
    }

}
