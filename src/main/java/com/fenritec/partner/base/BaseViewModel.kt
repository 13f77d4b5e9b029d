package com.fenritec.partner.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenritec.networklibrary.ApiException
import com.fenritec.networklibrary.bean.HttpResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /** Request failures; the screen toasts them. */
    val _error = MutableLiveData<Throwable>()

    /** true while a request that shows the loading dialog runs. */
    val loading = MutableLiveData<Boolean>()

    /**
     * Runs the request in viewModelScope; a response with status "1" hands its data to success,
     * any other status or a thrown exception goes to error.
     */
    fun <T> launch(
        block: suspend () -> HttpResponse<T>,
        success: (T?) -> Unit,
        error: (Throwable) -> Unit = { _error.value = it },
        isShowDialog: Boolean = true
    ) {
        // viewModelScope runs on the main thread, so LiveData values are set directly and
        // callbacks may touch views.
        viewModelScope.launch {
            if (isShowDialog) loading.value = true
            val response = try {
                block()
            } catch (e: CancellationException) {
                // Cancellation, such as the view model being cleared, is rethrown rather than
                // reported through error.
                throw e
            } catch (e: Throwable) {
                if (isShowDialog) loading.value = false
                error(e)
                return@launch
            }
            // Loading is cleared before success or error runs, so a callback that starts another
            // request turns it back on.
            if (isShowDialog) loading.value = false
            // Only status "1" counts as success, and its data may be null. Any other status
            // becomes an ApiException with that status and msg.
            if (response.status == "1") success(response.data)
            else error(ApiException(response.status, response.msg))
        }
    }
}
