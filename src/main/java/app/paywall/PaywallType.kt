/*
 * Lists paywall variants; an OnboardingViewModel receives one at construction.
 */
package app.paywall

enum class PaywallType {
    START_LIKE_PRO
}
