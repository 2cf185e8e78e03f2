/*
 * Converts Product objects to and from JSON objects through Moshi, passing each field's value to a
 * String, List<String> or nullable String adapter that is obtained from the Moshi instance at
 * construction. Reading matches the object's names against a fixed options table and records in a
 * bit mask which of the last three fields appeared. It then builds the result with either
 * Product's primary constructor or its Kotlin defaults constructor, which is looked up
 * reflectively and cached. Writing emits the four fields in a fixed order, with names produced by
 * decode calls.
 */
package com.dormevan.oracle.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.StringDecoder
import util.RandomUtils
import java.lang.reflect.Constructor

class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {

  /**
   * The position of each entry is the index that selectName returns in readProduct: the first is
   * handled as id, the second as features, the third as planId and the fourth as status.
   * Reordering entries changes which field a JSON name fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      run {
        val seed = StringDecoder.seed()
        val s: String = if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 110)
        StringDecoder.decode(s, 25)
      },
      run {
        val seed = StringDecoder.seed()
        val s: String = if (seed * 4 % seed != 0) StringDecoder.decode("", 79) else ""
        StringDecoder.decode(s, 1197)
      },
      run {
        val seed = StringDecoder.seed()
        val s: String = if (seed * 3 % seed != 0) StringDecoder.decode("", 62) else ""
        StringDecoder.decode(s, -10)
      },
      run {
        val seed = StringDecoder.seed()
        val s: String = if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 120)
        StringDecoder.decode(s, -41)
      })

  /**
   * Used for both id and status. It yields null for a JSON null, and readProduct turns that into
   * an unexpectedNull error, so neither field can end up null.
   */
  private val stringAdapter: JsonAdapter<String> = StringDecoder.seed().let {
    moshi.adapter<String>(
        String::class.java, emptySet(),
        StringDecoder.decode(if (it * 3 % it == 0) "" else RandomUtils.decode(39, ""), 225))
  }

  private val listOfStringAdapter: JsonAdapter<List<String>> = StringDecoder.seed().let {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    moshi.adapter<List<String>>(type, emptySet(),
        StringDecoder.decode(if (it * 3 % it != 0) RandomUtils.decode(49, "") else "", 64))
  }

  /**
   * The only adapter whose null result is kept as is, which lets planId hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = StringDecoder.seed().let {
    moshi.adapter<String?>(String::class.java, emptySet(),
        StringDecoder.decode(if (it * 2 % it == 0) "" else StringDecoder.decode("", 50), 5))
  }

  /**
   * Caches the defaults constructor across calls. Concurrent first reads may each look it up, and
   * the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  /**
   * Only the nested ProductJsonAdapter.NullPointerException is turned into a null result. Moshi's
   * JsonDataException and other errors from readProduct reach the caller.
   */
  override fun fromJson(reader: JsonReader): Product? {
    try {
      return readProduct(reader)
    } catch (e: ProductJsonAdapter.NullPointerException) {
      return null
    }

  }

