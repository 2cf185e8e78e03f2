package legal

import com.prinovo.app.motion.R

/** The legal library's texts: each tracker's description and the privacy banner's texts. */
object StringResources {
    val ANALYTICS_DESCRIPTION = R.string.tracker_analytics_description
    val PROFILING_DESCRIPTION = R.string.tracker_profiling_description
    val ADJUST_DESCRIPTION = R.string.tracker_attribution_description
    val PICO_DESCRIPTION = R.string.tracker_usage_description

    /** Takes the partner's name. */
    val DESCRIPTION_FORMAT = R.string.tracker_description_format

    val bannerTitle = R.string.privacy_banner_title

    /** The banner's text; its annotated part links to the privacy notice. */
    val bannerBody = R.string.privacy_banner_body
    val accept_all = R.string.privacy_banner_accept_all
    val customize = R.string.privacy_banner_customize
    val reject_all = R.string.privacy_reject_all

    /** The settings' text above the categories; its annotated part links to the privacy notice. */
    val linksLabel = R.string.privacy_settings_copy
    val retention_title = R.string.retention_title
    val privacy_policy_link = R.string.privacy_policy_link
}
