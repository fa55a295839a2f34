/*
 * Drives a star-rating screen. It holds UI state in a StateFlow, sends one-shot events through a
 * buffered channel, and reports analytics. The show methods set which stars are filled and which
 * controls appear. The handlers read the current selection, emit an event, and log one rate event.
 * Support emails come from configuration; if either one is blank, onRateClicked does nothing and
 * the error text changes.
 */
package rateus

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.zipoapps.premiumhelper.PremiumHelper

import common.ConfigKeys
import common.TextResources

import config.Configuration

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

import tracking.onRateCompleted

class RateUsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Events queue here until collected, up to the buffer size. receiveAsFlow hands each event to
     * only one collector.
     */
    private val eventChannel = Channel<RateUsEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Set only by onRateGooglePlay. onCancel reads it to choose DIALOG rather than NONE.
     */
    private var dialogShown: Boolean = false
    private var sent: Boolean = false

    /**
     * Lazy and read once. readRateSource gives "unknown" when the key is absent.
     */
    private val rateSource: String by lazy { readRateSource(savedStateHandle) }

    private val configuration: Configuration = PremiumHelper.getInstance().configuration
    private val supportEmail: String = configuration.get(ConfigKeys.PH_SUPPORT_EMAIL)
    private val supportVipEmail: String = configuration.get(ConfigKeys.PH_SUPPORT_VIP_EMAIL)

    /**
     * Whitespace-only addresses also count as missing.
     */
    private val supportMissing = supportEmail.isBlank() || supportVipEmail.isBlank()

    private val mutableUiState =
        MutableStateFlow(
            RateUsUiState(
                isVisible = false,
                star1Filled = false,
                star2Filled = false,
                star3Filled = false,
                star4Filled = false,
                canSend = false,
                errorTextId = if (supportMissing) TextResources.RATE_WITHOUT_SUPPORT else TextResources.RATE_WITH_SUPPORT,
                isStarsRow = true,
                isError = false
            )
        )
    val uiState: StateFlow<RateUsUiState> = mutableUiState.asStateFlow()

    /**
     * Checks the selection flags in order from one to five and takes the first true one, so the
     * lowest wins if several are set. If none is set, the result is 0.
     */
    private val selectedStars: Int
        get() = when {
            uiState.value.oneStarSelected -> 1
            uiState.value.twoStarsSelected -> 2
            uiState.value.threeStarsSelected -> 3
            uiState.value.fourStarsSelected -> 4
            uiState.value.fiveStarsSelected -> 5
            else -> 0
        }

    init {
        PremiumHelper.getInstance().analytics.onRateUsShown()
    }

    // Only the first rate action of the flow is reported.
    private fun sendRateEvent(action: String, grade: Int = 0) {
        if (sent) return

        sent = true

        // Also covers a stored source that is present but blank.
        val processedSource = if (rateSource.isBlank()) "unknown" else rateSource
        val bundle = bundleOf(
            "RateGrade" to grade,
            "RateDebug" to PremiumHelper.getInstance().isDebugMode(),
            "RateType" to "stars",
            "RateAction" to action,
            "RateSource" to processedSource
        )
        Timber.tag("RateUs").d("Sending event: $bundle")
        PremiumHelper.getInstance().analytics.sendRateUsEvent(bundle)
    }

    fun onCancel() {
        sendRateEvent("cancel")
        eventChannel.trySend(
            RateUsEvent.FlowCompleted(if (dialogShown) RateHelper.RateUiType.DIALOG else RateHelper.RateUiType.NONE)
        )
    }

    fun onRateClicked() {
        // With missing support, no event, analytics or user property is sent.
        if (supportMissing) return

        eventChannel.trySend(RateUsEvent.SendToSupport(supportEmail, supportVipEmail))
        val grade = selectedStars
        sendRateEvent("rate", grade)
        // Only 5 stars counts as positive. Grades 0 to 4 set "negative"; for example, 4 stars
        // gives negative.
        if (grade > 4) {
            PremiumHelper.getInstance().userProperties.set("rate_intent", "positive")
            PremiumHelper.getInstance().analytics.onRatePositive()
        } else {
            PremiumHelper.getInstance().userProperties.set("rate_intent", "negative")
        }
        onRateCompleted(PremiumHelper.getInstance().analytics)
    }

    fun onRateGooglePlay() {
        eventChannel.trySend(
            RateUsEvent.SendToGooglePlay()
        )
        // This path always marks the intent positive, whatever stars are selected.
        PremiumHelper.getInstance().userProperties.set("rate_intent", "positive")
        sendRateEvent("rate", selectedStars)
        PremiumHelper.getInstance().analytics.onRatePositive()
        onRateCompleted(PremiumHelper.getInstance().analytics)
        // Set last, so a later onCancel reports the DIALOG UI type.
        dialogShown = true
    }

    /**
     * Clears all four fill flags, enables sending and hides the stars row. Each later step fills
     * one more star in order.
     */
    fun showStepOne() {
        mutableUiState.update {
            it.copy(
                isVisible = true,
                star1Filled = false,
                star2Filled = false,
                star3Filled = false,
                star4Filled = false,
                canSend = true,
                isStarsRow = false,
                isError = false
            )
        }
    }

    fun showStepTwo() {
        mutableUiState.update {
            it.copy(
                isVisible = true,
                star1Filled = true,
                star2Filled = false,
                star3Filled = false,
                star4Filled = false,
                canSend = true,
                isStarsRow = false,
                isError = false
            )
        }
    }

    fun showStepThree() {
        mutableUiState.update {
            it.copy(
                isVisible = true, star1Filled = true, star2Filled = true,
                star3Filled = false, star4Filled = false,
                isStarsRow = false, canSend = true, isError = false
            )
        }
    }

    fun showStepFour() {
        mutableUiState.update {
            it.copy(
                isVisible = true,
                star1Filled = true,
                star2Filled = true,
                star3Filled = true,
                star4Filled = false,
                isStarsRow = false,
                canSend = true,
                isError = false
            )
        }
    }

    /**
     * Fills all four flags and shows the stars row. It turns sending off and raises the error
     * flag, which selects the error text.
     */
    fun showFinal() {
        mutableUiState.update {
            it.copy(
                isVisible = true,
                star1Filled = true,
                star2Filled = true,
                star3Filled = true,
                star4Filled = true,
                isStarsRow = true,
                canSend = false,
                isError = true
            )
        }
    }

    companion object {
        /**
         * Returns "unknown" if the handle has no "rate_source" entry.
         */
        private fun readRateSource(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>("rate_source") ?: "unknown"
        }
    }
}
