/*
 * Rate UI kinds reported when a rate-us flow completes: DIALOG or NONE.
 */
package rateus

object RateHelper {
    enum class RateUiType {
        DIALOG, NONE
    }
}
