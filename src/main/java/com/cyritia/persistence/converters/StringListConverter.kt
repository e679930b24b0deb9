package com.cyritia.persistence.converters

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromList(value: List<String>): String {
        // Elements containing a comma split into extra items on read, so the round trip is lossy;
        // an empty list is stored as "".
        return value.joinToString(separator = ",")
    }

    @TypeConverter
    fun toList(value: String): List<String> {
        // An empty string yields a one-item list holding "", never an empty list.
        return value.split(",")
    }
}
