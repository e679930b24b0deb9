/*
 * Keeps each augmentation's container view over its tracked barcode and moves it there with spring
 * animation. The target point is built in steps: take the barcode's predicted frame location, map
 * it to view coordinates through the host, apply the current view transformation, reduce it to the
 * augmentation's anchor point and shift it by the offset. Each augmentation gets one
 * PointAnimator, kept in a map and created on its first update, so it starts at the current
 * target. The animator is dropped when the augmentation is removed or its view is replaced.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

class BarcodeViewAugmenter(
    host: TrackedBarcodeAugmenter.Host
) : TrackedBarcodeAugmenter(host) {

    class AugmenterFactory : Factory {

        override fun create(host: TrackedBarcodeAugmenter.Host): TrackedBarcodeAugmenter {
            return BarcodeViewAugmenter(host)
        }
    }

    /**
     * An entry is added in updateAugmentation and removed on view replacement or augmentation
     * removal.
     */
    private val animations = mutableMapOf<Augmentation, PointAnimator>()

    override fun setViewForTrackedBarcode(trackedBarcode: TrackedBarcode, view: View?) {
        super.setViewForTrackedBarcode(trackedBarcode, view)
        // Dropping the animator, which holds the old view, makes the next update build a new one
        // from the current container.
        augmentations()[trackedBarcode.identifier]
            ?.let { augmentation -> animations.remove(augmentation) }
    }

    override fun onAugmentationAdded(augmentation: Augmentation) {
        // Deferred through the host's post, so showing the view and placing it first happen after
        // this callback returns.
        host().post {
            augmentation.container?.let {
                it.visibility = View.VISIBLE
            }
            // The animator is created here from the identity transformation.
            augmentation.updateAugmentation(ViewTransformation.identity())
        }
    }

    /**
     * Uses the identity transformation, not the last one given to onTransformationChanged.
     */
    override fun onAugmentationUpdated(augmentation: Augmentation) {
        augmentation.updateAugmentation(ViewTransformation.identity())
    }

    override fun onAugmentationRemoved(augmentation: Augmentation) {
        animations.remove(augmentation)
    }

    override fun onTransformationChanged(transformation: ViewTransformation) {
        for (augmentation in augmentations().values) {
            augmentation.updateAugmentation(transformation)
        }
    }

    private fun Augmentation.updateAugmentation(transformation: ViewTransformation) {
        // Augmentations without a container are skipped and get no animator.
        val virtualView = container ?: return
        // On first use the animator is created at the same point animateTo then targets, so the
        // view starts where it belongs. Later calls spring from the current position.
        animations.getOrPut(this) {
            createAnimator(virtualView, transformation)
        }.animateTo(computeAnchorPoint(transformation))
    }

    private fun Augmentation.createAnimator(
        virtualView: ViewGroup,
        transformation: ViewTransformation
    ): PointAnimator {
        val center = computeAnchorPoint(transformation)
        return PointAnimator(virtualView, center)
    }

    private fun Augmentation.computeAnchorPoint(transformation: ViewTransformation): Point {
        val anchorPoint = trackedBarcode
            .getTransformedLocation(transformation)
            .getAnchorPoint(anchor)
        return applyOffset(anchorPoint, offset, viewSize(container))
    }

    private fun TrackedBarcode.getTransformedLocation(transformation: ViewTransformation): Quadrilateral {
        val sourceLocation = _impl().predictedLocationIgnoringLicense
        return transformation.transform(host().mapFrameQuadrilateralToView(sourceLocation))
    }

    /**
     * Corner anchors use one corner and edge anchors average two. For example, TOP_CENTER with
     * topLeft (0,0) and topRight (10,2) gives (5,1).
     */
    private fun Quadrilateral.getAnchorPoint(anchor: Anchor): Point = when (anchor) {
        Anchor.TOP_LEFT -> averagePoint(topLeft)
        Anchor.TOP_CENTER -> averagePoint(topLeft, topRight)
        Anchor.TOP_RIGHT -> averagePoint(topRight)
        Anchor.CENTER_LEFT -> averagePoint(topLeft, bottomLeft)
        Anchor.CENTER -> averagePoint(topRight, topLeft, bottomLeft, bottomRight)
        Anchor.CENTER_RIGHT -> averagePoint(topRight, bottomRight)
        Anchor.BOTTOM_LEFT -> averagePoint(bottomLeft)
        Anchor.BOTTOM_CENTER -> averagePoint(bottomLeft, bottomRight)
        Anchor.BOTTOM_RIGHT -> averagePoint(bottomRight)
    }

    companion object {

        /**
         * Mean of the x and y values. Every caller passes at least one point, so points.size is
         * never zero.
         */
        private fun averagePoint(vararg points: Point) = Point(
            points.fold(0f) { sum, point -> sum + point.x } / points.size,
            points.fold(0f) { sum, point -> sum + point.y } / points.size
        )
    }
}
