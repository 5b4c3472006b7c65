package net.lordenix.payments.ui.base

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import dialog.LoadingDialog
import event.ConsumableValue
import java.io.IOException
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.response.ErrorModel
import util.buildOkDialog

/**
 * Shows what a view model reports on behalf of BaseFragment and ViewModelBinder: the loading
 * dialog, API errors, network exceptions and messages.
 */
class VMHelper(private val lifecycleOwner: LifecycleOwner, private val context: Context) {

    private val loadingDialog by lazy { LoadingDialog(context).apply { setDismissible(false) } }

    /**
     * Each value is handled once: a value already taken, for example by an earlier observer, is
     * skipped.
     */
    private fun <T> observeOnce(liveData: LiveData<ConsumableValue<T>>, handle: (T) -> Unit) {
        liveData.observe(lifecycleOwner) { value -> value.take()?.let(handle) }
    }

    fun observeNetworkException(networkException: LiveData<ConsumableValue<Throwable>>, handle: (Throwable) -> Unit) {
        observeOnce(networkException, handle)
    }

    fun observeApiError(
        apiError: LiveData<ConsumableValue<Pair<Int, ErrorModel>>>,
        handle: (Pair<Int, ErrorModel>) -> Unit
    ) {
        observeOnce(apiError, handle)
    }

    fun observeViewModelState(
        viewModelState: LiveData<ConsumableValue<Pair<Boolean, String>>>,
        handle: (Pair<Boolean, String>) -> Unit
    ) {
        observeOnce(viewModelState, handle)
    }

    fun observeViewModelMessage(
        viewModelMessage: LiveData<ConsumableValue<Pair<String, Boolean>>>,
        handle: (Pair<String, Boolean>) -> Unit
    ) {
        observeOnce(viewModelMessage, handle)
    }

    /**
     * A failed connection (an IOException) reads as no internet access; any other exception as
     * the generic application error.
     */
    fun handleException(exception: Throwable, show: (String) -> Unit) {
        val message = if (exception is IOException) R.string.str_ap_no_internet_access
        else R.string.str_ap_error_with_the_application
        show(context.getString(message))
    }

    fun handleApiError(apiError: Pair<Int, ErrorModel>, show: (String) -> Unit) {
        show(apiError.second.getDisplayMessage(context))
    }

    fun renderViewModelState(viewModelState: Pair<Boolean, String>) {
        if (viewModelState.first) {
            loadingDialog.setMessage(viewModelState.second)
            loadingDialog.show()
        } else {
            loadingDialog.hideLoading()
        }
    }

    /**
     * An error or warning goes to an OK dialog, anything else to a toast.
     */
    fun renderViewModelMessage(viewModelMessage: Pair<String, Boolean>) {
        if (viewModelMessage.second) showMessage(viewModelMessage.first) else showToast(viewModelMessage.first)
    }

    fun showMessage(message: String) {
        context.buildOkDialog().message(message).show()
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
