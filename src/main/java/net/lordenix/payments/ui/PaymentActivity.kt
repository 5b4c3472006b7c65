/*
 * Hosts the payment flow and implements PaymentScreen, so callers can read the payment request,
 * merchant settings and endpoints, switch toolbar states and report results through it. onCreate
 * inflates the layout, applies the secure flag and theme, then takes the request from
 * ThemeProvider. Settings and endpoints arrive later through their setters and stay null until
 * then. Every result path notifies the ThemeProvider listeners and finishes. The success, failure
 * and destroy paths first wipe the cache and WebView data.
 */
package net.lordenix.payments.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.squareup.picasso.Picasso
import app.payment.view.PaymentScreen
import theme.ThemeProvider
import databinding.PaymentBinding
import dialog.DialogBuilder
import java.io.File
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.response.PaymentReceiptResponseModel
import net.lordenix.payments.data.remote.response.SdkEndPointsResponseModel
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.domain.service.PaymentRequest
import net.lordenix.payments.domain.service.PaymentResultData
import net.lordenix.payments.ui.fragment.HomeFragment
import util.FileLogger
import util.LocaleContextWrapper
import util.PaymentHelper

class PaymentActivity : AppCompatActivity(), PaymentScreen {

    private lateinit var binding: PaymentBinding

    /**
     * Assigned only by loadPaymentRequest when ThemeProvider holds a request. Otherwise it stays
     * unassigned, and any read through getPaymentRequest, reportSuccess or the logging of results
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentRequest: PaymentRequest

    override fun getPaymentRequest() = paymentRequest

    /**
     * Null until setSettings runs, so callers of getSettings must handle null. The same holds for
     * the endpoints below until setSdkEndPoints runs.
     */
    private var merchantSettings: SettingResponseModel? = null

    private var sdkEndPointsValue: SdkEndPointsResponseModel? = null

    override fun getSettings() = merchantSettings

