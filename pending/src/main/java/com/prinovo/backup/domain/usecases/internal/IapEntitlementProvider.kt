package com.prinovo.backup.domain.usecases.internal

import com.prinovo.account.LicenseManager

internal class IapEntitlementProvider(
    private val iapManager: LicenseManager
) : StorageUseCases.QuotaSource {
    // Implemented in native code.
    external override fun XF(): Long
}
