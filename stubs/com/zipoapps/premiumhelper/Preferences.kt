// Stand-in for the PremiumHelper library's preferences, kept in one SharedPreferences file.
package com.zipoapps.premiumhelper

import android.content.Context

class Preferences(context: Context, private val appConfig: AppConfig) {
    private val prefs = context.getSharedPreferences("premium_helper", Context.MODE_PRIVATE)

    fun hasRateCounter(): Boolean = prefs.contains(RATE_COUNTER)

    fun getRateCounter(): Int = prefs.getInt(RATE_COUNTER, 0)

    fun setRateCounter(count: Int) {
        prefs.edit().putInt(RATE_COUNTER, count).apply()
    }

    fun resetRateCounter() = setRateCounter(0)

    fun getLaunchCounter(): Int = prefs.getInt(LAUNCH_COUNTER, 0)

    internal fun countLaunch() {
        prefs.edit().putInt(LAUNCH_COUNTER, getLaunchCounter() + 1).apply()
    }

    /**
     * The boolean stored under the key, false when unset.
     */
    fun j(key: String): Boolean = prefs.getBoolean(key, false)

    fun k(): AppConfig = appConfig

    private companion object {
        const val RATE_COUNTER = "rate_counter"
        const val LAUNCH_COUNTER = "launch_counter"
    }
}
