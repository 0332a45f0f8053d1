/*
 * Converts Lesson objects to and from JSON objects with snake_case keys using Moshi. fromJson
 * matches each key against a prebuilt options table and decodes values with one shared Int adapter
 * and one shared String adapter. It tracks which of the three defaulted count fields appeared in a
 * bit mask. When all three counts are present it calls the Lesson constructor directly; otherwise
 * it looks up Kotlin's synthetic defaults constructor through reflection and caches it in a
 * volatile field for later calls.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LessonJsonAdapter(moshi: Moshi) : JsonAdapter<Lesson>() {
    /**
     * The position of each key in this list is the index selectName returns, so the order must
     * match the when branches 0 to 12 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ident", "title", "text",
            "likes_count", "dislikes_count", "comments_count", "show_times", "user_id",
            "user_full_name", "user_icon", "image", "date_added")

    /**
     * Neither adapter uses qualifiers, so this single Int adapter serves all seven Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * This single String adapter serves all six String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; if two threads
     * race, both look up the same constructor and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Lesson>? = null

    /**
     * A capacity of 28 exactly fits "GeneratedJsonAdapter(Lesson)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Lesson").append(')')
    }

    /**
     * An explicit JSON null for any known key throws unexpectedNull at once, while a missing
     * required key throws missingProperty only after the whole object is read; if a key repeats,
     * the later value wins.
     */
    override fun fromJson(reader: JsonReader): Lesson {
        var localId: Int? = null
        var ident: Int? = null
        var title: String? = null
        var text: String? = null
        // The three counts start at 0 rather than null so that a value can still fill their
        // primitive slots in the reflective call when the key is absent; the constructor replaces
        // it with the declared default.
        var likesCount: Int? = 0
        var dislikesCount: Int? = 0
        var commentsCount: Int? = 0
        var showTimes: Int? = null
        var userId: Int? = null
        var userFullName: String? = null
        var userIcon: String? = null
        var image: String? = null
        var dateAdded: String? = null
        // All bits start set, and bits 4, 5 and 6 match the constructor parameter positions of
        // likesCount, dislikesCount and commentsCount. A set bit means "use the default".
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in the options table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    localId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    ident = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ident",
                            "ident", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                4 -> {
                    likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
                            "likes_count", reader)
                    // Clears bit 4 (value 16), so a mask of -1 becomes 0xffffffef.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesCount",
                            "dislikes_count", reader)
                    // Clears bit 5 (value 32).
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount",
                            "comments_count", reader)
                    // Clears bit 6 (value 64).
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
                            "show_times", reader)
                }
                8 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                }
                9 -> {
                    userFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFullName",
                            "user_full_name", reader)
                }
                10 -> {
                    userIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIcon",
                            "user_icon", reader)
                }
                11 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                }
                12 -> {
                    dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded",
                            "date_added", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with 16+32+64 = 112 removed, so it matches only when all three counts
        // were read. For example, if only likes_count was present, the mask is 0xffffffef and the
        // reflective branch runs. The !! below cannot fail, because these variables start at 0 and
        // are only ever assigned non-null values.
        if (mask == 0xffffff8f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Lesson(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                ident = ident ?: throw Util.missingProperty("ident", "ident", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                likesCount = likesCount!!,
                dislikesCount = dislikesCount!!,
                commentsCount = commentsCount!!,
                showTimes = showTimes ?: throw Util.missingProperty("showTimes", "show_times",
                        reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userFullName = userFullName ?: throw Util.missingProperty("userFullName",
                        "user_full_name", reader),
                userIcon = userIcon ?: throw Util.missingProperty("userIcon", "user_icon", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                dateAdded = dateAdded ?: throw Util.missingProperty("dateAdded", "date_added",
                        reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Lesson> = this.constructorRef ?:
                    Lesson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the constructor's parameter order, then the mask, then a null
            // marker. Missing required fields still throw before the call, and bits 5 and 6 left
            // set make the constructor use its defaults for dislikesCount and commentsCount.
            return localConstructor.newInstance(
                localId ?: throw Util.missingProperty("id", "id", reader),
                ident ?: throw Util.missingProperty("ident", "ident", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                likesCount,
                dislikesCount,
                commentsCount,
                showTimes ?: throw Util.missingProperty("showTimes", "show_times", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                userFullName ?: throw Util.missingProperty("userFullName", "user_full_name",
                        reader),
                userIcon ?: throw Util.missingProperty("userIcon", "user_icon", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                dateAdded ?: throw Util.missingProperty("dateAdded", "date_added", reader),
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null Lesson throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Lesson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including the three defaulted counts, so output read back by
        // fromJson takes the direct-constructor path. The key strings must match the options table
        // for that round trip to work.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ident")
        intAdapter.toJson(writer, value_.ident)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("likes_count")
        intAdapter.toJson(writer, value_.likesCount)
        writer.name("dislikes_count")
        intAdapter.toJson(writer, value_.dislikesCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value_.commentsCount)
        writer.name("show_times")
        intAdapter.toJson(writer, value_.showTimes)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_full_name")
        stringAdapter.toJson(writer, value_.userFullName)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value_.userIcon)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.dateAdded)
        // Closes the object opened by beginObject, after all thirteen name and value pairs have
        // been written.
        writer.endObject()
    }
}
