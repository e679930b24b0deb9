/*
 * Three fixed zoom levels, with ordinals in declaration order.
 */
package com.cyritia.app.data

enum class ZoomLevel { X1, X2, X4 }
