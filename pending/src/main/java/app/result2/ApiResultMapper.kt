/*
 * Recognizes and unwraps single-key result objects coming from a V8 runtime. isApiResult checks
 * the object's shape, and toApiResult reads an integer from it, converts it with ApiPayload.of and
 * wraps it in InlineResult. Both key names come from StringDecoder lookups. parseApiResult does
 * not check the shape itself, so the shape test is the only check done here that the key exists.
 */
package app.result2

import api.ApiPayload
import com.eclipsesource.v8.V8Object
import util.StringDecoder

object ApiResultMapper {
  @JvmStatic
  fun toApiResult(apiObject: V8Object): InlineResult {
    return parseApiResult(apiObject)
  }

  @JvmStatic
  fun isApiResult(apiObject: V8Object): Boolean {
    return hasApiResultShape(apiObject)
  }

  // An API result is a defined object holding the result key and nothing else.
  private fun hasApiResultShape(apiObject: V8Object): Boolean {
    // The undefined check comes first so that contains and getKeys are never called on an
    // undefined handle.
    if (apiObject.isUndefined) return false
    if (!apiObject.contains(
        StringDecoder.seed().let { seed ->
          StringDecoder.decode(5, if (seed * 3 % seed != 0) StringDecoder.decode(32, "") else "")
        }
      )
    ) return false
    // Requiring exactly one key rejects objects with extra fields. For example, an object with the
    // result key plus one other has two keys and returns false.
    val keys = apiObject.getKeys()
    return keys.size == 1
  }

  private fun parseApiResult(apiObject: V8Object): InlineResult {
    return InlineResult(
      ApiPayload.of(
        apiObject.getInteger(
          StringDecoder.seed().let { seed ->
            StringDecoder.decode(7, if (seed * 3 % seed == 0) "" else StringDecoder.decode(119, ""))
          }
        )
      )
    )
  }
}
