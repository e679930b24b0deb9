// Stand-in for the barcode SDK com.belritra.datacapture (a camera device): only what the app and the SDK files call.
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay.Augmentation.Companion.toPixels
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/** Keeps one augmentation (a view in a container) per tracked barcode and tells the subclass of each change. */
abstract class TrackedBarcodeAugmenter(private val host: Host) {

    interface Host {
        fun post(action: () -> Unit)

        fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral
    }

    interface Factory {
        fun create(host: Host): TrackedBarcodeAugmenter
    }

    private val augmentations = mutableMapOf<Int, Augmentation>()

    fun host() = host

    fun augmentations(): Map<Int, Augmentation> = augmentations

    open fun setViewForTrackedBarcode(trackedBarcode: TrackedBarcode, view: View?) {
        val id = trackedBarcode.identifier
        val augmentation = augmentations[id]
        when {
            view == null -> augmentations.remove(id)?.let { it.clearView(null); onAugmentationRemoved(it) }
            augmentation == null -> Augmentation(trackedBarcode, container(view), PointWithUnit(ZERO, ZERO), Anchor.CENTER)
                .also { augmentations[id] = it; onAugmentationAdded(it) }
            else -> {
                augmentation.trackedBarcode = trackedBarcode
                augmentation.container = container(view)
                onAugmentationUpdated(augmentation)
            }
        }
    }

    private fun container(view: View) = FrameLayout(view.context).apply {
        visibility = View.INVISIBLE
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)
    }

    abstract fun onAugmentationAdded(augmentation: Augmentation)

    abstract fun onAugmentationUpdated(augmentation: Augmentation)

    abstract fun onAugmentationRemoved(augmentation: Augmentation)

    abstract fun onTransformationChanged(transformation: ViewTransformation)

    private companion object {
        val ZERO = FloatWithUnit(0f, MeasureUnit.PIXEL)
    }
}

/** Scales, then shifts view coordinates. */
class ViewTransformation(private val scale: Float, private val dx: Float, private val dy: Float) {

    fun transform(quadrilateral: Quadrilateral) = with(quadrilateral) {
        Quadrilateral(map(topLeft), map(topRight), map(bottomRight), map(bottomLeft))
    }

    private fun map(point: Point) = Point(point.x * scale + dx, point.y * scale + dy)

    companion object {
        @JvmStatic
        fun identity() = ViewTransformation(1f, 0f, 0f)
    }
}

/** The container's size in pixels; none gives zero. */
fun viewSize(container: ViewGroup?) = Size2(container?.width?.toFloat() ?: 0f, container?.height?.toFloat() ?: 0f)

/** Shifts a point by an offset whose fractions are of the given view size. */
fun applyOffset(point: Point, offset: PointWithUnit, viewSize: Size2): Point {
    val dipScale = Resources.getSystem().displayMetrics.density
    return Point(
        point.x + offset.x.toPixels(viewSize.width, dipScale),
        point.y + offset.y.toPixels(viewSize.height, dipScale)
    )
}
