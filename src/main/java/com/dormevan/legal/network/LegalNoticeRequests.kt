/*
 * Sends the user's privacy-policy and terms-of-service version strings in one POST and returns
 * either a network error or the parsed OracleResponse. The versions go into a LegalRequest body,
 * which is wrapped in an OracleRequest. The request and three lazily built Moshi serializers are
 * then handed to execute.
 */
@file:JvmName("LegalNoticeRequests")

package com.dormevan.legal.network

import com.dormevan.networking.NetworkError
import com.dormevan.oracle.models.ErrorResponse
import com.dormevan.oracle.models.OracleHttpRequestMethod
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.adapter
import functional.Either
import oracle.request.OracleRequest
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import app.oracle.OracleService
import util.StringDecoder

@OptIn(ExperimentalStdlibApi::class)
suspend fun OracleService.sendLegalVersions(
    privacyPolicyVersion: String,
    termsOfServiceVersion: String
): Either<NetworkError<ErrorResponse>, OracleResponse> {
    // Each version string is wrapped in its own nested object inside LegalRequest.
    val body =
        LegalRequest(
            privacyPolicy = LegalRequest.PrivacyPolicy(privacyPolicyVersion),
            termsOfService = LegalRequest.TermsOfService(termsOfServiceVersion)
        )
    val request =
        OracleRequest(
            endpoint = StringDecoder.decode(175, ""),
            method = OracleHttpRequestMethod.POST,
            body = body
        )
    // Moshi instances are fetched eagerly, the adapters are only built on first use.
    val bodyMoshi = MoshiHolder.moshi
    val bodySerializer = LazyMoshiSerializer(lazy { bodyMoshi.adapter<LegalRequest>() })
    val successMoshi = MoshiHolder.moshi
    val successSerializer = LazyMoshiSerializer(lazy { successMoshi.adapter<OracleResponse>() })
    val errorMoshi = MoshiHolder.moshi
    val errorSerializer = LazyMoshiSerializer(lazy { errorMoshi.adapter<ErrorResponse>() })
    // execute gets separate serializers for the outgoing body, the success payload and the error
    // payload, which match the two sides of the returned Either.
    return execute(
        request,
        bodySerializer,
        successSerializer,
        errorSerializer
    )
}
