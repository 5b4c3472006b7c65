/*
 * Tests how BaseViewModel's resultLiveData routes results and toggles the loading state, how an
 * error's display text is chosen, and a fragment that observes the error LiveData. An anonymous
 * subclass is observed for the whole test, so every loading toggle is recorded in order. run()
 * drives one call through the Robolectric main looper in two phases, start and then release, and
 * returns what the result LiveData emitted. Errors and exceptions land instead in the view model's
 * separate LiveData.
 */
package app.viewstate

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.payment.view.PaymentScreen
import com.skydoves.sandwich.ApiResponse
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import net.lordenix.payments.data.remote.response.ErrorModel
import network.result.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val viewModel = object : BaseViewModel() {}
    /**
     * Records every loading flag the view-state LiveData delivers, in order, starting with its
     * initial value.
     */
    private val loadingStates = mutableListOf<Boolean>()

    @Before
    fun observeLoading() {
        viewModel.getViewModelState().observeForever { loadingStates += it.value.first }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls with a five-second limit, idling the main looper on each pass so posted values
        // reach their observers; the final idle flushes whatever the last pass posted.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs one resultLiveData call and returns what it emitted. The result is held back until the
     * call has started, so a loading state posted before it reaches the observer on its own.
     */
    private fun <T> run(result: ApiResult<T>): List<T> {
        val started = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        val emitted = mutableListOf<T>()
        // The earlier values are kept so that a new error or exception can be detected by
        // identity, since these LiveData still hold the previous run's values.
        val apiError = viewModel.getApiError().value
        val networkException = viewModel.getNetworkException().value
        viewModel.resultLiveData {
            started.complete(Unit)
            // The block suspends here until released, so the loading state it has already posted
            // is delivered before the result.
            release.await()
            result
        }.observeForever { emitted += it }
        idleUntil { started.isCompleted }
        release.complete(Unit)
        // A success emits on the returned LiveData, while an error or exception only replaces one
        // of the view model's values, so any of the three ends the wait.
        idleUntil {
            emitted.isNotEmpty() || viewModel.getApiError().value !== apiError ||
                viewModel.getNetworkException().value !== networkException
        }
        return emitted
    }

    @Test
    fun resultsGoToTheirOwnLiveData() {
        val success = ApiResponse.of { Response.success("paid") } as ApiResponse.Success
        assertEquals(listOf("paid"), run(ApiResult.ApiSuccess(success)))
        assertNull(viewModel.getApiError().value)

        val model = ErrorModel(400, "Key_InvalidAmount", null, null)
        // An API error emits nothing on the result LiveData and goes to getApiError with its
        // status and model.
        assertEquals(emptyList<String>(), run(ApiResult.ApiError<String>(400, model)))
        assertEquals(Pair(400, model), viewModel.getApiError().value!!.take())
        assertNull(viewModel.getNetworkException().value)

        val failure = IOException("unreachable")
        assertEquals(emptyList<String>(), run(ApiResult.ApiException<String>(failure)))
        assertSame(failure, viewModel.getNetworkException().value!!.take())

        // The initial hidden state, then each call shows and hides loading once.
        assertEquals(listOf(false, true, false, true, false, true, false), loadingStates)
    }

    /** A screen that shows its view model's errors, as the payment screens do. */
    class ErrorScreen : BaseFragment() {
        /**
         * Any use of the delegate throws, so the test shows that displaying an error does not need
         * it.
         */
        override val delegate: PaymentScreen get() = throw UnsupportedOperationException()
        val shown = mutableListOf<String>()
        /**
         * Returns a plain FrameLayout so the fragment has a view that can be detached and
         * recreated.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View = FrameLayout(requireContext())
        /**
         * Records each message instead of showing a dialog.
         */
        override fun showDialogMessage(message: String) { shown += message }
    }

    @Test
    fun aFragmentWhoseViewWasRecreatedStillShowsErrors() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ErrorScreen()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.observeApiError(viewModel.getApiError())
        // Detaching and attaching destroy and recreate the fragment's view, after which the error
        // LiveData is observed a second time.
        fragments.beginTransaction().detach(screen).commitNow()
        fragments.beginTransaction().attach(screen).commitNow()
        screen.observeApiError(viewModel.getApiError())

        run(ApiResult.ApiError<String>(400, ErrorModel(400, "Key_InvalidAmount", "Amount is not valid.", null)))
        // Exactly one entry means the error reaches the recreated view once, not once per
        // observeApiError call.
        assertEquals(listOf("Amount is not valid."), screen.shown)
    }

    @Test
    fun startLoadingSparesExactlyOneToggle() {
        viewModel.startLoading()
        // After startLoading, the next call adds no toggle, so only the initial false is recorded.
        run(ApiResult.ApiException<String>(IOException()))
        assertEquals(listOf(false), loadingStates)
        run(ApiResult.ApiException<String>(IOException()))
        // The second call toggles as usual, true and then false.
        assertEquals(listOf(false, true, false), loadingStates)
    }

    @Test
    fun errorDisplayMessagePrefersDescriptionThenMessageThenGenericText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val display = { status: Int, message: String?, description: String? ->
            ErrorModel(status, message, description, null).getDisplayMessage(context)
        }
        // A non-blank description is shown as it is.
        assertEquals("Card declined.", display(402, "Key_InvalidUPIID", "Card declined."))
        // A blank description falls back to the text for the message key.
        assertEquals("Entered UPI ID is incorrect.", display(400, "Key_InvalidUPIID", " "))
        // An unknown key is shown raw, followed by the status in parentheses.
        assertEquals("Timeout (504)", display(504, "Timeout", null))
        // With neither message nor description, a generic text with the status is shown.
        assertEquals("There is an error with the application. (500)", display(500, null, null))
    }
}
