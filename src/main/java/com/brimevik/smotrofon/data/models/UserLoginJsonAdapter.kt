/*
 * Converts between JSON objects and UserLogin values for Moshi. fromJson matches each key against
 * a fixed option table and keeps its value in a local. A bit mask records which of six defaulted
 * parameters appeared. If all six appeared it calls the constructor directly; otherwise it uses a
 * constructor found by reflection and cached in constructorRef, and passes the mask. toJson writes
 * every property under the same JSON names in a fixed order, and both directions share three value
 * adapters made once from the supplied Moshi.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLoginJsonAdapter(moshi: Moshi) : JsonAdapter<UserLogin>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson. The JSON names first_name and last_name are read into firstname
     * and lastname.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", 
        "messages_in", 
        "key", 
        "username", 
        "first_name", 
        "last_name", 
        "email", 
        "description", 
        "phone", 
        "site", 
        "user_icon", 
        "videos_count", 
        "audios_count", 
        "user_full_name", 
        "user_id", 
        "about", 
        "interests", 
        "youtube")

    /**
     * There is one adapter per value type, and every property of that type reuses it when reading
     * and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "messages_in")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Concurrent first
     * calls may each look it up and store it, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserLogin>? = null

    /**
     * The capacity 31 is the exact length of GeneratedJsonAdapter(UserLogin): 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UserLogin").append(')') }

    /**
     * A key that appears twice keeps its last value. An explicit JSON null for any known key
     * throws unexpectedNull at once, even for a parameter that has a default. Required keys that
     * are absent are reported only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): UserLogin {
        var result: Boolean? = null
        // Unlike the other locals, this one starts at 0 rather than null. If the key is absent,
        // bit 1 stays set and the reflective constructor is told to use the parameter default
        // instead.
        var messages_in: Int? = 0
        var key: String? = null
        var username: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var description: String? = null
        var phone: String? = null
        var site: String? = null
        var user_icon: String? = null
        var videos_count: Int? = null
        var audios_count: Int? = null
        var user_full_name: String? = null
        var user_id: Int? = null
        var about: String? = null
        var interests: String? = null
        var youtube: String? = null
        // Bits are cleared for each parameter with a default value that was present in the JSON
        var mask: Int = -1
        // Each bit that fromJson clears is the property's position in the constructor parameter
        // list: 1 for messages_in, 4 and 5 for the name fields, and 15, 16 and 17 for about,
        // interests and youtube.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                     result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                     messages_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages_in",
                            "messages_in", reader)
                    // 0xfffffffd is every bit except bit 1, so this clears only the messages_in
                    // flag.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                     key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                }
                3 -> {
                     username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                            "username", reader)
                }
                4 -> {
                     // The first argument is the Kotlin property name and the second the JSON key,
                     // so errors name both.
                     firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstname",
                            "first_name", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                     lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname",
                            "last_name", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                     email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                7 -> {
                     description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
                8 -> {
                     phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                            "phone", reader)
                }
                9 -> {
                     site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site", "site",
                            reader)
                }
                10 -> {
                     user_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_icon",
                            "user_icon", reader)
                }
                11 -> {
                     videos_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos_count",
                            "videos_count", reader)
                }
                12 -> {
                     audios_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios_count",
                            "audios_count", reader)
                }
                13 -> {
                     user_full_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_full_name",
                            "user_full_name", reader)
                }
                14 -> {
                     user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                            "user_id", reader)
                }
                15 -> {
                     about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about",
                            "about", reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                     interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests",
                            "interests", reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                     youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtube",
                            "youtube", reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                -1 -> {
                    // selectName returns -1 for any key not in options. The name and its value are
                    // both discarded, so unknown fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Any required-field check comes only after this, so a missing
        // key is reported once the object is complete.
        reader.endObject()
        // 0xfffc7fcd is -1 with bits 1, 4, 5, 15, 16 and 17 cleared, which means all six defaulted
        // keys were present. For example, if only youtube is missing, bit 17 stays set and the
        // mask is 0xfffe7fcd, so the reflective branch runs.
        if (mask == 0xfffc7fcd.toInt()) {
            // The !! operators here cannot fail, because a cleared bit means the matching local
            // was assigned a non-null value. The remaining properties have no default, so a null
            // local means the key was absent and missingProperty throws.
            return UserLogin(
                result = result ?: throw Util.missingProperty("result",
                        "result", reader),
                messages_in = messages_in!!,
                key = key ?: throw Util.missingProperty("key", "key", reader),
                username = username ?: throw Util.missingProperty("username", "username",
                        reader),
                firstname = firstname!!,
                lastname = lastname!!,
                email = email ?: throw Util.missingProperty("email", "email", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                site = site ?: throw Util.missingProperty("site", "site", reader),
                user_icon = user_icon ?: throw Util.missingProperty("user_icon", "user_icon",
                        reader),
                videos_count = videos_count ?: throw Util.missingProperty("videos_count",
                        "videos_count", reader),
                audios_count = audios_count ?: throw Util.missingProperty("audios_count",
                        "audios_count", reader),
                user_full_name = user_full_name ?: throw Util.missingProperty("user_full_name",
                        "user_full_name", reader),
                user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                about = about!!,
                interests = interests!!,
                youtube = youtube!!
            )
        } else {
            // This branch runs when at least one defaulted key was absent. The constructor is
            // looked up by its parameter types plus a trailing int mask and Moshi's constructor
            // marker, then reused on later calls.
            val localConstructor: Constructor<UserLogin> = this.constructorRef ?:
                    UserLogin::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The defaulted locals are passed even when still null or 0. The set bits in the mask
            // make the constructor use each default in their place. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                messages_in,
                key ?: throw Util.missingProperty("key", "key", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                firstname,
                lastname,
                email ?: throw Util.missingProperty("email", "email", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                site ?: throw Util.missingProperty("site", "site", reader),
                user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
                videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
                audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
                user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name",
                        reader),
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                about,
                interests,
                youtube,
                mask,
                null
            )
        }
    }

    /**
     * Writes all properties every time, including those that have defaults, so every field read by
     * fromJson is always present in the output.
     */
    override fun toJson(writer: JsonWriter, value_: UserLogin?) {
        // This adapter does not accept a null value. Callers must wrap it with nullSafe to write a
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order and with the same JSON spellings as the options
        // table, so output from this method can be read back by fromJson.
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("messages_in")
        intAdapter.toJson(writer, value_.messages_in)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastname)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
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
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("interests")
        stringAdapter.toJson(writer, value_.interests)
        writer.name("youtube")
        stringAdapter.toJson(writer, value_.youtube)
        writer.endObject()
    }
}
