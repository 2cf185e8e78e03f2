/*
 * Holds a single provider, created on first access to this object and shared by AppLocale.
 */
package app.locale

object LocaleProviderHolder {
    val provider = LocaleProviderFactory.create()
}
