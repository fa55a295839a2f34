/*
 * View model for the START_LIKE_PRO paywall. When navigation is prepared, it records whether a
 * purchase with product details exists. It then sends one navigation event: open the main or intro
 * activity class from the configuration, or finish when that class is null.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.paywall.OnboardingViewModel
import app.paywall.PaywallType
import app.prefs.PrefKeys
import app.billing.PurchaseState
import com.zipoapps.premiumhelper.PremiumHelper

class StartLikeProViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : OnboardingViewModel(application, savedStateHandle, PaywallType.START_LIKE_PRO) {

    init {
        PremiumHelper.M.a().O().J()
    }

    override fun prepareNavigation() {
        super.prepareNavigation()

        PremiumHelper.M.a().b0().b0()

        // This is true only when the state is Purchased and its productDetails is non-null; any
        // other state gives false.
        val userPurchased = (getPurchaseState() as? PurchaseState.Purchased)?.productDetails?.let {
            true
        } ?: false
        PremiumHelper.M.a().O().K(userPurchased)

        val prefHelper = PremiumHelper.M.a().S()
        val key = PrefKeys.PH_SHOW_START_LIKE_PRO_AFTER_INTRO
        // Both values are always read before deciding which screen comes next
        val shouldSkipOnboarding =
            prefHelper.j(key) or PremiumHelper.M.a().u0()
        val nextActivity = if (shouldSkipOnboarding) {
            PremiumHelper.M.a().S().k().mainActivityClass
        } else {
            PremiumHelper.M.a().S().k().introActivityClass
        }
        // A missing activity class ends the flow instead of trying to open nothing.
        if (nextActivity == null) {
            navigationEvents().send(OnboardingViewModel.Navigation.Finish)
        } else {
            navigationEvents().send(OnboardingViewModel.Navigation.OpenActivity(nextActivity))
        }
    }
}
