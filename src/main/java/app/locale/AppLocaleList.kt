package app.locale

/** The locales that the user prefers, the primary one first. */
class AppLocaleList(val localeList: List<AppLocale>) {
    operator fun get(i: Int): AppLocale = localeList[i]
}
