/*
 * Smoke-tests the generated view bindings under Robolectric. The first test calls each listed
 * binding's static inflate(LayoutInflater) by reflection under the library theme. It gathers every
 * failure into one assertion message instead of stopping at the first. The second test builds an
 * activity step by step, so a fragment factory is in place before the payment layout's navigation
 * host is created.
 */
package databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import net.lordenix.payments.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    /** Each binding's inflate runs its bind, which throws on a missing id or a view of another class. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme wrapper supplies the library theme's attributes to layouts inflated from the
        // application context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_LordeNix)
        val inflater = LayoutInflater.from(context)
        val bindings = listOf(
            AutoOtpBinding::class.java, CardBottomSheetBinding::class.java, CardScanBinding::class.java,
            CountdownClockDigitBinding::class.java, CreditDebitCardBinding::class.java,
            CreditDebitCardShimmerBinding::class.java, CustomerProfileBinding::class.java,
            CustomerProfileFieldItemBinding::class.java, CvvInformationDialogBinding::class.java,
            FooterBinding::class.java, FragmentHomeBinding::class.java, LoadingDialogBinding::class.java,
            LordeNixButtonBinding::class.java, NetBankingBottomSheetBinding::class.java,
            NetBankingCardBinding::class.java, NetBankingCardShimmerBinding::class.java,
            ReceiptBinding::class.java, ReceiptFailureBinding::class.java, ReceiptSuccessBinding::class.java,
            SaveCardBottomSheetBinding::class.java, SavedCardContainerBinding::class.java,
            SavedCardItemBinding::class.java, SavedCardShimmerBinding::class.java,
            SavedOptionsBinding::class.java, SavedOptionsShimmerBinding::class.java,
            SavedOptionsUpiBinding::class.java, SavedUpiItemBinding::class.java,
            TransactionFailedBinding::class.java, TransactionSuccessBinding::class.java,
            UpiCardBinding::class.java, UpiCardShimmerBinding::class.java, UpiChipItemBinding::class.java,
            UpiIdBottomSheetBinding::class.java, WaitingFragmentBinding::class.java,
            WalletBottomSheetBinding::class.java, WalletCardBinding::class.java,
            WalletItemBinding::class.java, BankRowBinding::class.java
        )
        // Reflection wraps whatever inflate throws in an InvocationTargetException, and its cause
        // names that binding's failure.
        val failures = bindings.mapNotNull { binding ->
            try {
                // inflate is static, so invoke is called with a null receiver.
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.cause}"
            }
        }
        // The joined failures become the assertion message, one binding per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * The payment layout's FragmentContainerView needs a FragmentActivity. The fragment factory
     * stands a plain Fragment in for the graph's screens, which are not part of this test.
     */
    @Test
    fun paymentBindingHostsTheNavigationGraph() {
        // The controller is built without create, so the theme and fragment factory can be set
        // first.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.Theme_LordeNix)
        // Installed before create, so every fragment this manager instantiates goes through it:
        // the NavHostFragment is built normally and any other class becomes a plain Fragment.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                else Fragment()
        }
        controller.create()
        val binding = PaymentBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.rootLayout)
        // Starting and resuming moves the fragment manager far enough for the container's fragment
        // to be added.
        controller.start().resume()

        // The container's id must resolve to the real NavHostFragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) is NavHostFragment)
    }
}
