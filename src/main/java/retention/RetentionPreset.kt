package retention

/** The unit a tracker's data retention is given in. */
enum class RetentionPreset {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
