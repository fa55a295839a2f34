/*
 * Decides whether the rate prompt may be shown by comparing a stored rate counter with a limit
 * from configuration. The counter is seeded when the prompt is constructed, and resetCount clears
 * it.
 */
package rateus

import com.zipoapps.premiumhelper.Preferences
import common.ConfigKeys
import config.Configuration

class RateUsPrompt(configuration: Configuration, private val preferences: Preferences) {
    /**
     * Lazy, so configuration is first read on the first shouldPromptRate call.
     */
    private val rateCount: Int by lazy { configuration.get(ConfigKeys.PH_RATE_US_COUNT) }

    init {
        // Seeds the counter once from a third of the stored count.
        if (!preferences.hasRateCounter()) {
            preferences.setRateCounter(preferences.getLaunchCounter() / 3)
        }
    }

    fun shouldPromptRate(): Boolean {
        // The bound is inclusive: a counter of 3 with a limit of 3 still allows the prompt.
        return preferences.getRateCounter() <= rateCount
    }

    fun resetCount() {
        preferences.resetRateCounter()
    }
}
