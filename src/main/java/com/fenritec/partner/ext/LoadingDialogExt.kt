package com.fenritec.partner.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenritec.networklibrary.dialog.LoadingDialog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// 每个页面持有自己 LoadingDialog 的弱引用
private val loadingDialogRefs = WeakHashMap<Any, WeakReference<LoadingDialog>>()

/**
 * 显示加载弹窗
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    // 检查 Activity 是否正在结束
    if (isFinishing) return

    // A dialog is created only when this screen holds none or its one has been collected; otherwise
    // the same instance is shown again.
    val existingDialog = loadingDialogRefs[this]?.get()
    if (existingDialog == null) {
        // 创建新实例
        val dialog = LoadingDialog(this)
        loadingDialogRefs[this] = WeakReference(dialog)
        dialog.setMessage(message)
        dialog.show()
    } else {
        // 已存在则直接显示
        existingDialog.setMessage(message)
        existingDialog.show()
    }
}

/**
 * 隐藏加载弹窗
 */
fun AppCompatActivity.dismissLoadingExt() {
    // Only this screen's dialog is closed; another screen's stays while its request runs.
    val dialog = loadingDialogRefs[this]?.get()
    dialog?.let {
        try {
            it.dismiss() // 关闭弹窗
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared only when a dialog was still referenced, so the next show creates a fresh one
        // bound to the current context.
        loadingDialogRefs.remove(this) // 清除引用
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

    val existingDialog = loadingDialogRefs[this]?.get()
    if (existingDialog == null) {
        val dialog = LoadingDialog(requireContext())
        loadingDialogRefs[this] = WeakReference(dialog)
        dialog.setMessage(message)
        dialog.show()
    } else {
        existingDialog.setMessage(message)
        existingDialog.show()
    }
}

/**
 * Fragment 扩展函数 - 隐藏加载弹窗
 */
fun Fragment.dismissLoadingExt() {
    val dialog = loadingDialogRefs[this]?.get()
    dialog?.let {
        try {
            it.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialogRefs.remove(this)
    }
}
