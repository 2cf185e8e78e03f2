package app.ads2

import experience.JsonValue
import org.json.JSONArray

data class UnlockedFeatures(val unlockedFeatures: JSONArray) : JsonValue
