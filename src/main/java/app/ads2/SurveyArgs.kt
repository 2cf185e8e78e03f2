/*
 * Packs a survey's question list and localization data for transfer in an Android Bundle and gives
 * the pair value semantics. toBundle stores each JSON value as its string form under a key built
 * by RandomUtils.xorChars. equals, hashCode and toString all work from the same two fields, so two
 * instances that compare equal also hash alike.
 */
package app.ads2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.prinovo.belbevex.experiences.SurveyExperience.NullPointerException
import experience.JsonValue
import org.json.JSONArray
import org.json.JSONObject
import util.StringDecoder
import util.RandomUtils

data class SurveyArgs(private val questions: JSONArray, private val localization: JSONObject): JsonValue {
    companion object
    /**
     * The Bundle holds exactly two String entries, questions first and localization second;
     * readers must rebuild the JSON from these strings.
     */
    fun toBundle(): Bundle = bundleOf(
        RandomUtils.xorChars(
            25,
            RandomUtils.randomInt().let { seed ->
                if (seed * 5 % seed != 0) RandomUtils.xorChars(
                    36,
                    ""
                ) else ""
            }
        ) to questions.toString(),
        RandomUtils.xorChars(
            -113,
            RandomUtils.randomInt().let { seed ->
                if (seed * 3 % seed == 0) "" else StringDecoder.decode(
                    "",
                    99
                )
            }
        ) to localization.toString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A NullPointerException of the imported type thrown while comparing makes the result
        // false instead of propagating.
        return try {
            if (other !is SurveyArgs) return false
            questions == other.questions && localization == other.localization
        } catch (e: NullPointerException) { false}

    }

    override fun hashCode(): Int {
        // Mixes both fields with the usual multiplier 31, matching the two fields that equals
        // compares.
        var result = questions.hashCode()
        result = 31 * result + localization.hashCode()
        return result
    }

    override fun toString(): String {
        // Text is a decoded prefix, the questions, a decoded separator, the localization, then a
        // closing parenthesis.
        return StringBuilder().apply {
            append(StringDecoder.decode(StringDecoder.key().let { key ->
                if (key * 3 % key != 0) StringDecoder.decode("", 11) else ""
            }, 4))
            append(questions)
            append(StringDecoder.decode(StringDecoder.key().let { key ->
                if (key * 5 % key == 0) "" else StringDecoder.decode(
                    "",
                    35
                )
            }, 3))
            append(localization)
            append(')')
        }.toString()
    }

}
