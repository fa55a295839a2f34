package common

object ConfigKeys {
    /**
     * A configuration value's name and the default used when the host sets none.
     */
    class Key<T : Any>(val name: String, val default: T)

    val PH_RATE_US_COUNT = Key("rate_us_count", 2)
    val PH_SUPPORT_EMAIL = Key("support_email", "")
    val PH_SUPPORT_VIP_EMAIL = Key("support_vip_email", "")
}
