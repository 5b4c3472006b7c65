/*
 * Builds a ContextWrapper whose resources use a requested language. It reads the current locale
 * from the configuration, replaces it when it differs, and updates the process default locale. It
 * then applies the configuration in a way that depends on the API level. Each getter and setter
 * pair reads or writes the locale through the API 24 locale list or through the legacy single
 * field.
 */
package util

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {

        fun wrapWithLanguage(baseContext: Context, language: String): ContextWrapper {
            var context = baseContext
            val configuration: Configuration = context.resources.configuration
            val sdkInt = Build.VERSION.SDK_INT
            val locale = if (sdkInt > Build.VERSION_CODES.N) getConfigLocale(configuration) else getLegacyLocale(
                configuration
            )
            // An empty language, or one that already matches, leaves the locale unchanged. The
            // configuration is still applied below.
            if (language != "" && locale.language != language) {
                val newLocale = Locale(language)
                // Locale.setDefault changes the default for the whole process, not just for the
                // returned context.
                Locale.setDefault(newLocale)
                if (sdkInt >= Build.VERSION_CODES.N) setConfigLocale(
                    configuration,
                    newLocale
                ) else setLegacyLocale(
                    configuration,
                    newLocale
                )
            }
            // On API 24+, a new context is created from the configuration and the base stays
            // untouched. Older versions update the base context's resources in place.
            if (sdkInt >= Build.VERSION_CODES.N) {
                context = baseContext.createConfigurationContext(configuration)
            } else {
                context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            }
            return LocaleContextWrapper(context)
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun getConfigLocale(config: Configuration): Locale {
            // Takes the first entry of the locale list, which is the primary locale.
            return config.locales[0]
        }

        @TargetApi(Build.VERSION_CODES.N)
        fun setConfigLocale(config: Configuration, locale: Locale?) {
            config.setLocale(locale)
        }

        private fun getLegacyLocale(configuration: Configuration): Locale {
            return configuration.locale
        }

        private fun setLegacyLocale(configuration: Configuration, locale: Locale?) {
            configuration.locale = locale
        }
    }
}
