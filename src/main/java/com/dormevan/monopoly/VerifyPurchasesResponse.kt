/*
 * Carries a purchase verification reply as an OracleResponse, mapping each key to a
 * TransactionResponse with a product id and an error code that may be null.
 */
package com.dormevan.monopoly

import androidx.annotation.Keep
import com.dormevan.oracle.models.OracleResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VerifyPurchasesResponse(
  var transactions: Map<String, TransactionResponse>
) : OracleResponse() {

  @JsonClass(generateAdapter = true)
  data class TransactionResponse(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "error_code")
    val errorCode: Int?
  )
}
