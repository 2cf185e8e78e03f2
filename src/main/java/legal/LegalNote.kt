package legal

import com.prinovo.app.motion.R

/** Formats of a retention period, one per unit; each takes the amount. */
object LegalNote {
    val DAY = R.string.retention_days
    val WEEK = R.string.retention_weeks
    val MONTH = R.string.retention_months
    val YEAR = R.string.retention_years
}
