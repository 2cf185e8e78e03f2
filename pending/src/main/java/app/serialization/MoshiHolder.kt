package app.serialization

import com.dormevan.serialization.json.adapters.LocalDateJsonAdapter
import com.dormevan.serialization.json.adapters.LocalDateTimeJsonAdapter
import com.dormevan.serialization.json.adapters.LocalTimeJsonAdapter
import com.dormevan.serialization.json.adapters.LocaleJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date
import java.util.Locale

val MOSHI: Moshi = Moshi.Builder().configure().build()

private fun Moshi.Builder.configure(): Moshi.Builder {
    add(KotlinJsonAdapterFactory())
    add(Date::class.java, com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe())
    add(LocalDate::class.java, LocalDateJsonAdapter().nullSafe())
    add(LocalTime::class.java, LocalTimeJsonAdapter().nullSafe())
    add(LocalDateTime::class.java, LocalDateTimeJsonAdapter().nullSafe())
    add(Locale::class.java, LocaleJsonAdapter().nullSafe())
    return this
}
