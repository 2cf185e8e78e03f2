/*
 * Turns a JSON array of survey objects into a QuestionList. Each object becomes a SurveyQuestion,
 * and each entry of its answers array becomes a SurveyAnswer, which may hold a nested group parsed
 * the same way. A question or answer missing a mandatory string comes back as null rather than
 * throwing. A ParseException or JSONException raised anywhere in this walk is caught in
 * buildSurveyList, which then returns null for the whole list.
 */
package survey.serialization

import ads.trial.getJsonArrayOrNull
import app.features.mapObjects
import app.survey.answers.QuestionList
import app.survey.answers.SurveyAnswer
import app.survey.answers.SurveyQuestion
import com.prinovo.app.motion.activities.survey.serialization.SurveyDeserializerKt.ParseException
import localization.LocalizableString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.StringDecoder
import util.StringMask
import v8.json.getBooleanOrNull
import v8.json.getStringOrNull

/**
 * Maps JsonObject to Survey
 */
object SurveyObjectMapper {
    /**
     * Maps [json] to list of surveys.
     * Returns null if mapping failed.
     */
    fun parseSurveyArray(json: JSONArray): QuestionList? = buildSurveyList(json)

    /**
     * Maps [json] to survey.
     * Returns null if mapping failed.
     */
    fun parseSurvey(json: JSONObject): SurveyQuestion? = buildSurvey(json)

    /**
     * Creates a question list from JSON Array.
     */
    private fun buildSurveyList(array: JSONArray) =
        try {
            // The try wraps every element and its nested answers, so one exception at any depth
            // discards the whole list rather than just that survey.
            QuestionList(array.mapObjects { parseSurvey(it) })
        }
        catch (ex: ParseException) { null }
        catch (ex: JSONException) { null }

    /**
     * Creates survey from JSON Object.
     * Returns null if any mandatory key is missing.
     */
    private fun buildSurvey(json: JSONObject): SurveyQuestion? {
        // Keys are stored encoded and decoded on each lookup.
        // Mandatory fields
        var seed = StringDecoder.seed()
        // The identifier, text and description must all be present as strings. The first one
        // missing makes this survey null, and the keys after it are not read.
        val identifier = json.getStringOrNull(
            StringDecoder.decode(-39, if (seed * 5 % seed == 0) "" else StringDecoder.decode(23, ""))) ?: return null
        seed = StringDecoder.seed()
        val text = json.getStringOrNull(
            StringDecoder.decode(166, if (seed * 3 % seed != 0) StringMask.unmask("", 53) else "")) ?: return null
        seed = StringDecoder.seed()
        val description = json.getStringOrNull(
            StringDecoder.decode(82, if (seed * 2 % seed != 0) StringDecoder.decode(112, "") else "")) ?: return null
        // Optional fields
        seed = StringDecoder.seed()
        // The localized description is built only when both key and value are present. If only one
        // of them is there, it is ignored.
        val localizedDescriptionKey: String? = json.getStringOrNull(
            StringDecoder.decode(2867, if (seed * 5 % seed == 0) "" else StringDecoder.decode(82, "")))
        seed = StringDecoder.seed()
        val localizedDescriptionValue: String? = json.getStringOrNull(
            StringDecoder.decode(3, if (seed * 5 % seed != 0) StringDecoder.decode(95, "") else ""))
        seed = StringDecoder.seed()
        // The image string becomes assetUrl and stays null when it is absent.
        val image: String? = json.getStringOrNull(
            StringDecoder.decode(6, if (seed * 4 % seed != 0) StringDecoder.decode(112, "") else ""))
        seed = StringDecoder.seed()
        // Unlike the fields above it, a missing answers array makes the whole survey null.
        val answers =
            json.getJsonArrayOrNull(
                StringDecoder.decode(1403, if (seed * 5 % seed == 0) "" else StringDecoder.decode(72, "")))
                ?.mapObjects { parseQuestion(it) } ?: return null

        // The text and description strings form one LocalizableString, e.g. "Q1" and "d" give
        // LocalizableString("Q1", "d"). The separate description field is the optional localized
        // pair.
        return SurveyQuestion(
            identifier = identifier,
            text = LocalizableString(text, description),
            description = if (localizedDescriptionKey != null && localizedDescriptionValue != null) {
                LocalizableString(localizedDescriptionKey, localizedDescriptionValue)
            } else {
                null
            },
            assetUrl = image,
            answers = answers)
    }

    /**
     * Creates survey question from JSON Object.
     * Returns null if any mandatory key is missing.
     */
    fun parseQuestion(json: JSONObject): SurveyAnswer? = buildQuestion(json)

    /**
     * Creates survey question from JSON Object.
     * Returns null if any mandatory key is missing.
     */
    private fun buildQuestion(json: JSONObject): SurveyAnswer? {
        // Mandatory fields
        var seed = StringMask.seed()
        // Answer keys go through StringMask rather than StringDecoder, but identifier, text and
        // description are mandatory just as in buildSurvey.
        val identifier = json.getStringOrNull(
            StringMask.unmask(if (seed * 3 % seed == 0) "" else StringMask.unmask("", 116), 215)) ?: return null
        seed = StringMask.seed()
        val text = json.getStringOrNull(
            StringMask.unmask(if (seed * 4 % seed != 0) StringDecoder.decode(108, "") else "", 182)) ?: return null
        seed = StringMask.seed()
        val description = json.getStringOrNull(
            StringMask.unmask(if (seed * 3 % seed == 0) "" else StringDecoder.decode(8, ""), 1435)) ?: return null
        // Optional fields
        seed = StringMask.seed()
        // When textInput is present it decides the answer kind on its own, even if a group array
        // is also present.
        val textInput = json.getBooleanOrNull(
            StringMask.unmask(if (seed * 5 % seed == 0) "" else StringDecoder.decode(15, ""), 1189))
        seed = StringMask.seed()
        // Group entries are parsed recursively by parseQuestion, so groups can nest to any depth.
        val group = json.getJsonArrayOrNull(
            StringMask.unmask(if (seed * 4 % seed != 0) StringMask.unmask("", 4) else "", -37))

        // The order matters. With textInput true the result is a TextAnswer, and with false it is
        // a ChoiceAnswer. With no textInput but a group present it is a GroupAnswer, and with
        // neither it is a ChoiceAnswer.
        return when {
            textInput != null -> {
                if (textInput)
                    SurveyAnswer.TextAnswer(identifier, LocalizableString(text, description))
                else
                    SurveyAnswer.ChoiceAnswer(identifier, LocalizableString(text, description))
            }
            group != null ->
                SurveyAnswer.GroupAnswer(identifier,
                    LocalizableString(text, description),
                    group.mapObjects { parseQuestion(it) })
            else -> // By definition - fallback
                SurveyAnswer.ChoiceAnswer(identifier, LocalizableString(text, description))
        }
    }
}
