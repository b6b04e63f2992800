package app.core

import com.webtoapk.template.ConsentManager
import com.webtoapk.template.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any exception is swallowed, so startup never fails from ads or push setup.
 */
suspend fun appStartupCoroutine(activity: WebViewActivity) {
    try {
        // Ads setup on the main thread when enabled
        if (activity.config.adsEnabled) {
            // Ads initialize only when an initializer is returned.
            withContext(Dispatchers.Main) {
                ConsentManager.getAdInitializer(activity)?.initialize(activity) { }
            }
        }

        // OneSignal initialization: prefer the configured App ID, else the generator-provided one
        val oneSignalAppId = when {
            // Premium user with a OneSignal App ID set
            activity.config.isPremium && activity.config.getOneSignalAppId().isNotEmpty() -> activity.config.getOneSignalAppId()
            // Otherwise use the generator-provided ID
            activity.config.getGeneratorOneSignalAppId().isNotEmpty() -> activity.config.getGeneratorOneSignalAppId()
            else -> null
        }
        // With neither ID set, push setup is skipped.
        if (oneSignalAppId == null) {
            return
        }

        withContext(Dispatchers.Main) {
            ActivityPush.initOneSignal(activity, oneSignalAppId)
        }
    } catch (e: Exception) {
        e.message
    }
}
