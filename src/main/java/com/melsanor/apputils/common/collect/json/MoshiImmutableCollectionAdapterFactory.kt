/*
 * Gives Moshi JSON adapters for this library's immutable lists, sets, maps and bimaps by reusing
 * the adapter Moshi already has for the matching plain List, Set or Map type. create checks the
 * requested type, asks Moshi for the next adapter for the plain type, and wraps it in an
 * ImmutableCollectionJsonAdapter subclass. Reading goes through that plain adapter and then copies
 * the result into the immutable type. Writing hands the immutable value straight to the plain
 * adapter. Raw immutable classes and unhandled immutable subclasses are rejected with
 * IllegalArgumentException, while any other type gets null, so Moshi tries its other factories.
 */
package com.melsanor.apputils.common.collect.json

import com.melsanor.apputils.common.collect.ImmutableBiMap
import com.melsanor.apputils.common.collect.ImmutableCollection
import com.melsanor.apputils.common.collect.ImmutableList
import com.melsanor.apputils.common.collect.ImmutableMap
import com.melsanor.apputils.common.collect.ImmutableSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Stateless singleton, so one instance can be added to any number of Moshi builders.
 */
object MoshiImmutableCollectionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        var jsonAdapter: JsonAdapter<*>? = null

        // Only a parameterized type carries the element, key and value types needed to build the
        // plain delegate type.
        if (type is ParameterizedType) {
            if (ImmutableList::class.java == type.rawType) {
                val elementType = type.actualTypeArguments[0]
                // For example, ImmutableList<String> becomes List<String>, and its delegate reads
                // ["a","b"] before the result is copied.
                val newType = Types.newParameterizedType(List::class.java, elementType)
                // nextAdapter skips this factory, so the lookup for the plain List type cannot
                // come back here and recurse.
                val delegateAdapter = moshi.nextAdapter<List<Any>>(this, newType, annotations)
                jsonAdapter = object : ImmutableCollectionJsonAdapter<List<Any>, ImmutableList<Any>>(delegateAdapter) {
                    override fun createCollection(t: List<Any>): ImmutableList<Any> {
                        return ImmutableList.copyOf(t)
                    }
                }
            } else if (ImmutableSet::class.java == type.rawType) {
                val elementType = type.actualTypeArguments[0]
                val newType = Types.newParameterizedType(Set::class.java, elementType)
                val delegateAdapter = moshi.nextAdapter<Set<Any>>(this, newType, annotations)
                jsonAdapter = object : ImmutableCollectionJsonAdapter<Set<Any>, ImmutableSet<Any>>(delegateAdapter) {
                    override fun createCollection(t: Set<Any>): ImmutableSet<Any> {
                        return ImmutableSet.copyOf(t)
                    }
                }
            } else if (ImmutableMap::class.java == type.rawType) {
                // Maps take two type arguments: index 0 is the key type and index 1 is the value
                // type.
                val keyType = type.actualTypeArguments[0]
                val valueType = type.actualTypeArguments[1]
                val newType = Types.newParameterizedType(Map::class.java, keyType, valueType)
                val delegateAdapter = moshi.nextAdapter<Map<Any, Any>>(this, newType, annotations)
                jsonAdapter = object : ImmutableCollectionJsonAdapter<Map<Any, Any>, ImmutableMap<Any, Any>>(delegateAdapter) {
                    override fun createCollection(t: Map<Any, Any>): ImmutableMap<Any, Any> {
                        return ImmutableMap.copyOf(t)
                    }
                }
            } else if (ImmutableBiMap::class.java == type.rawType) {
                val keyType = type.actualTypeArguments[0]
                val valueType = type.actualTypeArguments[1]
                // A bimap is read as an ordinary Map, and ImmutableBiMap.copyOf then decides what
                // happens if the JSON repeats a value.
                val newType = Types.newParameterizedType(Map::class.java, keyType, valueType)
                val delegateAdapter = moshi.nextAdapter<Map<Any, Any>>(this, newType, annotations)
                jsonAdapter = object : ImmutableCollectionJsonAdapter<Map<Any, Any>, ImmutableBiMap<Any, Any>>(delegateAdapter) {
                    override fun createCollection(t: Map<Any, Any>): ImmutableBiMap<Any, Any> {
                        return ImmutableBiMap.copyOf(t)
                    }
                }
            }
        } else if (type === ImmutableList::class.java || type === ImmutableSet::class.java || type === ImmutableMap::class.java || type === ImmutableBiMap::class.java) {
            throw IllegalArgumentException("Received raw type of $type instead of parameterized type. " +
                    "Don't use raw collections or wildcard types, and always use " +
                    "Moshi's Types.newParameterizedType instead of a Class instance")
        } else {
            // Catches other subtypes of ImmutableCollection or ImmutableMap that reach here
            // unparameterized and fails for them. Unrelated types pass the check and return null.
            val rawType = Types.getRawType(type)
            require(!(ImmutableCollection::class.java.isAssignableFrom(rawType) || ImmutableMap::class.java.isAssignableFrom(rawType))) { "Unknown immutable type $type" }
        }

        // Null for any parameterized type whose raw type is none of the four handled classes.
        return jsonAdapter
    }

    // Reads through the mutable collection adapter and wraps the result in an immutable copy.
    abstract class ImmutableCollectionJsonAdapter<T, R : T?>(private val delegate: JsonAdapter<T>) : JsonAdapter<R>() {

        /**
         * A null from the delegate stays null and is never wrapped, so createCollection only ever
         * gets a non-null value.
         */
        override fun fromJson(jsonReader: JsonReader): R? {
            val collection = delegate.fromJson(jsonReader)
            return if (collection != null) createCollection(collection) else null
        }

        override fun toJson(writer: JsonWriter, value: R?) {
            // Because R is bounded by T?, the immutable value can be passed to the plain delegate
            // without conversion, so the JSON output matches a plain collection.
            delegate.toJson(writer, value)
        }

        /**
         * Subclasses make the immutable copy here, and it is called only after a successful,
         * non-null read.
         */
        protected abstract fun createCollection(t: T): R
    }
}
