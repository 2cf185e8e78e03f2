package app.guide

/** Data spec for a guide: axis, distance and guide entries. */
data class GuideSpec(
    val axis: KeyframeType,
    val distance: Float,
    val guides: List<ExportSettings>
)
