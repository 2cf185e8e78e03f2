package app.qa

import com.prinovo.app.motion.R

/**
 * String resources for the title and subtitle of each QA page type.
 */
val QAType.pageTitleResource get() = when(this) {
    QAType.Welcome -> R.string.creatorprogram_welcome
    QAType.Resolution -> R.string.creatorprogram_welcome
    QAType.Success -> R.string.creatorprogram_onsuccess
}

val QAType.pageSubtitleResource get() = when(this) {
    QAType.Welcome -> R.string.creatorprogram_welcome_subtitle
    QAType.Resolution -> R.string.resolution_welcome
    QAType.Success -> R.string.creatorprogram_onsuccess_subtitle
}
