package fontmodel

import fontfilter.FontCategory
import fontfilter.FontFeature

/** A font family: its [variants] (weights and slopes), the scripts it covers and its category. */
data class FontFamily(
    val name: String,
    val source: FontSource,
    val variants: List<FontVariant>,
    val features: Set<FontFeature>,
    val category: FontCategory
)
