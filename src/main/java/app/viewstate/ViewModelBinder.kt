package app.viewstate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import net.lordenix.payments.data.remote.response.ErrorModel
import net.lordenix.payments.ui.base.VMHelper
import event.ConsumableValue

abstract class ViewModelBinder {
    /**
     * getLifecycleOwner and getContext are read only once, on the first call that needs the
     * helper. Both must be valid by then, and later return values are ignored.
     */
    private val helper by lazy { VMHelper(getLifecycleOwner(), getContext()) }


    abstract fun getLifecycleOwner(): LifecycleOwner
    abstract fun getContext(): Context

    /**
     * Routes through handleException, so overriding it also changes how observed network
     * exceptions are shown.
     */
    fun observeNetworkException(networkException: LiveData<ConsumableValue<Throwable>>) {
        helper.observeNetworkException(networkException) {
            handleException(it)
        }
    }

    fun observeApiError(apiError: LiveData<ConsumableValue<Pair<Int, ErrorModel>>>) {
        helper.observeApiError(apiError) {
            handleApiError(it)
        }
    }

    fun observeViewModelState(viewModelState: LiveData<ConsumableValue<Pair<Boolean, String>>>) {
        helper.observeViewModelState(viewModelState) {
            renderViewModelState(it)
        }
    }

    fun observeViewModelMessage(viewModelMessage: LiveData<ConsumableValue<Pair<String, Boolean>>>) {
        helper.observeViewModelMessage(viewModelMessage) {
            renderViewModelMessage(it)
        }
    }

    /**
     * Passes it on to VMHelper
     *
     * @param exception basically contains all network exceptions
     */
    open fun handleException(exception: Throwable) {
        // By default, network exceptions end as a toast.
        helper.handleException(exception) {
            showToast(it)
        }
    }

    /**
     * Passes it on to VMHelper
     *
     * @param apiError contains all server side error
     */
    open fun handleApiError(apiError: Pair<Int, ErrorModel>) {
        // Server errors end in showMessage here, so overriding it changes how they are shown.
        helper.handleApiError(apiError) {
            showMessage(it)
        }
    }

    /**
     * Passes it on to VMHelper
     *
     * @param viewModelState contains boolean to show/hide the loading view and the message to be shown
     */
    open fun renderViewModelState(viewModelState: Pair<Boolean, String>) {
        helper.renderViewModelState(viewModelState)
    }

    /**
     * Passes it on to VMHelper
     *
     * @param viewModelMessage contains the message to be shown, boolean indicates if it is an error/warning message or not
     */
    open fun renderViewModelMessage(viewModelMessage: Pair<String, Boolean>) {
        helper.renderViewModelMessage(viewModelMessage)
    }

    /**
     * Passes it on to VMHelper
     *
     * @param message contains the message to be shown
     */
    open fun showMessage(message: String) {
        helper.showMessage(message)
    }

    /**
     * Passes it on to VMHelper
     *
     * @param message contains the message to be shown as a toast
     */
    open fun showToast(message: String) {
        helper.showToast(message)
    }
}
