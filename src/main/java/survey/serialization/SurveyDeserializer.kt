package survey.serialization

import app.survey.answers.QuestionList
import org.json.JSONArray

/**
 * Deserializes [QuestionList] from JSON [String].
 */
object SurveyDeserializer {

    /**
     * Deserializes JSON [string] into [QuestionList].
     * Returns null if deserialization failed.
     */
    fun parseSurveys(string: String): QuestionList? {
        val jsonArray = JSONArray(string)

        return SurveyObjectMapper.parseSurveyArray(jsonArray)
    }
}
