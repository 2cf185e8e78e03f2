package survey.serialization

import app.survey.answers.QuestionList
import org.json.JSONArray
import org.json.JSONException

/**
 * Deserializes [QuestionList] from JSON [String].
 */
object SurveyDeserializer {

    /**
     * Deserializes JSON [string] into [QuestionList].
     * Returns null if deserialization failed.
     */
    fun parseSurveys(string: String): QuestionList? {
        val jsonArray = try { JSONArray(string) } catch (e: JSONException) { return null }

        return SurveyObjectMapper.parseSurveyArray(jsonArray)
    }
}
