package app.billing

sealed class PurchaseState {
    data object NotPurchased : PurchaseState()

    /**
     * productDetails describes the purchased product; null when billing gave none.
     */
    data class Purchased(val productDetails: String?) : PurchaseState()
}
