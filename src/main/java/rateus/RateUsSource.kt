/*
 * Fixed places a rating flow can start from, each with its tracking name.
 */
package rateus

sealed class RateUsSource(val name: String) {
    data object FromHappyMoment : RateUsSource("happy_moment")
    data object FromRelaunch : RateUsSource("relaunch")
}
