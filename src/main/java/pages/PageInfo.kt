package pages

/** The texts of one onboarding page, as its screen shows them above and below its video. */
data class PageInfo(val title: String, val description: String)
