package com.prinovo.account

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import util.RandomUtils

class BillingAccountManager {

    private class DescriptionSupplier(private val request: PurchaseRequest) : () -> String {
        override fun invoke(): String = buildString {
            // The seed check always passes for a non-zero seed, so the plain key is decoded
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(8, if (seed * 2 % seed == 0) "" else StringTables.StringTableHelper.decode("", 94))
            })
            append(request.details().text())
        }
    }

    private object DefaultTagSupplier : () -> String {
        override fun invoke(): String = buildString {
            append(RandomUtils.randomInt().let { seed ->
                RandomUtils.xorChars(6, if (seed * 4 % seed == 0) "" else StringTables.StringTableHelper.decode("", 16))
            })
        }
    }

    private object DefaultNameSupplier2 : () -> String {
        override fun invoke(): String = buildString {
            append(StringTables.StringTableHelper.randomInt().let { seed ->
                StringTables.StringTableHelper.decode(if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(11, ""), 158)
            })
        }
    }

    /**
     * Reads the cloud storage config from [snapshot] and hands its benefit values to [manager].
     */
    class CloudConfigLoader(private val snapshot: DocumentSnapshot, private val manager: BillingAccountManager) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            if (snapshot.exists()) {
                val config = snapshot.toObject(CloudStorageConfig::class.java)
                manager.benefitValueStore.update(config?.benefitValues)
            }
        }

    }
}
