/*
 * Gives fragments the same setup as the activity base, split over the fragment lifecycle. The
 * binding is inflated in onCreateView. In onViewCreated the view model is fetched, its loading and
 * error state is observed with the view's lifecycle, and then initView and createObserver run.
 * onResume then dispatches the lazy-load and visibility hooks.
 */
package com.fenritec.partner.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenritec.partner.base.BaseViewModel
import com.fenritec.partner.base.inflateBinding
import com.fenritec.partner.base.observeState
import com.fenritec.partner.ext.dismissLoadingExt
import com.fenritec.partner.ext.getVmClazz
import com.fenritec.partner.ext.showLoadingExt

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** Once, when the fragment is first resumed. */
    open fun lazyLoadData() {}

    /** On every resume. */
    open fun onVisible() {}

    /** On every resume but the first. */
    open fun onVisibleExceptFirst() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = inflateBinding(this, inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a fragment whose view is rebuilt, for example when it
        // returns from the back stack, runs lazyLoadData again on its next resume.
        isFirst = true
        mDatabind.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack a second set.
        observeState(mViewModel, viewLifecycleOwner, { showLoadingExt() }, { dismissLoadingExt() })
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        } else {
            onVisibleExceptFirst()
        }
        onVisible()
    }
}
