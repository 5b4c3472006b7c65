package net.lordenix.payments.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.CardScanBinding

/**
 * The card scan screen: the camera's preview and a capture button. The text read from the capture
 * goes back to the card sheet, which fills the number and expiry from it.
 */
class CardScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CardScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageCaptureButton.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_CARD_TEXT, binding.viewFinder.captureText()))
            finish()
        }
    }

    companion object {
        const val EXTRA_CARD_TEXT = "card_text"
    }
}
