/*
 * Drives the library as a host would and prints each result. PremiumHelper starts with support
 * emails and a rate count of 3; then come onboarding navigation, a rate-us flow from a happy
 * moment, the prompt check, corner radii, an integer progression and a class filter.
 */
package example

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.collections.filterIsInstance
import app.onboarding.StartLikeProViewModel
import com.zipoapps.premiumhelper.AppConfig
import com.zipoapps.premiumhelper.PremiumHelper
import common.ConfigKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.CornersStyle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import range.IntProgressionIterator
import rateus.RateUsPrompt
import rateus.RateUsSource
import rateus.RateUsViewModel
import style.CornerRadii
import value.ResolvableValue
import value.ValueResolver

/**
 * Runs the library as a host app would: `mvn test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    class MainActivity : Activity()
    class IntroActivity : Activity()

    @Test
    fun run() {
        /**
         * Sends Log output, including the Analytics lines, to stdout so the run shows them.
         */
        ShadowLog.stream = System.out
        val application = RuntimeEnvironment.getApplication()
        val values = mapOf(
            ConfigKeys.PH_SUPPORT_EMAIL.name to "help@example.com",
            ConfigKeys.PH_SUPPORT_VIP_EMAIL.name to "vip@example.com",
            ConfigKeys.PH_RATE_US_COUNT.name to 3
        )
        PremiumHelper.initialize(application, AppConfig(MainActivity::class.java, IntroActivity::class.java, values, false))
        /**
         * The rate-us view model reads its source from this key; both view models get the same
         * handle.
         */
        val savedState = SavedStateHandle(mapOf("rate_source" to RateUsSource.FromHappyMoment.name))

        val onboarding = StartLikeProViewModel(application, savedState)
        onboarding.prepareNavigation()
        println("navigation: " + runBlocking { onboarding.navigationEvents().flow.first() })

        val rateUs = RateUsViewModel(savedState)
        /**
         * Step four then rate is the grade-4 case that RateUsTest expects to route to support.
         */
        rateUs.showStepFour()
        rateUs.onRateClicked()
        println("rate-us state: " + rateUs.uiState.value)
        println("rate-us event: " + runBlocking { rateUs.eventFlow.first() })

        val helper = PremiumHelper.getInstance()
        println("prompt rate: " + RateUsPrompt(helper.configuration, helper.preferences).shouldPromptRate())

        val radius = CornersStyle(ResolvableValue.of(8L))
        /**
         * An empty resolver is enough because the radius is given directly: 8 dp, scaled by the
         * display density, fills every corner entry.
         */
        val radii = CornerRadii.toRadiusArray(radius, application.resources.displayMetrics, ValueResolver(emptyMap<String, Any>()))
        println("corner radii: " + radii.joinToString())
        /**
         * Steps by 3 from 1 and stops at 10, printing 1, 4, 7, 10.
         */
        println("progression: " + IntProgressionIterator(1, 10, 3).asSequence().toList())
        println("strings: " + listOf("a", 1, null, "b").filterIsInstance(String::class.java))
    }
}
