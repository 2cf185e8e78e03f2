/*
 * Gives callers one CreatorProgramProto DataStore, created on first access and encoded by
 * AllDataSerializer.
 */
package util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

private val Context.creatorProgramDataStore: DataStore<CreatorProgramProto> by dataStore(
    fileName = "",
    serializer = AllDataSerializer
)

/**
 * Public accessor, because the delegated extension property is private to this file.
 */
fun getDataStore(context: Context): DataStore<CreatorProgramProto> =
    context.creatorProgramDataStore
