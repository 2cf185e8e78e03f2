/*
 * A Moshi adapter that writes PicoNetworkUser through a plain built-in adapter, then reshapes the
 * resulting map: two nested identifier maps are merged into one, stored under another key, and one
 * key is removed. Reading JSON back is not supported.
 */
package com.dormevan.pico.domain.uploader.internal.network.retrofit

import com.dormevan.pico.domain.entities.network.PicoNetworkUser
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

internal class PicoNetworkUserAdapter {
    @ToJson
    fun toJson(picoNetworkUser: PicoNetworkUser): Map<String, Any> {
        val temp = userAdapter.toJsonValue(picoNetworkUser) as Map<String, Any>

        // Merges the second identifier map into a copy of the first one
        val localIdsMap =
            ((temp[util.StringDecoder.h("", 1323)] as Map<String, Any>)
                    ).toMutableMap().apply {
                val customIds = temp[util.StringDecoder.h("", 61)] as Map<String, Any>
                // Keys in the second map overwrite equal keys from the first.
                putAll(customIds)
            }

        return temp.toMutableMap().apply {
            put(util.StringDecoder.h("", 153), localIdsMap)
            remove(util.StringDecoder.h("", -7))
        }
    }

    @FromJson
    fun fromJson(picoNetworkUserMap: Any): PicoNetworkUser? {
        // Deserialization is not implemented.
        throw NotImplementedError()
    }

    private class ParseException : RuntimeException()

    companion object {
        private val moshi = Moshi.Builder().build()
        /**
         * This adapter comes from a Moshi that does not register this class, so toJson does not
         * call back into itself.
         */
        private val userAdapter = moshi.adapter(PicoNetworkUser::class.java)
    }
}
