/*
 * Events the rating flow sends out: open the store (optionally delayed), contact support, or
 * finish with a given UI type.
 */
package rateus

sealed class RateUsEvent {
    data class SendToGooglePlay(val withDelay: Boolean = false) : RateUsEvent()
    data class SendToSupport(val supportEmail: String, val supportVipEmail: String) : RateUsEvent()
    data class FlowCompleted(val rateUi: RateHelper.RateUiType) : RateUsEvent()
}
