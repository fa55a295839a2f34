// Stand-in for the PremiumHelper library (ads, billing, analytics, remote settings), which no
// registry serves: only the members this project calls, and what a host needs to start it.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import app.billing.PurchaseState
import config.Configuration

/**
 * What the host app hands in at start.
 */
class AppConfig(
    val mainActivityClass: Class<out Activity>?,
    val introActivityClass: Class<out Activity>?,
    val values: Map<String, Any>,
    val debugMode: Boolean
)

class PremiumHelper private constructor(application: Application, private val appConfig: AppConfig) {
    val configuration = Configuration(appConfig.values)
    val analytics = Analytics()
    val userProperties = UserProperties()
    val preferences = Preferences(application, appConfig)

    /**
     * Billing answers unpaid; nothing here sets Purchased.
     */
    var purchaseState: PurchaseState = PurchaseState.NotPurchased

    fun O(): Analytics = analytics

    fun S(): Preferences = preferences

    fun b0(): Ads = Ads()

    fun isDebugMode(): Boolean = appConfig.debugMode

    fun u0(): Boolean = purchaseState is PurchaseState.Purchased

    companion object M {
        private var instance: PremiumHelper? = null

        /**
         * Called by the host once at start; counts one app launch.
         */
        @JvmStatic
        fun initialize(application: Application, appConfig: AppConfig) {
            instance = PremiumHelper(application, appConfig).also { it.preferences.countLaunch() }
        }

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize was not called")

        fun a(): PremiumHelper = getInstance()
    }
}

/**
 * Ads are not rebuilt.
 */
class Ads {
    fun b0() {
    }
}
