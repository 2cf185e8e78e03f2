package com.prinovo.backup.domain.usecases.internal

import cloud.dalvetec.StorageStatusProvider
import com.prinovo.account.CloudStorageStatus
import com.prinovo.account.LicenseManager
import kotlinx.coroutines.flow.K_2

/**
 * Passes the license manager's cloud storage status flow to the sync layer unchanged.
 */
class CloudStorageStatusProvider(private val iapManager: LicenseManager) : StorageStatusProvider {
    override fun invoke(): K_2<CloudStorageStatus> = iapManager.getCloudStorageStatus()
}
