package media.probe

/**
 * @property sortKey The field to sort by
 * @property primaryDescending True for descending, false for ascending
 */
data class SortOption(
    val sortKey: SortKey,
    val primaryDescending: Boolean
) {
    companion object {
        val PRIMARY_DESCENDING = SortOption(SortKey.TITLE, true)
        val SECONDARY_DESCENDING = SortOption(SortKey.DATE_TAKEN, true)
        val PRIMARY_ASCENDING = SortOption(SortKey.TITLE, false)
        /**
         * These three presets are private, so nothing outside this companion can use them; only
         * the three above are public.
         */
        private val SECONDARY_ASCENDING = SortOption(SortKey.DATE_TAKEN, false)
        private val TERTIARY_ASCENDING = SortOption(SortKey.DURATION, false)
        private val QUATERNARY_ASCENDING = SortOption(SortKey.DATE_ADDED, false)

        fun primaryAscending(): SortOption = PRIMARY_ASCENDING

        fun secondaryDescending(): SortOption = SECONDARY_DESCENDING

        /** Newest first, the order media lists start in. */
        fun defaultOption(): SortOption = SECONDARY_DESCENDING
    }
}
