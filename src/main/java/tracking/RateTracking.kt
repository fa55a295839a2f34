/*
 * Reports a finished rate-us flow as the analytics event rate_us_completed.
 */
package tracking

import com.zipoapps.premiumhelper.Analytics

fun onRateCompleted(analytics: Analytics) {
    analytics.sendEvent("rate_us_completed")
}
