/*
 * A no-op success callback for starting SMS User Consent; the result is ignored.
 */
package otp

import com.google.android.gms.tasks.OnSuccessListener

object ConsentSuccessHandler : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {}
}
