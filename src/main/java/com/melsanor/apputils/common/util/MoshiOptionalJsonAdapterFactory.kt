package com.melsanor.apputils.common.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Adapter factory to serialize [Optional] values with Moshi.
 *
 * This treats `null` as [Optional.empty] and any other value as a present [Optional].
 */
object MoshiOptionalJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        return when (rawType) {
            Optional::class.java -> {
                // A raw Optional carries no value type, so there is no adapter to delegate to.
                if (type !is ParameterizedType) {
                    throw IllegalArgumentException("Received raw type of Optional instead of parameterized type. Don't use raw Optional, wildcard types, or Moshi methods that don't take a type")
                }

                // Wildcard arguments such as Optional<out T> are resolved to their upper bound
                val valueType = type.actualTypeArguments[0].let { if (it is WildcardType) it.upperBounds[0] else it }
                // Requesting the adapter here lets Moshi fail at creation time if the value type
                // cannot be serialized.
                val adapter: JsonAdapter<Any> = moshi.adapter(valueType)

                MoshiOptionalJsonAdapter(adapter)
            }
            else -> null
        }
    }

    private class MoshiOptionalJsonAdapter<T : Any>(
        private val adapter: JsonAdapter<T>,
    ) : JsonAdapter<Optional<T>>() {
        /**
         * A JSON null read by the value adapter becomes an empty Optional, so this never returns
         * null itself.
         */
        override fun fromJson(reader: JsonReader): Optional<T>? = adapter.fromJson(reader)?.let { Optional(it) } ?: Optional.empty()
        /**
         * An empty or null Optional is written as the value adapter's output for null.
         */
        override fun toJson(writer: JsonWriter, value: Optional<T>?) = adapter.toJson(writer, value?.value)
    }
}
