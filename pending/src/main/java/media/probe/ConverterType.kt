package media.probe

/**
 * @property sortOrder The field to sort by
 * @property descending True for descending, false for ascending
 */
data class ConverterType(
    val sortOrder: SortField,
    val descending: Boolean
) {
    companion object {
        val PRIMARY_DESCENDING = ConverterType(SortField.NAME, true)
        val SECONDARY_DESCENDING = ConverterType(SortField.DATE, true)
        val PRIMARY_ASCENDING = ConverterType(SortField.SIZE, false)
        /**
         * These three presets are private, so nothing outside this companion can use them; only
         * the three above are public.
         */
        private val SECONDARY_ASCENDING = ConverterType(SortField.TYPE, false)
        private val TERTIARY_ASCENDING = ConverterType(SortField.DURATION, false)
        private val QUATERNARY_ASCENDING = ConverterType(SortField.CREATED, false)
    }
}
