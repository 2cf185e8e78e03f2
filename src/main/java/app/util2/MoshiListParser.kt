/*
 * Provides a shared Moshi instance and an extension that decodes a JSON array string into a list
 * of a given element class. parseList builds the parameterized type List of that class, asks the
 * receiving Moshi for an adapter of that type and runs it on the text.
 */
package app.util2

import com.prinovo.account.LicenseBenefitAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * LicenseBenefitAdapter is added with add, so it is consulted before the reflection-based
 * KotlinJsonAdapterFactory, which addLast places after all other factories.
 */
val moshi: Moshi = Moshi.Builder()
    .add(LicenseBenefitAdapter())
    .addLast(KotlinJsonAdapterFactory())
    .build()

/**
 * fromJson gives null when the text is the JSON literal null, so callers must handle a null list.
 */
@Throws(IOException::class)
fun <T, L : List<T>> Moshi.parseList(type: Class<T>, json: String): List<T>? {
    var str = "0"
    val parseInt = Integer.parseInt("0")
    var str1 = "0"
    var adapter: JsonAdapter<List<T>>? = null
    var str2: String
    var listClass: Class<*>?
    var step: Int
    if (parseInt != 0) {
        step = 13
        str2 = "0"
        listClass = null
    } else {
        str2 = "0"
        listClass = List::class.java
        step = 15
    }
    var offset = 0
    var types: Array<Type?>?
    if (step != 0) {
        types = arrayOfNulls(1)
        str2 = "0"
        step = 0
    } else {
        step += 10
        types = null
        listClass = null
    }
    if (Integer.parseInt(str2) != 0) {
        step += 14
        types = null
        str1 = str2
    } else {
        // The element class is the only type argument, so for String::class.java the adapter is
        // built for List<String>.
        types!![0] = type
        step += 11
    }
    val listType: ParameterizedType?
    if (step != 0) {
        listType = Types.newParameterizedType(listClass, *types!!)
    } else {
        offset = step + 8
        str = str1
        listType = null
    }
    if (Integer.parseInt(str) != 0) {
        offset += 12
    } else {
        adapter = this.adapter(listType)
        offset += 8
    }
    if (offset != 0) {
        adapter!!
    }
    return adapter!!.fromJson(json)
}
