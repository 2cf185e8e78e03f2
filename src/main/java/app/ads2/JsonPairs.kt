package app.ads2

import ads.trial.getJsonArrayOrNull
import ads.trial.getJsonObjectOrNull
import org.json.JSONArray
import org.json.JSONObject
import util.RandomUtils

fun JSONObject.toArrayObjectPair(): SurveyArgs {
    val elements = getJsonArrayOrNull(RandomUtils.decode(144, "")) ?: JSONArray()
    val config = getJsonObjectOrNull(RandomUtils.decode(1845, "")) ?: JSONObject()
    return SurveyArgs(elements, config)
}
