@file:JvmName("Matrices")

package com.melsanor.apputils.common.ui

import android.graphics.Matrix
import android.graphics.Matrix.MSCALE_X
import android.graphics.Matrix.MSCALE_Y
import android.graphics.Matrix.MTRANS_X
import android.graphics.Matrix.MTRANS_Y
import com.melsanor.apputils.common.util.threadLocal

/**
 * An extension property to access the X scale of a [Matrix].
 */
val Matrix.scaleX: Float
    get() = tmpValues.also(::getValues)[MSCALE_X]

/**
 * An extension property to access the Y scale of a [Matrix].
 */
val Matrix.scaleY: Float
    get() = tmpValues.also(::getValues)[MSCALE_Y]

/**
 * An extension property to access the X translation of a [Matrix].
 */
val Matrix.translationX: Float
    get() = tmpValues.also(::getValues)[MTRANS_X]

/**
 * An extension property to access the Y translation of a [Matrix].
 */
val Matrix.translationY: Float
    get() = tmpValues.also(::getValues)[MTRANS_Y]

/**
 * A per-thread array for grabbing the matrix values when needed, reused to avoid allocating a new array on each
 * access.
 */
private val tmpValues by threadLocal { FloatArray(9) }
