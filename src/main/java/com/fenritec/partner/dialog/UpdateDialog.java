/*
 * Shows a modal app-update prompt that neither the back key nor an outside tap can close. Callers
 * set a listener, the release notes and the force flag, then feed download percentages through
 * setUpdateProgress. Tapping update hides both buttons and reports onConfirmClick. Tapping close
 * reports onCancelClick and dismisses, and showDownLoad brings the buttons back.
 */
package com.fenritec.partner.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.fenritec.partner.R;
import com.fenritec.partner.utils.LogU;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    private final ImageView close;
    private final TextView updateMessage;
    private final TextView updateBt;
    private final ProgressBar updateProgress;
    private final TextView progress;
    private OnAlertListener listener;

    public UpdateDialog(Context context) {
        super(context);
        // The title feature must be dropped before setContentView, so this order matters, and the
        // view lookups below need the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
        setContentView(view);
        setDimAmount(0.5f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        close = view.findViewById(R.id.close);
        updateMessage = view.findViewById(R.id.updateMessage);
        updateBt = view.findViewById(R.id.updateBt);
        updateProgress = view.findViewById(R.id.updateProgress);
        progress = view.findViewById(R.id.progress);
        initListener();

    }

    public void setListener(OnAlertListener listener) {
        this.listener = listener;
    }

    public void setUpdateMessage(String message) {
        // Null or empty notes fall back to a fixed default text.
        if (TextUtils.isEmpty(message)) message = "修复已知问题";
        updateMessage.setText(message);
    }

    /**
     * A forced update hides close so the update button is the only way out; both branches keep the
     * update button visible.
     */
    public void isForceUpdate(boolean isForce) {
        if (isForce) {
            close.setVisibility(View.GONE);
            updateBt.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.VISIBLE);
            updateBt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the button label and shows both buttons again, undoing the hiding done by a click.
     */
    public void showDownLoad() {
        try {
            updateBt.setText("立即更新");
            updateBt.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void cancelDialog() {
        if (isShowing()) {
            dismiss();
            LogU.d("dismiss");
        }
    }

    public void setUpdateProgress(int progress) {

        // Updates are dropped while the dialog is not shown. For progress 42 the bar is set to 42
        // and the label reads the download text with 42%.
        if (!isShowing()) return;
        if (isShowing() && updateProgress != null) {
            updateProgress.setProgress(progress);
            this.progress.setText("正在下载新版安装包（" + progress + "%）...");
        }
    }

    private void initListener() {
        updateBt.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updateBt:
                // Both buttons hide on the tap, so they cannot be pressed again until showDownLoad
                // brings them back.
                updateBt.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                // Confirm is reported only when the label is not the background-download text.
                if (listener != null && !"后台下载".equals(updateBt.getText().toString().trim())) {
                    listener.onConfirmClick();
                }
                //后台下载  点击提示
                if ("后台下载".equals(updateBt.getText().toString().trim())) {
                    // isFirst starts false, so the first background-download tap only arms the
                    // flag; the next one dismisses, calls onBackground and shows a toast about the
                    // notification bar.
                    if (isFirst) {
                        dismiss();
                        LogU.d("dismiss");
                        if (listener != null)
                            listener.onBackground();
                        Toaster.showShort("后台正在下载最新版本,打开通知栏查看下载进度");
                    }
                    isFirst = true;
                }
                break;
            case R.id.close:
                // 版本更新弹框点击了关闭按钮
                if (listener != null)
                    listener.onCancelClick();
                dismiss();
                LogU.d("dismiss");
                break;
        }
    }

    boolean isFirst = false;

    public interface OnAlertListener {
        //点击下载
        void onConfirmClick();

        //点击关闭或者取消
        void onCancelClick();

        //后台下载
        void onBackground();
    }

}
