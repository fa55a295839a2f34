package config

import common.ConfigKeys

/**
 * The values that the host app configured, by key name.
 */
class Configuration(private val values: Map<String, Any>) {
    /**
     * Returns the value configured under the key's name, else the key's default.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: ConfigKeys.Key<T>): T = values[key.name] as T? ?: key.default
}
