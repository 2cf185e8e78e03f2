package app.serialization

import com.squareup.moshi.Moshi

/** The app's shared [Moshi] instance (built in app.util2 with the app's adapters). */
object MoshiHolder {
    @JvmStatic
    val moshi: Moshi get() = app.util2.moshi
}
