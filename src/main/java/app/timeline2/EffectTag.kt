package app.timeline2

/** A tag that effects are found by in the effect browser: its [id] and the string resource that names it. */
data class EffectTag(val id: String, val labelRes: Int)
