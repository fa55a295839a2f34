package rateus

import androidx.annotation.StringRes

/**
 * Each step shows one more filled star, so the stars picked follow from the step shown: a visible
 * dialog with no star filled means one star, and all four filled means five.
 */
data class RateUsUiState(
    val isVisible: Boolean,
    val star1Filled: Boolean,
    val star2Filled: Boolean,
    val star3Filled: Boolean,
    val star4Filled: Boolean,
    val canSend: Boolean,
    @StringRes val errorTextId: Int,
    val isStarsRow: Boolean,
    val isError: Boolean
) {
    val oneStarSelected: Boolean get() = isVisible && !star1Filled
    val twoStarsSelected: Boolean get() = star1Filled && !star2Filled
    val threeStarsSelected: Boolean get() = star2Filled && !star3Filled
    val fourStarsSelected: Boolean get() = star3Filled && !star4Filled
    val fiveStarsSelected: Boolean get() = star4Filled
}
