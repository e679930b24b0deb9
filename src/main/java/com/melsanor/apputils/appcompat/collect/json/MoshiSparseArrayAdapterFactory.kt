/*
 * Converts Android and AndroidX sparse arrays to and from JSON objects for Moshi. Moshi calls
 * create with a requested type, and the factory matches its raw class to pick an adapter. For the
 * two generic array kinds, it first asks Moshi for an adapter for the value type. Each adapter
 * writes one JSON name per entry, with the key as decimal text, and reads it back by parsing that
 * name, so {"3":true} round-trips to key 3. Reading goes through the shared withObject helper,
 * which runs once for each name/value pair.
 */
package com.melsanor.apputils.appcompat.collect.json

import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray

import androidx.collection.LongSparseArray
import androidx.collection.SparseArrayCompat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object MoshiSparseArrayAdapterFactory : JsonAdapter.Factory {
    /**
     * Returns null for any raw type not listed here, which tells Moshi to try its next factory.
     * Matching is on the exact class, so a subclass of one of these arrays is not picked up here.
     */
    override fun create(type: Type, set: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        return when {
            rawType == SparseArrayCompat::class.java -> {
                // The element adapter comes from a full lookup in Moshi, using the
                // same annotations, so values are written by whatever adapter Moshi has for the
                // type argument.
                val elementAdapter = moshi.adapter<Any?>(getValueType(type), set)
                SparseArrayJsonAdapter(elementAdapter)
            }
            rawType == SparseIntArray::class.java -> {
                SparseIntArrayJsonAdapter
            }
            rawType == SparseLongArray::class.java -> {
                SparseLongArrayJsonAdapter
            }
            rawType == SparseBooleanArray::class.java -> {
                SparseBooleanArrayJsonAdapter
            }
            rawType == LongSparseArray::class.java -> {
                val elementAdapter = moshi.adapter<Any?>(getValueType(type), set)
                LongSparseArrayJsonAdapter(elementAdapter)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Takes the first type argument, such as String for SparseArrayCompat<String>. A plain Class
     * has no type arguments, so it falls through to the throw.
     */
    private fun getValueType(valueType: Type): Type =
        (valueType as? ParameterizedType)?.actualTypeArguments?.first() ?: throw IllegalArgumentException(
            "Received raw type of $valueType instead of parameterized type. Don't use raw collections or wildcard types"
        )

    private class SparseArrayJsonAdapter<T>(
        private val delegate: JsonAdapter<T>
    ) : JsonAdapter<SparseArrayCompat<T>>() {
        // A null array becomes JSON null. Otherwise entries are written in index order, which for
        // these arrays is ascending key order, such as {"2":..,"7":..}.
        override fun toJson(writer: JsonWriter, value: SparseArrayCompat<T>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            val size = value.size()
            for (i in 0 until size) {
                writer.name(value.keyAt(i).toString())
                // Each value is written by the delegate, so how a null element appears is up to
                // that adapter.
                delegate.toJson(writer, value.valueAt(i))
            }
            writer.endObject()
        }

        // Peeking does not consume the token, so a non-null token is still there for withObject to
        // open as an object.
        override fun fromJson(reader: JsonReader): SparseArrayCompat<T>? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val result = SparseArrayCompat<T>()
            reader.withObject {
                // A name that is not a decimal Int, such as "a", throws NumberFormatException. If
                // a key repeats, the last value wins because put replaces any existing entry.
                val key = nextName().toInt()
                val value = delegate.fromJson(reader)
                result.put(key, value)
            }
            return result
        }
    }

    object SparseIntArrayJsonAdapter : JsonAdapter<SparseIntArray>() {
        override fun toJson(writer: JsonWriter, value: SparseIntArray?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            val size = value.size()
            for (i in 0 until size) {
                writer.name(value.keyAt(i).toString())
                // The Int is widened to Long only for the writer call. Reading back uses nextInt,
                // which rejects numbers outside the Int range.
                writer.value(value.valueAt(i).toLong())
            }
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): SparseIntArray? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val result = SparseIntArray()
            reader.withObject {
                val key = nextName().toInt()
                val value = nextInt()
                result.put(key, value)
            }
            return result
        }
    }

    private object SparseLongArrayJsonAdapter : JsonAdapter<SparseLongArray>() {
        override fun toJson(writer: JsonWriter, value: SparseLongArray?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            val size = value.size()
            for (i in 0 until size) {
                writer.name(value.keyAt(i).toString())
                writer.value(value.valueAt(i))
            }
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): SparseLongArray? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val result = SparseLongArray()
            reader.withObject {
                val key = nextName().toInt()
                // nextLong accepts any whole number that fits in a Long, so values written by
                // toJson read back unchanged.
                val value = nextLong()
                result.put(key, value)
            }
            return result
        }
    }

    private object SparseBooleanArrayJsonAdapter : JsonAdapter<SparseBooleanArray>() {
        override fun toJson(writer: JsonWriter, value: SparseBooleanArray?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            val size = value.size()
            for (i in 0 until size) {
                writer.name(value.keyAt(i).toString())
                writer.value(value.valueAt(i))
            }
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): SparseBooleanArray? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val result = SparseBooleanArray()
            reader.withObject {
                val key = nextName().toInt()
                // Only JSON true or false is accepted here; a quoted "true" or a number fails in
                // nextBoolean.
                val value = nextBoolean()
                result.put(key, value)
            }
            return result
        }
    }

    private class LongSparseArrayJsonAdapter<T>(
        private val mDelegate: JsonAdapter<T>
    ) : JsonAdapter<LongSparseArray<T>>() {
        override fun toJson(writer: JsonWriter, value: LongSparseArray<T>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            val size = value.size()
            for (i in 0 until size) {
                writer.name(value.keyAt(i).toString())
                mDelegate.toJson(writer, value.valueAt(i))
            }
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): LongSparseArray<T>? {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val result = LongSparseArray<T>()
            reader.withObject {
                // Keys here are Long, so names are parsed with toLong and may go past the Int
                // range, such as "4294967296".
                val key = nextName().toLong()
                val value = mDelegate.fromJson(reader)
                result.put(key, value)
            }
            return result
        }
    }
}

/** Reads one JSON object, running the block once per name/value pair. */
internal inline fun JsonReader.withObject(block: JsonReader.() -> Unit) {
    beginObject()
    // The block must consume exactly one name and its value on each pass. If it leaves the value
    // unread, the next hasNext or nextName call sees that value instead of a name and reading
    // fails.
    while (hasNext()) block()
    endObject()
}
