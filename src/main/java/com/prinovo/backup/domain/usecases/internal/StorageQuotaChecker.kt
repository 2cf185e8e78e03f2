/*
 * Decides whether an upload of the given size fits. It first trusts the license manager's reported
 * available storage, then falls back to the quota source's allowed bytes against used storage plus
 * the upload.
 */
package com.prinovo.backup.domain.usecases.internal

import cloud.dalvetec.QuotaSource
import cloud.dalvetec.UploadSpaceCheck
import com.prinovo.account.CloudStorageStatus
import com.prinovo.account.LicenseManager

class StorageQuotaChecker(
    private val iapManager: LicenseManager,
    private val allowedStorageUseCase: QuotaSource
) : UploadSpaceCheck{

    override fun hasRoomFor(uploadSize: Long): Boolean {
        val availableStorage = iapManager.getCloudStorageStatus().value.availableStorage
        // The check is strict, so available space exactly equal to the upload falls through to the
        // quota comparison.
        if (availableStorage != null && availableStorage > uploadSize) return true
//        otherwise the allowed quota must cover the used storage plus the upload
        val allowedStorage = allowedStorageUseCase.getQuotaBytes()
        // Unknown used storage counts as zero: quota 100, used null and upload 100 gives true.
        val usedStorage = iapManager.getCloudStorageStatus().value.usedStorage ?: 0L
        return (allowedStorage >= usedStorage + uploadSize)
    }

}
