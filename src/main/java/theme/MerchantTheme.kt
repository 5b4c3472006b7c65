/*
 * Wraps a domain Theme, exposing its four color strings both as given and as ARGB integers
 * converted by Color.parseColor, so callers can use either form.
 */
package theme

import android.graphics.Color
import androidx.annotation.ColorInt
import net.lordenix.payments.domain.service.Theme

class MerchantTheme(
    val merchantTheme: Theme,
) {
    val primaryColor: String = merchantTheme.primaryColor
    val secondaryColor: String = merchantTheme.secondaryColor
    val colorOnPrimary: String = merchantTheme.colorOnPrimary
    val colorOnSecondary: String = merchantTheme.colorOnSecondary

    /**
     * Parsed once at construction. Color.parseColor throws IllegalArgumentException on an
     * unparseable string, so one malformed color makes construction fail.
     */
    val primaryColorInt = Color.parseColor(merchantTheme.primaryColor)
    val secondaryColorInt = Color.parseColor(merchantTheme.secondaryColor)
    val colorOnPrimaryInt = Color.parseColor(merchantTheme.colorOnPrimary)
    val colorOnSecondaryInt = Color.parseColor(merchantTheme.colorOnSecondary)

    /**
     * Parses merchantTheme.primaryColor anew on each call rather than returning the cached
     * primaryColorInt.
     */
    @ColorInt
    fun parsePrimaryColor(): Int {
        return Color.parseColor(merchantTheme.primaryColor)
    }
}
