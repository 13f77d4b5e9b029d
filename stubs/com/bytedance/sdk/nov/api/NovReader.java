// Stand-in for the novel SDK's reader: a full-screen dialog showing the story page by page, the app's middle-line views
// among the lines, the app's banner at the bottom, a bookshelf toggle, and the app's unlock flow on a locked page.
package com.bytedance.sdk.nov.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;
import com.bytedance.sdk.nov.api.widget.AbsNovLineView;

final class NovReader extends Dialog {
    private static final int FREE_PAGES = 1;
    private final NovStory story;
    private final NovReaderConfig cfg;
    private final LinearLayout lines;
    private final TextView pageInfo;
    private final Button shelf;
    private int page;

    NovReader(Activity activity, NovWidgetReaderParams params) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        story = params.story;
        cfg = params.config;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5EFDC);
        LinearLayout top = row(root);
        TextView title = new TextView(activity);
        title.setText(story.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        top.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        shelf = button(top, "", v -> {
            NovService.INSTANCE.toggleShelf(story.id);
            shelfText();
        });
        button(top, "关闭", v -> dismiss());
        ScrollView scroll = new ScrollView(activity);
        lines = new LinearLayout(activity);
        lines.setOrientation(LinearLayout.VERTICAL);
        lines.setPadding(32, 16, 32, 16);
        scroll.addView(lines);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout nav = row(root);
        button(nav, "上一页", v -> go(page - 1));
        pageInfo = new TextView(activity);
        pageInfo.setTextColor(Color.DKGRAY);
        pageInfo.setGravity(Gravity.CENTER);
        nav.addView(pageInfo, new LinearLayout.LayoutParams(0, -2, 1));
        button(nav, "下一页", v -> go(page + 1));
        if (cfg.bannerViewAdProvider != null) {
            AbsNovBannerView banner = cfg.bannerViewAdProvider.getView();
            int h = banner.getRealMeasureHeight();
            root.addView(banner, new LinearLayout.LayoutParams(-1, h > 0 ? h : -2));
        }
        setContentView(root);
        shelfText();
        go(Math.max(1, story.index));
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout r = new LinearLayout(parent.getContext());
        r.setGravity(Gravity.CENTER_VERTICAL);
        r.setPadding(24, 8, 24, 8);
        parent.addView(r, new LinearLayout.LayoutParams(-1, -2));
        return r;
    }

    private Button button(LinearLayout parent, String label, View.OnClickListener l) {
        Button b = new Button(parent.getContext());
        b.setText(label);
        b.setOnClickListener(l);
        parent.addView(b);
        return b;
    }

    private void line(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(0xFF333333);
        t.setTextSize(17);
        t.setPadding(0, 12, 0, 12);
        lines.addView(t);
    }

    private void shelfText() {
        shelf.setText(NovService.INSTANCE.onShelf(story.id) ? "移出书架" : "加入书架");
    }

    private void go(int n) {
        if (n < 1 || n > story.pages.size()) return;
        page = n;
        NovService.INSTANCE.read(story.id, n);
        pageInfo.setText(n + " / " + story.pages.size());
        lines.removeAllViews();
        INovUnlockListener l = cfg.unlockListener;
        if (n > FREE_PAGES && !NovService.INSTANCE.isUnlocked(story.id, n)) {
            line("本页需解锁后阅读");
            button(lines, "看视频解锁", v -> unlock(n));
            if (l != null) l.onUnlockStart(story, new NovPage(n));
            return;
        }
        // Middle-line views go before line start (0-based), then every interval lines after it.
        String[] text = story.pages.get(n - 1).split("\n");
        INovMiddleLineAdProvider ads = cfg.middleLineAdProvider;
        int start = ads == null ? -1 : ads.getStartLineNumber();
        Integer step = ads == null ? null : ads.getInsertInterval(text.length);
        for (int i = 0; i < text.length; i++) {
            if (ads != null && (i == start || (step != null && step > 0 && i > start && (i - start) % step == 0))) {
                AbsNovLineView v = ads.getView();
                int h = v.getRealMeasureHeight();
                lines.addView(v, new LinearLayout.LayoutParams(-1, h > 0 ? h : -2));
            }
            line(text[i]);
        }
    }

    // In custom mode the app's ad pays for the page; otherwise the reader's own (absent) ad counts as watched.
    private void unlock(int n) {
        INovUnlockListener l = cfg.unlockListener;
        NovPage p = new NovPage(n);
        if (l == null || cfg.rewardAdMode != NovReaderConfig.NovRewardAdMode.MODE_CUSTOM) {
            NovService.INSTANCE.unlock(story.id, n);
            go(n);
            if (l != null) l.onUnlockEnd(true, null, story, p);
            return;
        }
        l.onShowCustomAd(new INovUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(NovRewardAdResult result) {
                if (result.verify) {
                    NovService.INSTANCE.unlock(story.id, n);
                    if (page == n) go(n);
                }
                l.onUnlockEnd(result.verify, result.verify ? null : INovUnlockListener.UnlockErrorStatus.NO_REWARD, story, p);
            }
        });
    }
}
