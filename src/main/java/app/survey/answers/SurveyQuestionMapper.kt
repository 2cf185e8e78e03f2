/*
 * Converts a domain survey question into its presentation model, resolving text against the
 * supplied translations and picking an icon resource from the question's asset key. Each answer is
 * mapped through mapQuestion with the same translations. The icon lookup narrows candidates by
 * string hash, then confirms with an exact comparison, and otherwise falls back to a default
 * resource id.
 */
package app.survey.answers

import cipher.TextCipher
import localization.LocalizedStrings
import localization.resolve
import util.StringDecoder

fun SurveyQuestion.toPresentation(translations: LocalizedStrings): SurveyQuestion2 {
    // A null description stays null; only a present one is resolved.
    val localizedDescription = description?.let { it.resolve(translations) }
    // This fallback applies only when assetUrl is null, because iconResIdFor never returns null.
    // For example, a null assetUrl yields 2131231406, while an unrecognized key yields
    // iconResIdFor's own default of 2131231400.
    val imageRes = assetUrl?.iconResIdFor() ?: 2131231406

    // Answer order is preserved, since map keeps each element's position.
    val answers = this.answers.map { answer ->
        answer.mapQuestion(translations)
    }

    return SurveyQuestion2(
        id = identifier,
        text = text.resolve(translations),
        description = localizedDescription,
        imageResId = imageRes,
        answers = answers,
    )
}

// Maps an image key to its drawable resource; unknown keys keep the default icon.
private fun String.iconResIdFor(): Int {
    var res = 2131231400
    // A matching hash alone is not enough: each branch also compares the full string, so a
    // colliding key falls through and keeps the default.
    when (hashCode()) {
        -1854767153 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 2 % seed == 0) "" else TextCipher.decode(122, ""), -76)) {
                res = 2131231407
            }
        }
        -1563411347 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 2 % seed == 0) "" else TextCipher.decode(101, ""), 819)) {
                res = 2131231404
            }
        }
        -1309148525 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 77), 2205)) {
                res = 2131231402
            }
        }
        -976269459 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 68), 83)) {
                res = 2131231400
            }
        }
        -475059709 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 5 % seed == 0) "" else TextCipher.decode(100, ""), 4)) {
                res = 2131231403
            }
        }
        -103677777 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 48) else "", 55)) {
                res = 2131231405
            }
        }
        96784904 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 30) else "", 1023)) {
                res = 2131231401
            }
        }
        437810057 -> {
            val seed = StringDecoder.seed()
            if (this == StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 58), 1271)) {
                res = 2131231406
            }
        }
    }
    return res
}
