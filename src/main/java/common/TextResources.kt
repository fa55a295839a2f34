/*
 * String ids for rate-us errors, picked by whether support email is set.
 */
package common

import androidx.annotation.StringRes
import app.R

object TextResources {
    @StringRes
    val RATE_WITH_SUPPORT = R.string.rate_us_with_support

    @StringRes
    val RATE_WITHOUT_SUPPORT = R.string.rate_us_without_support
}
