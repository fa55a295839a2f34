/*
 * Holds the colors for a rating dialog, which can only be created through the nested builder
 * because the constructor is private. The builder collects color ints through chained setters, and
 * build() turns them into an immutable style. Only the button color is required; every other color
 * stays null when it was never set.
 */
package rateus

import androidx.annotation.ColorInt

data class RateBarDialogStyle private constructor(
    @ColorInt val buttonColor: Int,
    @ColorInt val disabledButtonColor: Int?,
    @ColorInt val pressedButtonColor: Int?,
    @ColorInt val backgroundColor: Int?,
    @ColorInt val textColor: Int?,
    @ColorInt val buttonTextColor: Int?
){
    /**
     * Each setter overwrites the earlier value and returns this same instance, so calls can be
     * chained, repeated or made in any order.
     */
    data class Builder(
        private var buttonColor: Int? = null,
        private var disabledButtonColor: Int? = null,
        private var pressedButtonColor: Int? = null,
        private var backgroundColor: Int? = null,
        private var textColor: Int? = null,
        private var buttonTextColor: Int? = null,
    ) {
        fun setButtonColor(buttonColor: Int): Builder {
            this.buttonColor = buttonColor
            return this
        }

        fun setDisabledButtonColor(disabledButtonColor: Int): Builder {
            this.disabledButtonColor = disabledButtonColor
            return this
        }

        fun setPressedButtonColor(pressedButtonColor: Int): Builder {
            this.pressedButtonColor = pressedButtonColor
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setTextColor(textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setButtonTextColor(buttonTextColor: Int): Builder {
            this.buttonTextColor = buttonTextColor
            return this
        }
        fun build(): RateBarDialogStyle {
            // Throws IllegalStateException if setButtonColor was never called. Each call makes a
            // new style from the current values, so one builder can produce several styles.
            return RateBarDialogStyle(
                buttonColor = this.buttonColor ?: throw IllegalStateException("Main button color is mandatory"),
                disabledButtonColor = this.disabledButtonColor,
                pressedButtonColor = this.pressedButtonColor,
                backgroundColor = this.backgroundColor,
                textColor = this.textColor,
                buttonTextColor = this.buttonTextColor,
            )
        }
    }
}
