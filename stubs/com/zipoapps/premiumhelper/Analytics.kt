// Stand-in for the PremiumHelper library's analytics and user properties: each call writes its
// event and arguments to android.util.Log under the tag "Analytics".
package com.zipoapps.premiumhelper

import android.os.Bundle
import android.util.Log

private const val TAG = "Analytics"

class Analytics {
    fun onRateUsShown() = sendEvent("rate_us_shown")

    fun sendRateUsEvent(params: Bundle) {
        Log.i(TAG, "rate_us $params")
    }

    fun onRatePositive() = sendEvent("rate_us_positive")

    fun J() = sendEvent("J")

    fun K(purchased: Boolean) {
        Log.i(TAG, "K purchased=$purchased")
    }

    fun sendEvent(name: String) {
        Log.i(TAG, name)
    }
}

class UserProperties {
    fun set(name: String, value: String) {
        Log.i(TAG, "user property $name=$value")
    }
}
