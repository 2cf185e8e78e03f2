package com.prinovo.account

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import billing.LicenseBenefit

/**
 * Moshi adapter for LicenseBenefit enum to match external string ids.
 */
class LicenseBenefitAdapter {
  @FromJson
  fun fromJson(benefit: String): LicenseBenefit = LicenseBenefit.values().first { it.id == benefit }
  @ToJson
  fun toJson(benefit: LicenseBenefit): String = benefit.id
}
