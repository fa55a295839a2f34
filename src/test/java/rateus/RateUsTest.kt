/*
 * Checks RateUsViewModel events and analytics, RateUsPrompt counting and RateBarDialogStyle
 * building, which throws without a button color. start initializes PremiumHelper once per
 * simulated launch with a rate count of 2. Results are read from log lines tagged Analytics, where
 * the rate_us bundle carries grade, action, type, debug flag and source. Four stars are tagged
 * negative and five positive; low ratings go to support when an email is set, else send nothing.
 */
package rateus

import androidx.lifecycle.SavedStateHandle
import com.zipoapps.premiumhelper.AppConfig
import com.zipoapps.premiumhelper.PremiumHelper
import common.ConfigKeys
import common.TextResources
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    /**
     * Each repeat is one initialize call, which counts one launch, so launches sets how far the
     * stored launch counter advances.
     */
    private fun start(supportEmail: String = "help@example.com", launches: Int = 1) = repeat(launches) {
        val values = mapOf(
            ConfigKeys.PH_SUPPORT_EMAIL.name to supportEmail,
            ConfigKeys.PH_SUPPORT_VIP_EMAIL.name to "vip@example.com",
            ConfigKeys.PH_RATE_US_COUNT.name to 2
        )
        PremiumHelper.initialize(RuntimeEnvironment.getApplication(), AppConfig(null, null, values, false))
    }

    private fun viewModel(vararg state: Pair<String, Any?>) = RateUsViewModel(SavedStateHandle(mapOf(*state)))

    /**
     * Waits at most 200 ms for an event and returns null when none arrives, so a silent flow fails
     * fast instead of hanging.
     */
    private fun RateUsViewModel.nextEvent() = runBlocking { withTimeoutOrNull(200) { eventFlow.first() } }

    private fun analytics() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    private fun rateEvents() = analytics().filter { it.startsWith("rate_us Bundle") }

    private fun assertRateEvent(vararg entries: String) {
        // single() fails unless exactly one rate_us bundle was logged, so a duplicate report fails
        // too.
        val event = rateEvents().single()
        entries.forEach { assertTrue(event, event.contains(it)) }
    }

    @Test
    fun fourStarsRateGoesToSupportAsNegative() {
        start()
        val viewModel = viewModel("rate_source" to RateUsSource.FromHappyMoment.name)
        assertEquals(TextResources.RATE_WITH_SUPPORT, viewModel.uiState.value.errorTextId)

        // Step four then rate should log grade 4, send both support addresses and set intent
        // negative.
        viewModel.showStepFour()
        viewModel.onRateClicked()

        assertEquals(RateUsEvent.SendToSupport("help@example.com", "vip@example.com"), viewModel.nextEvent())
        assertRateEvent("RateGrade=4", "RateAction=rate", "RateType=stars", "RateDebug=false", "RateSource=happy_moment")
        assertTrue(analytics().contains("user property rate_intent=negative"))
        assertTrue(analytics().contains("rate_us_completed"))
    }

    @Test
    fun onlyFiveStarsIsPositive() {
        start()
        val viewModel = viewModel()
        viewModel.showFinal()
        viewModel.onRateClicked()

        assertRateEvent("RateGrade=5")
        assertTrue(analytics().contains("user property rate_intent=positive"))
    }

    @Test
    fun blankSupportEmailGivesNoSupportVariantAndRateSendsNothing() {
        // A single space counts as blank, so the no-support text shows and a two-star rating emits
        // no event and no rate_us bundle.
        start(supportEmail = " ")
        val viewModel = viewModel()
        assertEquals(TextResources.RATE_WITHOUT_SUPPORT, viewModel.uiState.value.errorTextId)

        viewModel.showStepTwo()
        viewModel.onRateClicked()

        assertNull(viewModel.nextEvent())
        assertTrue(rateEvents().isEmpty())
    }

    @Test
    fun cancelAfterGooglePlayReportsDialogAndNoSecondRateEvent() {
        start()
        val viewModel = viewModel()
        // Rating in the store first makes the later cancel report DIALOG and log no second bundle,
        // only the first rate action.
        viewModel.onRateGooglePlay()
        viewModel.onCancel()

        assertEquals(RateUsEvent.SendToGooglePlay(false), viewModel.nextEvent())
        assertEquals(RateUsEvent.FlowCompleted(RateHelper.RateUiType.DIALOG), viewModel.nextEvent())
        assertTrue(analytics().contains("user property rate_intent=positive"))
        assertRateEvent("RateAction=rate")
    }

    @Test
    fun cancelAloneReportsNoneWithUnknownSourceWhenMissingOrBlank() {
        start()
        // A missing key and a blank value both fall back to source unknown; cancel alone reports
        // NONE with grade 0.
        for (viewModel in listOf(viewModel(), viewModel("rate_source" to " "))) {
            ShadowLog.reset()
            viewModel.onCancel()

            assertEquals(RateUsEvent.FlowCompleted(RateHelper.RateUiType.NONE), viewModel.nextEvent())
            assertRateEvent("RateAction=cancel", "RateGrade=0", "RateSource=unknown")
        }
    }

    @Test
    fun promptSeedsOnceFromLaunchesAndItsBoundIsInclusive() {
        // After seven launches the rate counter reads 2 and the prompt is due.
        start(launches = 7)
        val helper = PremiumHelper.getInstance()
        val prompt = RateUsPrompt(helper.configuration, helper.preferences)
        assertEquals(2, helper.preferences.getRateCounter())
        assertTrue(prompt.shouldPromptRate())

        // A counter of 2 prompts and 3 does not, so the bound of 2 is inclusive; a new
        // RateUsPrompt keeps the stored 3 instead of reseeding.
        helper.preferences.setRateCounter(3)
        val again = RateUsPrompt(helper.configuration, helper.preferences)
        assertEquals(3, helper.preferences.getRateCounter())
        assertEquals(false, again.shouldPromptRate())

        // resetCount stores 0, which is within the bound, so prompting resumes.
        again.resetCount()
        assertEquals(0, helper.preferences.getRateCounter())
        assertTrue(again.shouldPromptRate())
    }

    @Test
    fun dialogStyleNeedsButtonColorAndLeavesOthersNull() {
        assertThrows(IllegalStateException::class.java) { RateBarDialogStyle.Builder().setTextColor(1).build() }

        // A repeated setter keeps its last value; colors never set stay null.
        val style = RateBarDialogStyle.Builder().setButtonColor(1).setButtonColor(2).setTextColor(3).build()
        assertEquals(2, style.buttonColor)
        assertEquals(3, style.textColor)
        assertNull(style.disabledButtonColor)
        assertNull(style.pressedButtonColor)
        assertNull(style.backgroundColor)
        assertNull(style.buttonTextColor)
    }
}
