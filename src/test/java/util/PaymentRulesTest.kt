/*
 * Unit tests that pin down the exact outputs of the payment helpers for fixed inputs. The helpers
 * covered are card type and icon detection, expiry checks against today's date, amount formatting,
 * profile form items, bank and wallet mapping, UPI suffix handling and version comparison.
 * Settings objects are built by parsing JSON with Gson. The amount test sets the JVM-wide default
 * locale, and that setting stays in force for any test run later in the same process.
 */
package util

import com.google.gson.Gson
import net.lordenix.payments.R
import net.lordenix.payments.data.remote.response.SettingResponseModel
import net.lordenix.payments.data.remote.response.SubProcessResponseModel.SubProcessMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentRulesTest {

    @Test
    fun cardTypeAndIconFollowTheNumber() {
        assertEquals("VISA", CardUtils.detectCardType("4111111111111111"))
        assertEquals("MASTERCARD", CardUtils.detectCardType("5500000000000004"))
        assertEquals("AMEX", CardUtils.detectCardType("378282246310005"))
        // 4026… starts with 4 yet must give the Visa Electron name rather than "VISA", so the
        // narrower range has to win over the plain leading digit.
        assertEquals(CardUtils.CARD_NAME_VISA_ELECTRON, CardUtils.detectCardType("4026000000000002"))
        assertEquals("Rupay", CardUtils.detectCardType("6070000000000000"))
        // A number matching no known range gives an empty string, not null.
        assertEquals("", CardUtils.detectCardType("9999"))
        assertEquals(R.drawable.ic_lib_card_visa, CardUtils.getCardIcon("visa"))
        assertEquals(R.drawable.ic_lib_card_neutral, CardUtils.getCardIcon(""))
    }

    @Test
    fun expiryIsComparedByYearThenMonth() {
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, matching the "MM/YY" text.
        val month = now.get(Calendar.MONTH) + 1
        val yy = now.get(Calendar.YEAR) % 100
        // A card stays valid through its whole expiry month: in March, "03/yy" is not expired but
        // "02/yy" is.
        assertFalse(CardUtils.isExpired(String.format("%02d/%02d", month, yy)))
        assertTrue(CardUtils.isExpired(String.format("12/%02d", yy - 1)))
        assertFalse(CardUtils.isExpired(String.format("01/%02d", yy + 1)))
        // Guarded because in January month - 1 would be 0, not a real month.
        if (month > 1) assertTrue(CardUtils.isExpired(String.format("%02d/%02d", month - 1, yy)))
    }

    @Test
    fun amountUsesCountryDataOrTheDeviceCurrency() {
        val us = Gson().fromJson(
            """{"countryStaticData":{"currencyCulture":"en-US","symbol":"₹"}}""",
            SettingResponseModel::class.java
        )
        // The symbol comes from the data, and grouping comes from en-US; the expected text has no
        // forced second decimal.
        assertEquals("₹1,234.5", PaymentHelper.formatAmount(1234.5, us))

        Locale.setDefault(Locale.US)
        // With no country data, the expected "$10.00" is the currency format of the US default
        // locale set just above.
        assertEquals("$10.00", PaymentHelper.formatAmount(10.0, SettingResponseModel::class.java.let {
            Gson().fromJson("{}", it)
        }))
    }

    @Test
    fun profileItemsComePrimaryFirstAndNullWhenNone() {
        val field = { key: String, type: Int, required: Boolean ->
            """{"Key":"$key","Value":"true","DisplayName":"$key","Config":{"fieldId":"id-$key",
            "displayName":"Label $key","defaultValue":"","fieldValues":null,"fieldType":$type,
            "isRequired":$required}}"""
        }
        // Gson().toJson of a String yields a quoted, escaped JSON string, so both field lists
        // arrive as text holding a JSON array.
        val config = Gson().fromJson(
            """{"primaryFields":${Gson().toJson("[" + field("email", 6, true) + "]")},
            "additionFields":${Gson().toJson("[" + field("city", 1, false) + "," + field("age", 5, true) + "]")}}""",
            SettingResponseModel.PaymentFormConfiguration::class.java
        )
        val items = PaymentHelper.buildProfileItems(config)!!
        assertEquals(listOf("email", "city", "age"), items.map { it.key })
        assertEquals(listOf(true, false, false), items.map { it.isPrimary })
        // The label comes from Config.displayName ("Label city"), not the outer DisplayName
        // ("city").
        assertEquals("Label city", items[1].displayName)
        assertEquals(5, items[2].fieldType)
        assertTrue(items[2].isRequired)

        val empty = Gson().fromJson(
            """{"primaryFields":"[]","additionFields":""}""",
            SettingResponseModel.PaymentFormConfiguration::class.java
        )
        // An empty array text and an empty string both give null rather than an empty list.
        assertNull(PaymentHelper.buildProfileItems(empty))
    }

    @Test
    fun subProcessListsMapToBanksAndWallets() {
        val methods = listOf(SubProcessMethod("13", "Wallet A"), SubProcessMethod("99", "Other"))
        val banks = BankMapper.toBankModels(methods)!!
        assertEquals(listOf("13", "99"), banks.map { it.bankId })
        assertTrue(banks[0].imageUrl.endsWith("13.png"))

        val wallets = WalletMapper.toWalletModels(methods)!!
        // Id "13" maps to wallet code "WL007"; the unknown id "99" gives an empty id, not an
        // error.
        assertEquals(listOf("WL007", ""), wallets.map { it.id })
        assertEquals("Wallet A", wallets[0].name)
        // Empty input gives null for both mappers.
        assertNull(BankMapper.toBankModels(emptyList()))
        assertNull(WalletMapper.toWalletModels(emptyList()))
    }

    @Test
    fun upiSuffixIsReplacedFromTheFirstAt() {
        assertEquals("@okaxis", UpiUtils.getUpiSuffix("name@okaxis"))
        assertEquals("", UpiUtils.getUpiSuffix("name"))
        assertEquals("name@paytm", UpiUtils.withUpiSuffix("name", "@paytm"))
        // Everything from the first '@' is replaced: "name@oksbi@x" keeps only "name" before
        // adding "@okaxis".
        assertEquals("name@okaxis", UpiUtils.withUpiSuffix("name@oksbi@x", "@okaxis"))
    }

    @Test
    fun versionsCompareByNumericParts() {
        // Missing parts count as zero, so "1.2" and "1.2.0" compare equal.
        assertEquals(0, PaymentHelper.compareVersionStrings("1.2", "1.2.0"))
        // Parts compare as numbers: 10 > 9 gives 1, although "1.10" sorts before "1.9" as text.
        assertEquals(1, PaymentHelper.compareVersionStrings("1.10", "1.9"))
        assertEquals(-1, PaymentHelper.compareVersionStrings(AppConfig.VERSION_NAME, "2.0.0"))
    }
}
