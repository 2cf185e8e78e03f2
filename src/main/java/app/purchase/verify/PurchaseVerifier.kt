/*
 * Sends a list of purchases to the oracle service as a POST request and returns either a network
 * error that carries an ErrorResponse or the parsed VerifyPurchasesResponse. A seed check chooses
 * the endpoint path from two encoded literals, and StringDecoder decodes it with key 6. The Moshi
 * adapters for the request, response and error types all come from the shared MoshiHolder
 * instance. Each one is wrapped in a lazy serializer, and all three are passed to execute.
 */
package app.purchase.verify

import app.oracle.OracleService
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import com.dormevan.monopoly.Purchase
import com.dormevan.monopoly.VerifyPurchasesRequest
import com.dormevan.monopoly.VerifyPurchasesResponse
import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.squareup.moshi.adapter
import functional.Either
import kotlin.reflect.typeOf
import oracle.request.OracleRequest
import util.StringDecoder
import util.RandomUtils

@OptIn(ExperimentalStdlibApi::class)
public suspend fun OracleService.verifyPurchases(purchases: List<Purchase>): Either<NetworkError<ErrorResponse>, VerifyPurchasesResponse> {
    val request = VerifyPurchasesRequest(purchases)
    val seed = StringDecoder.seed()
    val oracleRequest = OracleRequest<VerifyPurchasesRequest>(
        StringDecoder.decode(
            6,
            if (seed * 2 % seed != 0) RandomUtils.decode("r&uv}\u007f}.at~*c|f76l{nj=mvo<?nr\"qwv}qu", 68)
            else "p5'y\u007fyoeo|ub=eqg\u007fqa6}tszrz"
        ),
        OracleHttpRequestMethod.POST,
        body = request,
    )
    val requestMoshi = MoshiHolder.moshi
    // Each adapter is looked up only when its serializer first reads the lazy value, so a
    // serializer that is never used never builds one.
    val requestSerializer = LazyMoshiSerializer<VerifyPurchasesRequest>(lazy {
        requestMoshi.adapter<VerifyPurchasesRequest>(typeOf<VerifyPurchasesRequest>())
    })
    val responseMoshi = MoshiHolder.moshi
    val responseSerializer = LazyMoshiSerializer<VerifyPurchasesResponse>(lazy {
        responseMoshi.adapter<VerifyPurchasesResponse>(typeOf<VerifyPurchasesResponse>())
    })
    val errorMoshi = MoshiHolder.moshi
    return execute<VerifyPurchasesRequest, VerifyPurchasesResponse, ErrorResponse>(oracleRequest, requestSerializer, responseSerializer, LazyMoshiSerializer<ErrorResponse>(lazy {
        errorMoshi.adapter<ErrorResponse>(typeOf<ErrorResponse>())
    }))
}
