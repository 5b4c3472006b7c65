package util

import android.util.Log
import config.FeatureFlags

/**
 * Debug logging that is silent in release builds.
 */
object FileLogger {
    fun log(tag: String, message: String) {
        if (FeatureFlags.isLoggingEnabled()) Log.d(tag, message)
    }
}
