/*
 * Supplies a quota value as a Long through one getter.
 */
package cloud.dalvetec

interface QuotaSource {
    fun getQuotaBytes(): Long
}
