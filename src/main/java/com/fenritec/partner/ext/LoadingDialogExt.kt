package com.fenritec.partner.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenritec.networklibrary.dialog.LoadingDialog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

// 全局持有 LoadingDialog 的弱引用
private var loadingDialogRef = AtomicReference<WeakReference<LoadingDialog>?>(null)

/**
 * 显示加载弹窗
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    // 检查 Activity 是否正在结束
    if (isFinishing) return

    // A dialog is created only when none is held or the held one has been collected; otherwise the
    // same instance is shown again, even if it belongs to another screen.
    val existingDialog = loadingDialogRef.get()?.get()
    if (existingDialog == null) {
        // 创建新实例
        val dialog = LoadingDialog(this)
        loadingDialogRef.set(WeakReference(dialog))
        dialog.show()
    } else {
        // 已存在则直接显示
        existingDialog.show()
    }
}

/**
 * 隐藏加载弹窗
 */
fun AppCompatActivity.dismissLoadingExt() {
    // The single shared reference means dismissing from any screen closes whichever dialog was
    // last shown.
    val dialog = loadingDialogRef.get()?.get()
    dialog?.let {
        try {
            it.dismiss() // 关闭弹窗
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only when a dialog was still referenced, so the next show creates a fresh one
        // bound to the current context.
        loadingDialogRef.set(null) // 清除引用
    }
}

/**
 * Fragment 扩展函数 - 显示加载弹窗
 */
fun Fragment.showLoadingExt(message: String = "请求网络中") {
    // 检查宿主 Activity 是否正在结束
    val activity = requireActivity()
    // requireActivity throws if the fragment is not attached, so this must be called while
    // attached.
    if (activity.isFinishing) return

    val existingDialog = loadingDialogRef.get()?.get()
    if (existingDialog == null) {
        val dialog = LoadingDialog(requireContext())
        loadingDialogRef.set(WeakReference(dialog))
        dialog.show()
    } else {
        existingDialog.show()
    }
}

/**
 * Fragment 扩展函数 - 隐藏加载弹窗
 */
fun Fragment.dismissLoadingExt() {
    val dialog = loadingDialogRef.get()?.get()
    dialog?.let {
        try {
            it.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialogRef.set(null)
    }
}
