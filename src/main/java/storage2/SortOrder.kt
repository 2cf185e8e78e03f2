package storage2

/**
 * The sort order.
 */
public enum class SortOrder {

    /**
     * Ascending order, from lowest values to highest values.
     */
    ASC,

    /**
     * Descending order, from highest values to lowest values.
     */
    DESC
}
