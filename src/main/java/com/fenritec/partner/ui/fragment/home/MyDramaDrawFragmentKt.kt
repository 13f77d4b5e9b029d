@file:JvmName("MyDramaDrawFragmentKt")

package com.fenritec.partner.ui.fragment.home

/**
 * These bundle keys are shared by newInstance, which writes them, and initView, which reads them,
 * so both must use the same values.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
