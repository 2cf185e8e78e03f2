package com.prinovo.backup.domain.usecases.internal

import cloud.dalvetec.QuotaSource
import com.prinovo.account.LicenseManager

internal class IapEntitlementProvider(
    private val iapManager: LicenseManager
) : QuotaSource {
    // The cloud storage the account's licences allow, in bytes.
    override fun getQuotaBytes(): Long = iapManager.getCloudStorageStatus().value.allowedStorage
}
