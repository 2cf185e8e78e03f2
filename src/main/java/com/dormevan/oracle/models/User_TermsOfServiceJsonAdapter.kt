/*
 * Converts User.TermsOfService to and from a JSON object that holds one nullable string. Reading
 * matches each key against options, skips unknown keys and then builds the result. If the key was
 * seen, the primary constructor is used. Otherwise the default-arguments constructor is looked up
 * once by reflection and cached in constructorRef. Writing requires a non-null value and emits a
 * single name with the value's version.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils
import java.io.IOException
import java.lang.reflect.Constructor

class User_TermsOfServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User.TermsOfService>() {
  /**
   * Caught by both fromJson and toJson: fromJson turns it into a null result, and toJson drops it.
   */
  open class ParseException() : RuntimeException()

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<User.TermsOfService>? = null

  private val options: JsonReader.Options

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    options = JsonReader.Options.of(StringDecoder.decode("", 795))
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(),
        StringDecoder.decode("", 60))
  }

  @Throws(IOException::class)
  fun readTermsOfService(reader: JsonReader): User.TermsOfService {
    var text_var: String? = null
    reader.beginObject()
    // Separates an explicit JSON null from a missing key: a present null still goes to the primary
    // constructor, while absence falls through to the default.
    var text_varIsSet_1: Boolean = false
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text_var = nullableStringAdapter.fromJson(reader)
          text_varIsSet_1 = true
        }
      }
    }
    
    reader.endObject()
    return if (text_varIsSet_1) {
      User.TermsOfService(
        text_var
      )
    } else {
      val localConstructor: Constructor<User.TermsOfService>? = constructorRef
      val localConstructor2: Constructor<User.TermsOfService> = if (localConstructor == null) {
          // The signature (String, int, marker) is Kotlin's synthetic default-arguments
          // constructor.
          User.TermsOfService::class.java.getDeclaredConstructor(
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
        } else localConstructor

      // Mask -1: the field was absent, so the synthetic constructor applies its default
      val emptyResult: User.TermsOfService = localConstructor2.newInstance(
        text_var, -1, null
      )

      return emptyResult
    }
  }

  override fun fromJson(reader: JsonReader): User.TermsOfService? {
    try {
      return readTermsOfService(reader)
    } catch (ex: ParseException) {
      return null
    }
  }

  fun writeTermsOfService(writer: JsonWriter, value_: User.TermsOfService?) {
    // A null value fails before beginObject, so nothing is written.
    val value_2: User.TermsOfService =
            value_ ?: throw NullPointerException(
                    RandomUtils.xorChars(169, "")
            )
    writer.beginObject()
    writer.name(RandomUtils.xorChars(-53, ""))
    nullableStringAdapter.toJson(writer, value_2.version)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: User.TermsOfService?) {
    try {
      writeTermsOfService(writer, value)
    } catch (ex: ParseException) {
    }
  }

  override fun toString(): String {
    // 24 + 17 = 41 is only the starting capacity; the builder grows if the appended text is
    // longer.
    val stringBuilder: StringBuilder = StringBuilder(24 + 17)
    stringBuilder.append(RandomUtils.xorChars(2303, ""))
    stringBuilder.append(RandomUtils.xorChars(1961, ""))
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
