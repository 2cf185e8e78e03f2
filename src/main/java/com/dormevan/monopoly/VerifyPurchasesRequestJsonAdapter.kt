/*
 * Converts a VerifyPurchasesRequest to and from a JSON object with one field, a list of Purchase
 * that listOfPurchaseAdapter reads and writes. Reading matches that field through options, and
 * writing passes a name to writer.name. fromJson gathers the value in a local variable and builds
 * the request only after endObject, so a null or absent field raises a Moshi exception instead of
 * producing a partial object.
 */
package com.dormevan.monopoly

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils

// Property names and messages are kept encoded and decoded at runtime.
class VerifyPurchasesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchasesRequest>() {
  /**
   * fromJson acts only on index 0 of these options; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(RandomUtils.randomInt().let { i ->
        RandomUtils.xorChars(187, if (i * 3 % i != 0) StringDecoder.decode("", 121) else "")
      })

  /**
   * Built once per adapter from the shared Moshi for the type List<Purchase>, with no qualifier
   * annotations.
   */
  private val listOfPurchaseAdapter: JsonAdapter<List<Purchase>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Purchase::class.java), emptySet(),
          RandomUtils.randomInt().let { i ->
            RandomUtils.xorChars(-86, if (i * 5 % i == 0) "" else RandomUtils.xorChars(71, ""))
          })

  override fun fromJson(reader: JsonReader): VerifyPurchasesRequest? {
    var purchases: List<Purchase>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for the list throws here at once rather than leaving purchases null.
        0 -> purchases = this.listOfPurchaseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull(
                StringDecoder.randomInt().let { i ->
                  StringDecoder.decode(if (i * 3 % i != 0) StringDecoder.decode("", 37) else "", 6)
                },
                StringDecoder.randomInt().let { i ->
                  StringDecoder.decode(if (i * 3 % i == 0) "" else RandomUtils.xorChars(92, ""), 139)
                },
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, including any nested object or array, are consumed so
          // the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // purchases is still null here only when the name never appeared, and that case is reported as
    // a missing property.
    return VerifyPurchasesRequest(
        purchases = purchases ?: throw
        Util.missingProperty(
            StringDecoder.randomInt().let { i ->
              StringDecoder.decode(if (i * 3 % i != 0) RandomUtils.xorChars(27, "") else "", 6)
            },
            StringDecoder.randomInt().let { i ->
              StringDecoder.decode(if (i * 3 % i != 0) RandomUtils.xorChars(103, "") else "", -4)
            },
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPurchasesRequest?) {
    // A null request is rejected before anything is written, so the writer is left untouched.
    if (value_ == null) {
      throw NullPointerException(RandomUtils.randomInt().let { i ->
        RandomUtils.xorChars(2303, if (i * 4 % i == 0) "" else StringDecoder.decode("", 75))
      })
    }

    writer.beginObject()
    writer.name(RandomUtils.randomInt().let { i ->
      RandomUtils.xorChars(11, if (i * 2 % i == 0) "" else StringDecoder.decode("", 72))
    })
    this.listOfPurchaseAdapter.toJson(writer, value_.purchases)
    writer.endObject()
  }

  /**
   * 44 only sizes the initial buffer; the text is two appended parts followed by ')'.
   */
  override fun toString(): String = buildString(44) {
    append(StringDecoder.randomInt().let { i ->
      StringDecoder.decode(if (i * 2 % i == 0) "" else RandomUtils.xorChars(93, ""), 63)
    })
    append(StringDecoder.randomInt().let { i ->
      StringDecoder.decode(if (i * 2 % i != 0) StringDecoder.decode("", 27) else "", 71)
    })
    append(')')
  }
}
