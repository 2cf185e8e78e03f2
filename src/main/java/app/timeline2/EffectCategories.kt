/*
 * Defines the effect menu's categories, each item pairing an id with a predicate over an effect, a
 * second argument and an element flag, plus one or two integer values. The predicates are
 * independent of each other, so one effect can satisfy several items. The catch-all item checks
 * SPECIFIC_EFFECT_CATEGORIES, which is derived lazily from the main list. A separate list of
 * decoded strings is built when the file's properties initialize.
 */
package app.timeline2

import resources.strings.EncodedStrings
import com.prinovo.app.motion.persist.PersistSettings
import codec.StringCodec
import codec.TextCodec

/**
 * Predicates read PersistSettings.experimentalEffects on every call, so toggling it changes
 * results without rebuilding the list. For example, a non-experimental, non-internal,
 * non-deprecated effect whose categoryId matches no decoded id passes ids 1 and 0, while one
 * matching id 103's value passes ids 1 and 103 but not 0.
 */
val EFFECT_CATEGORIES: List<EffectMenuItem> = listOf(
    EffectMenuItem(1, { eff, _, _ -> !eff.internal && !eff.deprecated && (!eff.experimental || PersistSettings.experimentalEffects) }, 2132019316, 2131231732),
    EffectMenuItem(500, { eff, _, isElement -> eff.experimental && PersistSettings.experimentalEffects && isElement }, 2132019311),
    EffectMenuItem(103, { eff, _, _ -> TextCodec.decode("", 6) == eff.categoryId && !eff.experimental }, 2132019307, 2131231623),
    EffectMenuItem(102, { eff, _, _ -> TextCodec.decode("", -7) == eff.categoryId && !eff.experimental }, 2132019309, 2131231624),
    EffectMenuItem(104, { eff, _, _ -> TextCodec.decode("", 143) == eff.categoryId && !eff.experimental }, 2132019306, 2131231622),
    EffectMenuItem(106, { eff, _, _ -> StringCodec.decode(-46, "") == eff.categoryId && !eff.experimental }, 2132019320, 2131231631),
    EffectMenuItem(105, { eff, _, _ -> TextCodec.decode("", -8) == eff.categoryId && !eff.experimental }, 2132019315, 2131231628),
    EffectMenuItem(112, { eff, _, _ -> StringCodec.decode(4, "") == eff.categoryId && !eff.experimental }, 2132019305, 2131231621),
    EffectMenuItem(107, { eff, _, _ -> TextCodec.decode("", 903) == eff.categoryId && !eff.experimental }, 2132019319, 2131231626),
    EffectMenuItem(111, { eff, _, _ -> StringCodec.decode(495, EncodedStrings.CATEGORY_ID) == eff.categoryId && !eff.experimental }, 2132019317, 2131231629),
    EffectMenuItem(108, { eff, _, _ -> StringCodec.decode(5, "") == eff.categoryId && !eff.experimental }, 2132019312, 2131231625),
    EffectMenuItem(109, { eff, _, _ -> StringCodec.decode(-41, "") == eff.categoryId && !eff.experimental }, 2132019313, 2131231627),
    EffectMenuItem(101, { eff, _, _ -> TextCodec.decode("", 2303) == eff.categoryId && !eff.experimental }, 2132019318, 2131231630),
    // Non-experimental effects that no specific category accepts
    EffectMenuItem(0, { eff, sel, isElement -> !eff.experimental && SPECIFIC_EFFECT_CATEGORIES.none { it.predicate(eff, sel, isElement) } }, 2132019314)
)

// Categories other than ids 0 and 1
val SPECIFIC_EFFECT_CATEGORIES: List<EffectMenuItem> by lazy {
    // The filter runs on first access, after EFFECT_CATEGORIES exists, and the result is cached.
    // Id 500 stays in the list, but it only accepts experimental effects and id 0 only accepts
    // non-experimental ones, so id 500 never excludes anything from id 0.
    EFFECT_CATEGORIES.filter { it.id != 1 && it.id != 0 }
}

/**
 * Twenty entries are decoded once, and only their position identifies them; three entries use
 * identical decode arguments.
 */
val EFFECT_STRINGS: List<String> = listOf(
    TextCodec.decode("", 24),
    TextCodec.decode("", 12),
    TextCodec.decode("", 221),
    TextCodec.decode("", 1357),
    TextCodec.decode("", -40),
    TextCodec.decode("", 5),
    TextCodec.decode("", 2115),
    TextCodec.decode("", 5),
    TextCodec.decode("", 182),
    TextCodec.decode("", 30),
    TextCodec.decode("", 192),
    TextCodec.decode("", 1029),
    TextCodec.decode("", 715),
    TextCodec.decode("", 5),
    TextCodec.decode("", 1815),
    TextCodec.decode("", 1369),
    TextCodec.decode("", 1767),
    TextCodec.decode("", 4),
    TextCodec.decode("", 116),
    TextCodec.decode("", 93)
)
