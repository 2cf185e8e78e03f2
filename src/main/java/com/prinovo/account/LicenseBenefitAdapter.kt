package com.prinovo.account

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.wellafen.Benefit

/**
 * Moshi adapter for the Benefit enum to match external string ids.
 */
class LicenseBenefitAdapter {
  @FromJson
  fun fromJson(benefit: String): Benefit = Benefit.values().first { it.id == benefit }
  @ToJson
  fun toJson(benefit: Benefit): String = benefit.id
}
