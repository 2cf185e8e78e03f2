/*
 * Exposes cloud storage status as a StateFlow, obtained by invoking the provider like a function.
 */
package cloud.dalvetec

import com.prinovo.account.CloudStorageStatus
import kotlinx.coroutines.flow.StateFlow

interface StorageStatusProvider {
    operator fun invoke(): StateFlow<CloudStorageStatus>
}
