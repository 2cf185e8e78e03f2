/*
 * Assembles a DataStore holding OracleResponse values and wraps it, together with the analytics
 * logger, in an OracleResponseStore. Reads and writes pass through a stream serializer over a
 * Moshi serializer whose adapter is built lazily, and a migration from shared preferences is
 * registered so DataStore runs it before first data access.
 */
package app.headers

import android.content.Context
import app.proto.AnalyticsLogger
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import app.serialization.StreamSerializer
import com.dormevan.oracle.impl.`OracleResponseDataStore$Companion$getInstance$1$ParseException`
import androidx.datastore.core.DataStoreFactory

internal class OracleStoreFactory(
    private val context: Context,
    private val logger: AnalyticsLogger
) : () -> OracleResponseStore? {

    override fun invoke(): OracleResponseStore? {
        try {
            val dataStore = DataStoreFactory.create(
                serializer = StreamSerializer(
                    LazyMoshiSerializer(
                        lazy(OracleResponseAdapterFactory(MoshiHolder.moshi))
                    )
                ),
                migrations = listOf(
                    SharedPrefsCacheMigration(
                        context,
                        LazyMoshiSerializer(
                            lazy(OracleResponseAdapterProvider(MoshiHolder.moshi))
                        )
                    )
                ),
                produceFile = CacheFileProvider(context)
            )
            return OracleResponseStore(dataStore, logger)
        } catch (e: `OracleResponseDataStore$Companion$getInstance$1$ParseException`) {
            return null
        }
    }

}
