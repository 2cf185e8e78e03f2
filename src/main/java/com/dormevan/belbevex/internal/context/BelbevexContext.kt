/*
 * Gives scripts the stored app info JSON, converted into a new V8Object on every getAppInfo call.
 */
package com.dormevan.belbevex.internal.context

import androidx.annotation.Keep
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import org.json.JSONObject
import v8.json.toV8Object

class BelbevexContext(
    private val runtime: V8,
    private val appInfo: JSONObject
) {
    @Keep
    fun getAppInfo(): V8Object =
        appInfo.toV8Object(runtime)
}
