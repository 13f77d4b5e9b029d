/*
 * Reports whether a tracked activity qualifies as a closed ad, using a map of weakly held
 * activities to records of type a. A list of observers is kept, and a one-time start registers the
 * application and a `b$b` callback with the j.a singleton. Both a() and the delayed variant build
 * their DetectResult from the map as it is at that moment.
 */
package com.bytedance.sdk.djx.proguard3.h

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.commonsdk.api.detector_api.AdEvent
import com.bytedance.sdk.commonsdk.api.detector_api.AdEventType
import com.bytedance.sdk.commonsdk.api.detector_api.DetectResult
import com.bytedance.sdk.commonsdk.api.detector_api.IAdObserver
import com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback
import com.bytedance.sdk.commonsdk.api.detector_api.InitConfig
import java.lang.ref.WeakReference

internal class b {

    companion object {
        /**
         * Returned in a failed DetectResult when no record qualifies.
         */
        private const val ERROR_CODE = 20_001
    }

    private val observers = mutableListOf<IAdObserver>()
    /**
     * Weak keys let destroyed activities be collected. a() skips entries whose referent is gone
     * but does not remove them here.
     */
    private val activityRecords = mutableMapOf<WeakReference<Activity>, a>()
    private var started = false
    private var config: InitConfig? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The stored config is replaced on every call, but registration runs only on the first one, so
     * the `b$b` callback keeps the first config it was given.
     */
    fun a(config: InitConfig) {
        this.config = config
        if (started) {
            return
        }
        started = true
        com.bytedance.sdk.djx.proguard3.j.a.a().a(config.context.applicationContext as Application)
        com.bytedance.sdk.djx.proguard3.j.a.a().a(`b$b`(config, this))
    }

    fun a(observer: IAdObserver) {
        // Removing before adding keeps each observer listed once and moves a re-added observer to
        // the end.
        observers.remove(observer)
        observers.add(observer)
    }

    fun b(observer: IAdObserver) {
        observers.remove(observer)
    }

    fun a(): DetectResult<AdEvent>? {
        // mutableMapOf keeps insertion order, so findLast picks the most recently added live entry
        // whose d() is true.
        val entry = activityRecords.entries.findLast { it.key.get() != null && it.value.d() }
        return if (entry == null) {
            DetectResult(false, ERROR_CODE, null)
        } else {
            DetectResult(
                true,
                0,
                AdEvent(
                    AdEventType.AD_EVENT_CLOSE,
                    entry.value.a().adType,
                    Bundle().apply {
                        // Falls back to an empty string if the activity is collected between the
                        // check above and this read.
                        putString("activity_name", entry.key.get()?.componentName?.className ?: "")
                        putLong("duration", entry.value.h())
                    }
                )
            )
        }
    }

    /**
     * a() runs when the posted task fires on the main thread, so the result reflects state after
     * the delay, not at call time.
     */
    fun a(delay: Long, callback: IDetectCallback<DetectResult<AdEvent>?>) {
        handler.postDelayed({
            callback.onSuccess(a())
        }, delay)
    }
}
