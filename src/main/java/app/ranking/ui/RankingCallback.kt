/*
 * Declares two callbacks: a no-argument refresh and a blacklist flag setter.
 */
package app.ranking.ui

interface RankingCallback {
    fun refresh()
    fun setBlacklisted(isBlacklisted: Boolean)
}
