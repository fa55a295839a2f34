/*
 * Checks where StartLikeProViewModel sends the user when onboarding ends. Each test initializes
 * PremiumHelper, builds a fresh view model, calls prepareNavigation and takes the first navigation
 * event, reading analytics back from log lines tagged Analytics. An unset flag opens intro, a set
 * flag opens main, a null intro class finishes, and a Purchased state opens main.
 */
package app.onboarding

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.billing.PurchaseState
import app.paywall.OnboardingViewModel.Navigation
import app.prefs.PrefKeys
import com.zipoapps.premiumhelper.AppConfig
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartLikeProViewModelTest {
    class MainActivity : Activity()
    class IntroActivity : Activity()

    private val application = RuntimeEnvironment.getApplication()

    /**
     * Each call replaces the singleton and counts one more launch in preferences.
     */
    private fun start(introActivityClass: Class<out Activity>? = IntroActivity::class.java) =
        PremiumHelper.initialize(application, AppConfig(MainActivity::class.java, introActivityClass, emptyMap(), false))

    private fun navigate(): Navigation {
        val viewModel = StartLikeProViewModel(application, SavedStateHandle())
        viewModel.prepareNavigation()
        /**
         * first() suspends until an event is buffered, then stops collecting after that single
         * event.
         */
        return runBlocking { viewModel.navigationEvents().flow.first() }
    }

    private fun analytics() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun unsetFlagOpensIntro() {
        start()
        assertEquals(Navigation.OpenActivity(IntroActivity::class.java), navigate())
        // J is logged, then K with purchased=false, since the default state is NotPurchased.
        assertEquals(listOf("J", "K purchased=false"), analytics())
    }

    @Test
    fun setFlagOpensMain() {
        start()
        application.getSharedPreferences("premium_helper", 0).edit()
            .putBoolean(PrefKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO, true).commit()
        assertEquals(Navigation.OpenActivity(MainActivity::class.java), navigate())
    }

    @Test
    fun nullActivityClassFinishes() {
        start(introActivityClass = null)
        assertEquals(Navigation.Finish, navigate())
    }

    @Test
    fun purchaseOpensMainAndCountsOnlyWithProductDetails() {
        start()
        for ((details, purchased) in listOf("monthly" to true, null to false)) {
            ShadowLog.reset()
            // K reports true for details "monthly" and false for null details, while both cases
            // still open main.
            PremiumHelper.getInstance().purchaseState = PurchaseState.Purchased(details)
            assertEquals(Navigation.OpenActivity(MainActivity::class.java), navigate())
            assertEquals(listOf("J", "K purchased=$purchased"), analytics())
        }
    }
}
