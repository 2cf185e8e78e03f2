package app.oracle

import com.prinovo.app.motion.R

/** The texts of the debug menu's experiments section. */
object StringIds {
    val section_title = R.string.experiments_section_title
    val action_label = R.string.experiments_fetch_label
    val alternate_action_label = R.string.experiments_clear_label
}
