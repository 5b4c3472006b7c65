/*
 * Receives the SMS Retriever broadcast and forwards its outcome to a single SmsConsentListener.
 * The Status read from the extras picks the path: success passes on the consent intent, and
 * timeout calls onTimeout. On API 33 and later, parcelables are read with the typed getParcelable
 * calls; older versions use the untyped calls.
 */
package otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * This must be set before any broadcast arrives, because onReceive dereferences it with !! on
     * every status it handles.
     */
    var listener: SmsConsentListener? = null
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val smsRetrieverStatus: Status? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(
                    SmsRetriever.EXTRA_STATUS, Status::class.java
                )
            } else {
                extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            }

            // A missing status is null and falls through to else, where only a broadcast with no
            // extras counts as a timeout; any other status code is ignored.
            when (smsRetrieverStatus?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                    } else {
                        extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }
                    listener!!.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Timeout occurred
                    listener!!.onTimeout()
                }
                else -> {
                    // A broadcast without extras is treated like a timeout
                    if (extras == null) {
                        listener!!.onTimeout()
                    }
                }
            }

        }
    }

    interface SmsConsentListener {
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }
}
