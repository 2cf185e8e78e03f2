/*
 * Opens the SharedPreferences file for the given name, either encrypted or plain.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

fun createPreferences(context: Context, name: String, encrypted: Boolean): SharedPreferences =
    if (encrypted) {
        // Keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key from a
        // default builder.
        EncryptedSharedPreferences
            .create(
                context,
                name,
                MasterKey.Builder(context).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    } else {
        // Opened in private mode, so only the calling app can read it.
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
