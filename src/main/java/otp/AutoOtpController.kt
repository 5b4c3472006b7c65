/*
 * Shows an on-screen OTP prompt that waits for an SMS through the SMS User Consent API and fills
 * in the code. showOtpPrompt themes and shows the view, registers an SmsBroadcastReceiver and
 * starts consent. The receiver hands the consent intent to listeners.launcher, and the caller must
 * pass the launcher's result back to onActivityResult. That method pulls out a six-digit code and
 * runs a five-second countdown before reporting it through listeners.onOtpReceived. hideOtpPrompt
 * cancels the countdown and unregisters the receiver, so it must follow showOtpPrompt, which is
 * the only place the receiver is registered.
 */
package otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import theme.ThemeProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import databinding.AutoOtpBinding
import java.util.regex.Pattern

class AutoOtpController(
    private val context: Context,
    private val binding: AutoOtpBinding,
    private val listeners: OtpListeners
) {

    /**
     * A new instance is created on each showOtpPrompt, and hideOtpPrompt unregisters whichever
     * instance this holds.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Set only once an OTP has been parsed; while it is null, the cancel in hideOtpPrompt does
     * nothing.
     */
    private var countDownTimer: CountDownTimer? = null


    fun showOtpPrompt() {
        applyTheme()
        with(binding) {
            root.visibility = View.VISIBLE
            tvTitle.text = "Waiting for the OTP"
            // A max of 5 matches the one-per-second progress steps of the five-second countdown in
            // autoFillOtp.
            progress.max = 5
            tvEnterManually.setOnClickListener { hideOtpPrompt() }
        }
        registerSmsReceiver()
        startSmsConsent()

    }

    fun hideOtpPrompt() {
        with(binding) {
            root.visibility = View.GONE
        }
        countDownTimer?.cancel()
        // Android throws IllegalArgumentException if this receiver is not currently registered,
        // for example when this runs twice or without a prior showOtpPrompt.
        context.unregisterReceiver(smsReceiver)
    }


    fun onActivityResult(activityResult: ActivityResult) {
        // Only RESULT_OK carries the message; if the user denies consent, a different result code
        // arrives and nothing is filled in.
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            val message =
                activityResult.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            parseOtp(message)
        }
    }

    private fun startSmsConsent() {
        val client = SmsRetriever.getClient(context)
        // A null sender means an SMS from any number can trigger the consent prompt.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener(ConsentSuccessHandler).addOnFailureListener {
        }
    }



    private fun parseOtp(message: String) {
        // Takes the first run of exactly six digits in the message, e.g. "Your code is 482913"
        // yields "482913"; longer numbers such as a reference are skipped. No match autofills
        // nothing.
        val pattern = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            val otp = matcher.group(0).orEmpty()
            autoFillOtp(otp)
        }
    }

    private fun autoFillOtp(otp: String) {
        // Each tick shows the remaining seconds and moves the progress one step, so the first tick
        // shows "In 5 seconds" at progress 1.
        var secondsRemaining = 5
        var progressValue = 1
        with(binding) {
            tvTitle.text = "Entering OTP Automatically"
            lottieAnimationView.visibility = View.INVISIBLE
            progress.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
        }

        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTime.text = "In $secondsRemaining seconds"
                // The animated setProgress overload needs API 24; older devices set the value
                // without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progress.setProgress(progressValue, true)
                } else {
                    binding.progress.progress = progressValue
                }
                secondsRemaining--
                progressValue++
            }

            override fun onFinish() {
                // The code is delivered only when the countdown ends, so tapping "enter manually"
                // before then cancels the timer and nothing is delivered.
                listeners.onOtpReceived(otp)
            }

        }.apply {
            start()
        }
    }


    private fun registerSmsReceiver() {
        smsReceiver = SmsBroadcastReceiver()
        smsReceiver?.listener = object : SmsBroadcastReceiver.SmsConsentListener {
            override fun onConsentIntent(intent: Intent?) {
                // The intent opens the system consent dialog; if launcher is null, nothing
                // launches and no OTP arrives.
                listeners.launcher?.launch(intent)
            }

            override fun onTimeout() {

            }

        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // API 33 requires an explicit export flag, and the receiver must be exported because Play
        // services sends the broadcast; SEND_PERMISSION limits senders to holders of that
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun applyTheme() {
        // With no merchant theme set, the colors from the layout stay as they are.
        ThemeProvider.merchantTheme?.let {
            with(binding) {
                tvTime.setTextColor(it.primaryColorInt)
                tvTitle.setTextColor(it.primaryColorInt)
                progress.setIndicatorColor(it.primaryColorInt)
                tvEnterManually.setTextColor(it.primaryColorInt)
            }
        }
    }

}
