package app.viewstate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.payment.view.PaymentScreen
import net.lordenix.payments.data.remote.response.ErrorModel
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.ui.base.VMHelper
import event.ConsumableValue

/**
 * Base Fragment that forwards payment calls to its [delegate] and passes ViewModel events on to VMHelper
 */
abstract class BaseFragment : Fragment() {
    /**
     * Created on first use and kept until the view is destroyed. viewLifecycleOwner throws until the
     * view exists, so the first observe or handle call must come after onCreateView. A recreated
     * view gets a helper with its own owner.
     */
    private var viewHelper: VMHelper? = null
    private val helper: VMHelper
        get() = viewHelper ?: VMHelper(viewLifecycleOwner, requireContext()).also { viewHelper = it }

    override fun onDestroyView() {
        super.onDestroyView()
        viewHelper = null
    }

    /**
     * All payment data, loading and status calls below forward here, and this class stores none of
     * it.
     */
    abstract val delegate: PaymentScreen
    fun showLoading() {
        delegate.showLoading()
    }

    fun hideLoading() {
        delegate.hideLoading()
    }

    fun getPaymentRequest(): PaymentRequest {
        return delegate.getPaymentRequest()
    }

    fun getMerchantSetting(): SettingResponseModel? {
        return delegate.getSettings()
    }

    fun getSdkConfig(): SdkEndPointsResponseModel? {
        return delegate.getSdkEndPoints();
    }

    fun reportEvent(eventId: String, eventDesc: String) {
        delegate.reportEvent(eventId, eventDesc)
    }

    fun setMerchantSetting(merchantSetting: SettingResponseModel) {
        delegate.setSettings(merchantSetting)
    }

    fun setSdkConfig(sdkConfig: SdkEndPointsResponseModel) {
        delegate.setSdkEndPoints(sdkConfig)
    }

    fun reportSuccess(paymentReceiptResponseModel: PaymentReceiptResponseModel) {
        delegate.reportSuccess(paymentReceiptResponseModel);
    }

    fun reportFailure(message: String) {
        delegate.reportFailure(message)
    }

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
        // Server errors end in showDialogMessage, so overriding that changes how they are shown
        // without touching VMHelper.
        helper.handleApiError(apiError) {
            showDialogMessage(it)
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

    open fun showDialogMessage(message: String) {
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
