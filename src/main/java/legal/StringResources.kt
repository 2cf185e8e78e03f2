package legal

import com.prinovo.app.motion.R

/** The legal library's texts that describe each tracker. */
object StringResources {
    val ANALYTICS_DESCRIPTION = R.string.tracker_analytics_description
    val PROFILING_DESCRIPTION = R.string.tracker_profiling_description
    val ADJUST_DESCRIPTION = R.string.tracker_attribution_description
    val PICO_DESCRIPTION = R.string.tracker_usage_description

    /** Takes the partner's name. */
    val DESCRIPTION_FORMAT = R.string.tracker_description_format
}
