package app.paywall

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.billing.PurchaseState
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

open class OnboardingViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    paywallType: PaywallType
) : AndroidViewModel(application) {

    sealed class Navigation {
        data object Finish : Navigation()
        data class OpenActivity(val activityClass: Class<out Activity>) : Navigation()
    }

    /**
     * send never suspends and drops the event once the buffer is full; flow hands each event to
     * only one collector.
     */
    class NavigationEvents {
        private val channel = Channel<Navigation>(Channel.BUFFERED)
        val flow = channel.receiveAsFlow()

        fun send(navigation: Navigation) {
            channel.trySend(navigation)
        }
    }

    private val navigationEvents = NavigationEvents()

    fun navigationEvents(): NavigationEvents = navigationEvents

    fun getPurchaseState(): PurchaseState = PremiumHelper.getInstance().purchaseState

    /**
     * Called by the screen when onboarding ends; subclasses send where to go next.
     */
    open fun prepareNavigation() {
    }
}
