/*
 * Holds one survey question with its resolved text, optional description, image resource id and
 * answer list, and implements Localized through id and text. Equality and hashing both use the
 * same five fields, so instances compare by value and can serve as keys in hash-based collections.
 */
package app.survey.answers

import com.prinovo.app.motion.activities.survey.models.`LocalizedSurveyQuestion$IOException`
import util.RandomUtils

class SurveyQuestion2(
    override val id: String,
    override val text: String,
    val description: String?,
    val imageResId: Int,
    val answers: List<SurveyAnswer2>
): Localized{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return try {
            if (other !is SurveyQuestion2) return false
            val question = other
            // Scalar fields are checked first; the answer list is compared last, element by
            // element through List equality.
            if (id != question.id) return false
            if (text != question.text) return false
            if (description != question.description) return false
            if (imageResId != question.imageResId) return false

            return answers == question.answers
        } catch (e: `LocalizedSurveyQuestion$IOException`) {
            false
        }
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks, using the usual multiply-by-31 step, with a
        // null description contributing 0.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + imageResId
        result = 31 * result + answers.hashCode()
        return result
    }

    /**
     * Interleaves each field value with literal separators; a null description is appended as the
     * text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        // The literal parts are kept encoded and decoded at runtime.
        sb.append(RandomUtils.xorChars(204, ""))
        sb.append(id)
        sb.append(RandomUtils.xorChars(4, ""))
        sb.append(text)
        sb.append(RandomUtils.xorChars(2565, ""))
        sb.append(description)
        sb.append(RandomUtils.xorChars(2295, ""))
        sb.append(imageResId)
        sb.append(RandomUtils.xorChars(33, ""))
        sb.append(answers)
        return sb.append(')').toString()
    }


}
