// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.core.common.geometry

enum class MeasureUnit { PIXEL, DIP, FRACTION }

enum class Anchor {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
}

data class FloatWithUnit(val value: Float, val unit: MeasureUnit?)

data class PointWithUnit(val x: FloatWithUnit, val y: FloatWithUnit)

data class SizeWithUnit(val width: FloatWithUnit, val height: FloatWithUnit)

data class MarginsWithUnit(val left: FloatWithUnit, val top: FloatWithUnit, val right: FloatWithUnit, val bottom: FloatWithUnit)

data class Point(val x: Float, val y: Float)

data class Size2(val width: Float, val height: Float)

data class Quadrilateral(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
