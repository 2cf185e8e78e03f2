@file:JvmName("GiftCodeRedeemer")

package giftcode

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.squareup.moshi.adapter
import functional.Either
import oracle.request.OracleRequest

/**
 * Redeems a gift [code] at the backend. A refused code comes back as an HTTP error whose error code
 * tells why (820 to 823).
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun redeem(oracleService: OracleService, code: String): Either<NetworkError<ErrorResponse>, Any> =
    oracleService.execute(
        request = OracleRequest(
            endpoint = "gift-codes/redeem",
            method = OracleHttpRequestMethod.POST,
            body = mapOf("code" to code)
        ),
        requestAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<Map<String, String>>() }) },
        responseAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<Any>() }) },
        errorAdapter = MoshiHolder.moshi.let { moshi -> LazyMoshiSerializer(lazy { moshi.adapter<ErrorResponse>() }) }
    )
