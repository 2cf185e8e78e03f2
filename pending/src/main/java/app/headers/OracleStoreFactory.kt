package app.headers

import android.content.Context
import app.proto.AnalyticsLogger
import app.serialization.LazyMoshiSerializer
import app.serialization.MoshiHolder
import app.serialization.StreamSerializer
import com.dormevan.oracle.impl.`OracleResponseDataStore$Companion$getInstance$1$ParseException`
import kotlin.jvm.functions.Function0
import storage.BaseMediaActivity

internal class OracleStoreFactory(
    private val context: Context,
    private val logger: AnalyticsLogger
) : Function0<OracleResponseStore?> {

    override fun invoke(): OracleResponseStore? {
        try {
            val dataStore = BaseMediaActivity.create(
                serializer = StreamSerializer(
                    typeAdapter = LazyMoshiSerializer(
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
                fileProvider = CacheFileProvider(context)
            )
            return OracleResponseStoreImpl(dataStore, logger)
        } catch (e: `OracleResponseDataStore$Companion$getInstance$1$ParseException`) {
            return null
        }
    }

}
