/*
 * Wraps benefit values, which stay null when absent from the source.
 */
package com.prinovo.account

import androidx.annotation.Keep

@Keep
data class CloudStorageConfig(
    val benefitValues: CloudBenefitValues? = null
)