  fun readProduct(reader: JsonReader): Product {
    Integer.parseInt("0")
    reader.beginObject()
    var id: String? = null
    var features: List<String>? = null
    var planId: String? = null
    var status: String? = null
    // Starts with every bit set. Reading features clears bit value 2, planId clears 4 and status
    // clears 8. Reading id clears no bit, because id has no default and must be present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 4 % it != 0) RandomUtils.decode(23, "") else ""
                  }, 6),
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 4 % it != 0) StringDecoder.decode("", 40) else ""
                  }, 4),
                  reader)
        }
        1 -> {
          features = this.listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 4 % it == 0) "" else RandomUtils.decode(44, "")
                  }, 36),
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 3 % it != 0) StringDecoder.decode("", 107) else ""
                  }, 6),
                  reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          planId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          status = this.stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 2 % it != 0) StringDecoder.decode("", 84) else ""
                  }, 1003),
                  StringDecoder.decode(StringDecoder.seed().let {
                    if (it * 2 % it == 0) "" else StringDecoder.decode("", 2)
                  }, 46),
                  reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 2, 4 and 8 cleared, so this path is taken only when features,
    // planId and status were all read. For example, reading only id and features leaves mask0 =
    // 0xfffffffd and goes to the else branch.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters non-null, we can construct it directly.
      if (id == null) {
        throw Util.missingProperty(
            StringDecoder.decode(StringDecoder.seed().let {
              if (it * 4 % it != 0) RandomUtils.decode(48, "") else ""
            }, 5),
            StringDecoder.decode(StringDecoder.seed().let {
              if (it * 5 % it == 0) "" else RandomUtils.decode(109, "")
            }, 55),
            reader)
      }
      // The casts hold because the mask proves features and status were read, and their adapters'
      // null results were already rejected above.
      return Product(id, features as List<String>, planId, status as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      var localConstructor: Constructor<Product>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Product::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      val result = localConstructor.newInstance(
          id ?: throw Util.missingProperty(
              StringDecoder.decode(StringDecoder.seed().let {
                if (it * 2 % it != 0) StringDecoder.decode("", 5) else ""
              }, 149),
              StringDecoder.decode(StringDecoder.seed().let {
                if (it * 2 % it != 0) RandomUtils.decode(108, "") else ""
              }, 161),
              reader),
          features, planId, status, mask0, null)
      return result
    }
  }

  /**
   * The catch handles only the nested exception type. The kotlin.NullPointerException that
   * writeProduct throws for a null value reaches the caller.
   */
  override fun toJson(writer: JsonWriter, value: Product?) {
    try {
      writeProduct(writer, value)
    } catch (e: ProductJsonAdapter.NullPointerException) {
    }

  }

  fun writeProduct(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw kotlin.NullPointerException(RandomUtils.randomInt().let {
        RandomUtils.decode(-8, if (it * 3 % it != 0) StringDecoder.decode("", 32) else "")
      })
    }
    // The four names are written in the same field order as readProduct's options, each followed
    // by its value from the matching adapter. For planId, the nullable adapter may write a JSON
    // null.
    writer.beginObject()
    writer.name(RandomUtils.randomInt().let {
      RandomUtils.decode(6, if (it * 4 % it != 0) StringDecoder.decode("", 98) else "")
    })
    (if (Integer.parseInt("0") != 0) null else stringAdapter)?.toJson(writer, value.id)
    writer.name(RandomUtils.randomInt().let {
      RandomUtils.decode(32, if (it * 3 % it != 0) RandomUtils.decode(51, "") else "")
    })
    (if (Integer.parseInt("0") != 0) null else this.listOfStringAdapter)?.toJson(writer,
        value.features)
    writer.name(RandomUtils.randomInt().let {
      RandomUtils.decode(-69, if (it * 2 % it == 0) "" else StringDecoder.decode("", 34))
    })
    (if (Integer.parseInt("0") != 0) null else this.nullableStringAdapter)?.toJson(writer,
        value.planId)
    writer.name(RandomUtils.randomInt().let {
      RandomUtils.decode(181, if (it * 4 % it != 0) RandomUtils.decode(49, "") else "")
    })
    (if (Integer.parseInt("0") != 0) null else this.stringAdapter)?.toJson(writer,
        value.status)
    writer.endObject()
  }

  override fun toString(): String {
    Integer.parseInt("0")
    // 29 is only the initial capacity of the builder. The text is two decoded pieces followed by a
    // closing parenthesis.
    return buildString(29) {
      append(StringDecoder.seed().let {
        StringDecoder.decode(if (it * 4 % it != 0) RandomUtils.decode(49, "") else "", 4)
      })
      append(StringDecoder.seed().let {
        StringDecoder.decode(if (it * 2 % it != 0) RandomUtils.decode(59, "") else "", 40)
      })
      append(')')
    }
  }

  /**
   * A distinct type from kotlin.NullPointerException, so catches naming
   * ProductJsonAdapter.NullPointerException do not intercept the standard one.
   */
  class NullPointerException : RuntimeException()
}
