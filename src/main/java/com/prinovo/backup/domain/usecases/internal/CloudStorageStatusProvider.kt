/*
 * Adapts LicenseManager to StorageStatusProvider: each invoke returns the manager's cloud storage
 * status StateFlow unchanged, with no caching or mapping here.
 */
package com.prinovo.backup.domain.usecases.internal

import cloud.dalvetec.StorageStatusProvider
import com.prinovo.account.CloudStorageStatus
import com.prinovo.account.LicenseManager
import kotlinx.coroutines.flow.StateFlow

class CloudStorageStatusProvider(private val iapManager: LicenseManager) : StorageStatusProvider {
    override fun invoke(): StateFlow<CloudStorageStatus> = iapManager.getCloudStorageStatus()
}
