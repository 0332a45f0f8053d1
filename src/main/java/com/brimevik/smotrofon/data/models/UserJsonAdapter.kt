/*
 * Converts between JSON objects and User values through Moshi. fromJson walks the object's keys,
 * matches each against one shared option list and reads values with three delegate adapters. It
 * records in a bitmask which defaulted properties appeared, and that mask picks either a direct
 * User constructor call or a reflective call to Kotlin's defaults constructor, whose lookup is
 * cached in a volatile field. toJson writes every property back under the same JSON key names in a
 * fixed order. Explicit JSON nulls and absent required keys both fail with Moshi's data
 * exceptions.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per value kind, resolved once from the supplied Moshi instance and shared by
 * every parse and write.
 */
public class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * in fromJson and the mask bits: index 2 is first_name and clears bit 0x4, and index 12 is
   * subscribers_count and clears bit 0x1000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result",
      "username",
      "first_name",
      "last_name",
      "description",
      "phone",
      "site",
      "user_icon",
      "videos_count",
      "audios_count",
      "user_full_name",
      "user_id",
      "subscribers_count",
      "about",
      "interests",
      "youtube",
      "messages_in",
      "messages_out")

  /**
   * This Boolean adapter is used only for result; the String and Int adapters below each serve
   * every property of their type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "videos_count")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * The builder is sized to 26, the exact length of the text appended.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  public override fun fromJson(reader: JsonReader): User {
    // result, subscribers_count, messages_in and messages_out start at placeholders instead of
    // null; when their key is absent, the mask bit stays set and the defaults constructor ignores
    // the placeholder in favour of User's own default.
    var result: Boolean? = false
    var username: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var description: String? = null
    var phone: String? = null
    var site: String? = null
    var user_icon: String? = null
    var videos_count: Int? = null
    var audios_count: Int? = null
    var user_full_name: String? = null
    var user_id: Int? = null
    var subscribers_count: Int? = 0
    var about: String? = null
    var interests: String? = null
    var youtube: String? = null
    var messages_in: Int? = 0
    var messages_out: Int? = 0
    // Starts with all 32 bits set, and reading a defaulted property clears the bit matching its
    // option index. A bit still set later tells the defaults constructor to use the declared
    // default. Properties without a default, such as username, user_id or videos_count, never
    // touch the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key is rejected through unexpectedNull rather than stored, so no
          // null reaches the constructor from the input; a repeated key simply overwrites the
          // earlier value.
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> {
          firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstname",
              "first_name", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname",
              "last_name", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        5 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        6 -> site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site", "site",
            reader)
        7 -> user_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_icon",
            "user_icon", reader)
        8 -> videos_count = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videos_count", "videos_count", reader)
        9 -> audios_count = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("audios_count", "audios_count", reader)
        10 -> user_full_name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_full_name", "user_full_name", reader)
        11 -> user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
            reader)
        12 -> {
          subscribers_count = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscribers_count", "subscribers_count", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
              reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests",
              "interests", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtube", "youtube",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          messages_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages_in",
              "messages_in", reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          messages_out = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages_out",
              "messages_out", reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value after the unknown name, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is all bits set minus exactly the ten defaulted bits (0, 2, 3 and 12 to 17):
    // 0xffffffff becomes 0xfffc0ff2. This branch runs only when all ten keys were read, which is
    // why the !! and as String casts below cannot meet a null. If, say, about is missing, bit 13
    // stays set, the mask is 0xfffc2ff2 and parsing takes the reflective branch.
    if (mask0 == 0xfffc0ff2.toInt()) {
      // All parameters with default values are present: fast path.
      return User(
        result!!,
        username ?: throw Util.missingProperty("username", "username", reader),
        firstname as String,
        lastname as String,
        description ?: throw Util.missingProperty("description", "description", reader),
        phone ?: throw Util.missingProperty("phone", "phone", reader),
        site ?: throw Util.missingProperty("site", "site", reader),
        user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
        videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
        audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
        user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name", reader),
        user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        subscribers_count!!,
        about as String,
        interests as String,
        youtube as String,
        messages_in!!,
        messages_out!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<User> = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the found constructor so later parses reuse it; two threads racing here may
              // each perform the lookup once.
              this.constructorRef = it
            }
      // Arguments follow User's declared parameter order, then the mask and a null marker; the
      // defaults constructor replaces every argument whose mask bit is set with its default.
      // Required properties are still checked first, so an absent username throws missingProperty
      // here too.
      return localConstructor.newInstance(
          result,
          username ?: throw Util.missingProperty("username", "username", reader),
          firstname,
          lastname,
          description ?: throw Util.missingProperty("description", "description", reader),
          phone ?: throw Util.missingProperty("phone", "phone", reader),
          site ?: throw Util.missingProperty("site", "site", reader),
          user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
          videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
          audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
          user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name", reader),
          user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
          subscribers_count,
          about,
          interests,
          youtube,
          messages_in,
          messages_out,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Rejects a null User outright; writing a nullable value requires wrapping this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eighteen keys every time, including defaulted ones, under the names fromJson
    // reads, so firstname and lastname go out as first_name and last_name and the output parses
    // back through the fast path.
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("site")
    stringAdapter.toJson(writer, value_.site)
    writer.name("user_icon")
    stringAdapter.toJson(writer, value_.user_icon)
    writer.name("videos_count")
    intAdapter.toJson(writer, value_.videos_count)
    writer.name("audios_count")
    intAdapter.toJson(writer, value_.audios_count)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value_.user_full_name)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("subscribers_count")
    intAdapter.toJson(writer, value_.subscribers_count)
    writer.name("about")
    stringAdapter.toJson(writer, value_.about)
    writer.name("interests")
    stringAdapter.toJson(writer, value_.interests)
    writer.name("youtube")
    stringAdapter.toJson(writer, value_.youtube)
    writer.name("messages_in")
    intAdapter.toJson(writer, value_.messages_in)
    writer.name("messages_out")
    intAdapter.toJson(writer, value_.messages_out)
    writer.endObject()
  }
}
