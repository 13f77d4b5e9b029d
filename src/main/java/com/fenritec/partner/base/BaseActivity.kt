/*
 * Builds an activity's screen from the two type arguments of its subclass. The binding type is
 * found by reflection and inflated as the content view, and the view model is fetched through
 * ViewModelProvider. The view model's loading and error LiveData then drive the loading dialog and
 * a toast. initView and then createObserver run only after all three are in place, and the
 * reflection and observer helpers are shared with the fragment base.
 */
package com.fenritec.partner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.fenritec.partner.ext.dismissLoadingExt
import com.fenritec.partner.ext.getVmClazz
import com.fenritec.partner.ext.showLoadingExt
import com.fenritec.partner.utils.NetError
import com.hjq.toast.Toaster
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = inflateBinding(this, layoutInflater, null)
        setContentView(mDatabind.root)
        mDatabind.lifecycleOwner = this
        // Keyed to this activity, so the same view model instance comes back after a configuration
        // change.
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        observeState(mViewModel, this, { showLoadingExt() }, { dismissLoadingExt() })
        initView(savedInstanceState)
        createObserver()
    }
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the owner's second type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): DB {
    // Reads the type arguments of the direct superclass, so owner must extend the base with
    // concrete types; for BaseActivity<SomeViewModel, ActivityAboutUsBinding>, index 1 is
    // ActivityAboutUsBinding.
    val clazz = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    return clazz.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, false) as DB
}

/** Shows the loading dialog while the view model's requests run, and toasts their errors. */
internal fun observeState(vm: BaseViewModel, owner: LifecycleOwner, show: () -> Unit, dismiss: () -> Unit) {
    vm.loading.observe(owner) { if (it) show() else dismiss() }
    vm._error.observe(owner) { Toaster.showShort(NetError.getErrorMessage(it)) }
}
