/*
 * Preference key names; tests store the start-like-pro flag as a boolean.
 */
package app.prefs

object PrefKeys {
    const val PH_SHOW_START_LIKE_PRO_AFTER_INTRO = "show_start_like_pro_after_intro"
}
