package otp

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What AutoOtpController needs from its screen: where the OTP goes, and the launcher that shows
 * the SMS consent prompt.
 */
interface OtpListeners {
    val launcher: ActivityResultLauncher<Intent>?

    fun onOtpReceived(otp: String)
}
