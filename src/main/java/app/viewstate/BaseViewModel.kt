package app.viewstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import net.lordenix.payments.data.remote.response.ErrorModel
import network.result.ApiResult
import event.ConsumableValue

/**
 * Base ViewModel that maintains the view state and exposes data via LiveData
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Coroutine context to launch co-routine in background thread (in IO thread)
     */
    private val ioContext = viewModelScope.coroutineContext + Dispatchers.IO

    /**
     * When set, the next resultLiveData call leaves the loading state untouched
     */
    var loading = false

    /**
     * Maintains the loading state of the UI and its message, exposed as LiveData.
     */
    private val viewModelState: MutableLiveData<ConsumableValue<Pair<Boolean, String>>> =
        MutableLiveData(ConsumableValue(Pair(false, "Please Wait...")))

    /**
     * Maintains any error message or anything to show to a UI for a single time
     */
    private val viewModelMessage: MutableLiveData<ConsumableValue<Pair<String, Boolean>>> = MutableLiveData()

    /**
     * Maintains any server side error, exposed as Event based LiveData
     */
    private val apiError: MutableLiveData<ConsumableValue<Pair<Int, ErrorModel>>> =
        MutableLiveData()

    /**
     * Maintains any network related error or exception, exposed as Event based LiveData
     */
    private val networkException: MutableLiveData<ConsumableValue<Throwable>> = MutableLiveData()

    private fun setViewModelState(state: Boolean, message: String = "") {
        // postValue is used because this runs on the IO dispatcher. Values posted twice before the
        // main thread runs collapse into the last one, so a quick true then false may reach
        // observers only as false.
        viewModelState.postValue(ConsumableValue(Pair(state, message)))
    }

    fun getViewModelState(): LiveData<ConsumableValue<Pair<Boolean, String>>> {
        return viewModelState
    }

    private fun setViewModelMessage(message: String, forError: Boolean = false) {
        viewModelMessage.postValue(ConsumableValue(Pair(message, forError)))
    }

    fun getViewModelMessage(): LiveData<ConsumableValue<Pair<String, Boolean>>> {
        return viewModelMessage
    }

    fun getApiError(): LiveData<ConsumableValue<Pair<Int, ErrorModel>>> {
        return apiError
    }

    fun getNetworkException(): LiveData<ConsumableValue<Throwable>> {
        return networkException
    }

    /**
     * Marks loading as already started, so the next resultLiveData call does not toggle the loading state
     */
    fun startLoading() {
        loading = true;
    }

    /**
     * Runs [resultData] in the IO context and returns a LiveData that emits the data on success;
     * server errors and exceptions are posted to their own LiveData instead
     *
     * @param resultData suspend lambda that returns an ApiResult
     */
    fun <T : Any?> resultLiveData(resultData: suspend () -> ApiResult<T>): LiveData<T> =
        liveData(ioContext) {
            // The liveData block starts only once an observer is active, so loading is read then,
            // not when resultLiveData is called. Reading and clearing it here makes startLoading
            // cover one run: after startLoading(), the first block to start leaves the state alone
            // and any later one toggles it.
            val wasLoading = loading
            loading = false
            if (!wasLoading) setViewModelState(true)
            val result = resultData.invoke()
            // Every outcome hides loading, but only success reaches the returned LiveData. Errors
            // go to apiError or networkException instead.
            when (result) {
                is ApiResult.ApiError -> {
                    if (!wasLoading) setViewModelState(false)
                    apiError.postValue(
                        ConsumableValue(
                            Pair(
                                result.statusCode,
                                result.errorModel
                            )
                        )
                    )
                }
                is ApiResult.ApiSuccess -> {
                    if (!wasLoading) setViewModelState(false)
                    emit(result.data)
                }
                is ApiResult.ApiException -> {
                    if (!wasLoading) setViewModelState(false)
                    networkException.postValue(ConsumableValue(result.exception))
                }
            }
        }

    fun <T : Any?> resultLiveDataWithState(resultData: suspend () -> ApiResult<T>): LiveData<ApiResult<T>> =
        liveData(ioContext) {
            // Unlike resultLiveData, every result is emitted as is and no error is posted
            // elsewhere. Loading is hidden after emit even when startLoading was called.
            if (!loading) setViewModelState(true)
            loading = false;
            emit(resultData.invoke())
            setViewModelState(false)
        }
}
