/*
 * Statically exposes a fresh ThreeRowNewPrivacyState as the default on every call.
 */
package app.privacy.defaults

object PrivacyStateFactory {
    @JvmStatic
    fun defaultState() =  (ThreeRowNewPrivacyState())
}
