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
        // An empty string is the stored form of an empty list.
        return if (value.isEmpty()) emptyList() else value.split(",")
    }
}
