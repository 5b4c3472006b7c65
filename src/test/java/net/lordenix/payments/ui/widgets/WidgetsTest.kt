/*
 * Tests two custom views on their own, inflated in a context with the library theme:
 * LordeNixButton's loading state, and CountDownClock's digits and end callback. The button is
 * taken from the bank row layout, so it is built the way that layout builds it. The clock's time
 * moves only when the test advances the main looper.
 */
package net.lordenix.payments.ui.widgets

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import databinding.CountdownClockDigitBinding
import databinding.LordeNixButtonBinding
import databinding.BankRowBinding
import net.lordenix.payments.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_LordeNix)

    @Test
    fun buttonSwapsItsLabelForTheAnimationWhileLoading() {
        val button = BankRowBinding.inflate(LayoutInflater.from(context)).payButton
        val parts = LordeNixButtonBinding.bind(button.getChildAt(0))
        val label = parts.tvButtonText
        val animation = parts.lottieView
        // The layout's own label is Pay before anything changes it.
        assertEquals("Pay", button.text.toString())

        button.text = "Pay ₹100.00"
        button.setLoading(true)
        // Loading makes the label INVISIBLE, which keeps its space, and shows the animation.
        // Ending it brings back the label text set before.
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, animation.visibility)

        button.setLoading(false)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.GONE, animation.visibility)
        assertEquals("Pay ₹100.00", button.text.toString())
    }

    @Test
    fun clockCountsDownAndSaysWhenItEnds() {
        val clock = CountDownClock(context)
        var ends = 0
        clock.setCountdownListener { ends++ }

        clock.startCountDown(61_000)
        // 61 000 ms is shown as minutes and seconds, 01:01, so the digits read 0101 from each
        // digit's front upper text.
        assertEquals("0101", digits(clock))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // After 60 s one second is left, so the listener has not run yet. Two more seconds pass
        // the end: it runs once and the digits read 0000.
        assertEquals(0, ends)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, ends)
        assertEquals("0000", digits(clock))
    }

    /**
     * Only FrameLayout children count as digits; any other children are skipped.
     */
    private fun digits(clock: CountDownClock) = (0 until clock.childCount)
        .map { clock.getChildAt(it) }
        .filterIsInstance<FrameLayout>()
        .joinToString("") { CountdownClockDigitBinding.bind(it).frontUpperText.text }
}