    override fun getSdkEndPoints(): SdkEndPointsResponseModel? = sdkEndPointsValue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initViews, which reads its views.
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        PaymentHelper.applySecureFlag(window)
        initViews()
        loadPaymentRequest()
        Log.d("PackageName", this.packageName)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Forces English resources for this screen. A null base is passed on as null.
        val localizedContext = newBase?.let { LocaleContextWrapper.wrapWithLanguage(it, "en") }
        super.attachBaseContext(localizedContext)
    }

    override fun showLoading() {
        // Loading is shown by hiding the app toolbar, and hideLoading makes it visible again.
        binding.appToolbar.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.appToolbar.visibility = View.VISIBLE
    }

    override fun showWaitingToolbar() {
        binding.toolBarLayout.setBackgroundColor(Color.parseColor("#235EA2"))
        binding.imgBack.setColorFilter(Color.WHITE)
        binding.imgHelp.visibility = View.GONE
        binding.textViewMerchantName.visibility = View.GONE
        binding.imageViewMerchantLogo.visibility = View.GONE
    }


    /**
     * This reverses every change made by showWaitingToolbar.
     */
    override fun restoreToolbar() {
        binding.toolBarLayout.setBackgroundColor(Color.parseColor("#ffffff"))
        binding.imgBack.setColorFilter(Color.BLACK)
        binding.imgHelp.visibility = View.VISIBLE
        binding.textViewMerchantName.visibility = View.VISIBLE
        binding.imageViewMerchantLogo.visibility = View.VISIBLE
    }

    override fun reportEvent(eventId: String, eventDesc: String) {
        // The listener is called only if one is set, but the screen always closes afterwards, so
        // every event reported here ends the flow.
        ThemeProvider.eventListener?.onEvent(
            eventId, eventDesc
        )
        finish()
    }

    /**
     * Stores the settings, fills in the logo and merchant name, then swaps the shimmer placeholder
     * for the app bar.
     */
    override fun setSettings(merchantSettingModel: SettingResponseModel) {
        this.merchantSettings = merchantSettingModel
        loadLogo(merchantSettingModel.merchant.logo)
        setMerchantName(merchantSettingModel.merchant.name)
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
        binding.appBarLayout.visibility = View.VISIBLE
    }


    override fun setSdkEndPoints(sdkEndPointsResponseModel: SdkEndPointsResponseModel) {
        this.sdkEndPointsValue = sdkEndPointsResponseModel
    }

    private fun initViews() {
        setupBackButton()
        applyTheme()
    }

    private fun loadLogo(logoUrl: String) {
        // The shimmer drawable shows in the logo view until Picasso finishes loading the image
        // asynchronously.
        Picasso.get().load(logoUrl).placeholder(PaymentHelper.createShimmerDrawable())
            .into(binding.imageViewMerchantLogo)
    }

    private fun setMerchantName(merchantName: String) {
        binding.textViewMerchantName.text = merchantName
    }

    private fun setupBackButton() {
        binding.imgBack.setOnClickListener {
            onBackTapped()
        }
    }

    private fun applyTheme() {
        // Without a merchant theme, the toolbar keeps the colors set in the layout.
        ThemeProvider.merchantTheme?.let {
            binding.appToolbar.setBackgroundColor(it.primaryColorInt)
            binding.imgBack.setColorFilter(it.colorOnPrimaryInt)
            binding.textViewMerchantName.setTextColor((it.colorOnPrimaryInt))
        }
    }

    // Leaves the payment screen only when the home fragment is shown
    private fun onBackTapped() {
        // The cast fails if no fragment with this id exists, so the layout must contain the nav
        // host.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val fragmentManager = navHostFragment.childFragmentManager
        val primaryNavigationFragment = fragmentManager.primaryNavigationFragment
        // On any other destination the tap does nothing: it neither navigates back nor finishes.
        if (primaryNavigationFragment is HomeFragment) {
            ThemeProvider.eventListener?.onEvent(
                "APE0001", "User navigated back."
            )
            finish()
        }
    }

    private fun loadPaymentRequest() {
        val request = ThemeProvider.paymentRequest
        if (request != null) {
            paymentRequest = request
        } else {
            // Without a request the flow cannot run. A dialog the user cannot cancel requires
            // confirmation, and confirming reports the event and closes the screen.
            val dialog = DialogBuilder(this)
            dialog.message(getString(R.string.str_ap_service_request_should_not_empty))
            dialog.cancelable(false)
            dialog.positiveButton(getString(R.string.str_ap_ok)) {
                it.dismiss()
                ThemeProvider.eventListener?.onEvent(
                    "APE0002", "Request was empty."
                )
                finish()
            }
            dialog.show()
        }
    }

    override fun reportSuccess(paymentReceipt: PaymentReceiptResponseModel) {
        // Clearing runs first, so listeners are told only after the cache and WebView data have
        // been deleted or the attempt has failed.
        clearCacheThen {
            // Either listener may be null, and each one that is set is called.
            ThemeProvider.paymentResultListener?.onSuccess(
                paymentRequest.orderId, paymentReceipt.transactionStatus, paymentReceipt.transactionId
            )
            // Both listener styles are notified. A null reasonMessage is sent as "".
            ThemeProvider.paymentResultWithDataListener?.onSuccess(
                PaymentResultData(
                    orderId = paymentRequest.orderId,
                    transactionStatus = paymentReceipt.transactionStatus,
                    transactionId = paymentReceipt.transactionId,
                    transactionDate = paymentReceipt.transactionDate,
                    referenceNo = paymentReceipt.referenceNo,
                    processMethod = paymentReceipt.processMethod,
                    reasonMessage = paymentReceipt.reasonMessage ?: "",
                    amount = paymentReceipt.tenderInfo.amount,
                    convenienceFee = paymentReceipt.tenderInfo.convenienceFee,
                    taxAmount = paymentReceipt.tenderInfo.taxAmount,
                    discountAmount = paymentReceipt.tenderInfo.discountAmount,
                    captureAmount = paymentReceipt.tenderInfo.captureAmount
                )
            )
            finish()
        }
    }

    override fun reportFailure(message: String) {
        clearCacheThen {
            ThemeProvider.paymentResultListener?.onFailure(message)
            ThemeProvider.paymentResultWithDataListener?.onFailure(message)
            finish()
        }
    }

    // Deletes the cache and the WebView data, then runs onCompletion
    private fun clearCacheThen(onCompletion: () -> Unit = {}) {
        try {
            cacheDir.deleteRecursively()

            var dataDir = ""

            // API 33 and later use the PackageInfoFlags overload of getPackageInfo; older versions
            // use the overload that takes int flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) dataDir =
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                ).applicationInfo!!.dataDir
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                dataDir = packageManager.getPackageInfo(packageName, 0).applicationInfo!!.dataDir

            // Removes the app_webview folder under the app's data directory.
            deleteDirectory(File("$dataDir/app_webview/"))

        } catch (e: Exception) {
            // A failure in any step above skips the remaining deletions but is only printed, so
            // onCompletion still runs.
            e.printStackTrace()
        }
        onCompletion()
    }

    /**
     * Deletes children depth-first, then the directory itself, and returns the result of that
     * final delete. For an existing path that is not a directory, listFiles returns null and the
     * method returns false without deleting anything. For a missing path it falls through to
     * delete, which returns false.
     */
    private fun deleteDirectory(path: File): Boolean {
        if (path.exists()) path.listFiles()?.let {
            for (file in it) {
                // Results of nested deletions are ignored. A child that cannot be removed leaves
                // the directory non-empty, so its final delete returns false.
                if (file.isDirectory) deleteDirectory(file) else if (file.delete()) FileLogger.log(
                    "Deleted ",
                    "successfully"
                )
            }
        } ?: return false

        return path.delete()
    }

    override fun onDestroy() {
        // super.onDestroy runs as the completion callback after the clearing, and it still runs
        // when the clearing throws an Exception, since that is caught.
        clearCacheThen { super.onDestroy() }
    }
}
