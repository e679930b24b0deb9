package com.melsanor.apputils.common.ui

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import com.melsanor.apputils.common.util.angle
import com.melsanor.apputils.common.util.distance
import com.melsanor.apputils.common.util.distanceX
import com.melsanor.apputils.common.util.distanceY
import com.melsanor.apputils.common.util.focalX
import com.melsanor.apputils.common.util.focalY
import kotlin.math.abs
import kotlin.ranges.coerceIn
import timber.log.Timber

/**
 * This class tracks the information for a specific pointer which has gone down.
 *
 * While it extends [PointF] in order to make it [Parcelable], it's often used as a normal [PointF] to represent the
 * *current* position of the pointer.
 */
class PointerInfo() : PointF() {
    /**
     * The pointer ID of the active pointer, or [INVALID_POINTER] if no pointer is active.
     */
    var pointerId: Int = INVALID_POINTER
    /**
     * Only pointerId decides activity; reset() leaves the positions in place.
     */
    val isActive: Boolean get() = pointerId != INVALID_POINTER

    /**
     * The initial location of the pointer.
     */
    val initial = PointF(0f, 0f)
    /**
     * Totals are measured from initial to the current position, so subtractSlop and resetInitial
     * change them.
     */
    val totalDistanceMovedX: Float get() = initial.distanceX(this)
    val totalDistanceMovedY: Float get() = initial.distanceY(this)
    val totalDistanceMoved: Float get() = initial.distance(this)

    /**
     * The previous location of the pointer.
     */
    val previous = PointF(0f, 0f)
    /**
     * Deltas cover the movement since the last ACTION_MOVE that was handled.
     */
    val deltaX: Float get() = previous.distanceX(this)
    val deltaY: Float get() = previous.distanceY(this)
    val delta: Float get() = previous.distance(this)

    fun reset() {
        pointerId = INVALID_POINTER
    }

    /**
     * Resets [initial] to the *current* position. Mostly useful after releasing the primary pointer while the
     * secondary pointer is still on the screen, in order to start tracking movement as if the primary pointer went
     * down there.
     */
    fun resetInitial() {
        initial.set(x, y)
    }

    /**
     * Subtracts the touch slop from [initial].
     */
    fun subtractSlop(slop: Float) {
        // Splits the slop across the axes in proportion to the movement. For example, a move of
        // (3, 4) has length 5, so a slop of 10 gives slopX 6 and slopY 8.
        subtractSlop(
            slopX = slop * abs(totalDistanceMovedX / totalDistanceMoved),
            slopY = slop * abs(totalDistanceMovedY / totalDistanceMoved)
        )
    }

    fun subtractSlop(slopX: Float, slopY: Float) {
        // Moves initial toward the current position by at most the slop on each axis. With a
        // movement of 3 and slopX 6, the X total becomes 0.
        initial.x += totalDistanceMovedX.coerceIn(-slopX, slopX)
        initial.y += totalDistanceMovedY.coerceIn(-slopY, slopY)
    }

    /**
     * Updates this [PointerInfo] object with data from [ev] and returns `true` if any data relevant to this specific
     * pointer was changed, or `false` if it wasn't.
     *
     * If no pointer is active and a pointer goes down, it becomes active instead.
     * A pointer stays active until it goes up or the gesture is cancelled.
     */
    fun update(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            ACTION_DOWN,
            ACTION_POINTER_DOWN -> {
                val index = when (ev.actionMasked) {
                    // ACTION_DOWN always refers to the first pointer, so its index is 0; for
                    // ACTION_POINTER_DOWN the index comes from the event.
                    ACTION_DOWN -> 0
                    else -> ev.actionIndex
                }

                val id = ev.getPointerId(index)
                // Only the first pointer to go down is tracked. A down with the same ID restarts
                // tracking from the new position.
                if (pointerId != INVALID_POINTER && id != pointerId) {
                    // Another pointer is already active.
                    false
                } else {
                    pointerId = id
                    set(ev.getX(index), ev.getY(index))
                    // Initial and previous both start at the down position, so the totals and
                    // deltas begin at zero.
                    initial.set(this)
                    previous.set(this)
                    true
                }
            }
            ACTION_MOVE -> {
                when {
                    !isActive -> false
                    else -> {
                        // Pointer indices can change between events, so the index is looked up
                        // again from the ID each time.
                        val index = ev.findPointerIndex(pointerId)
                        when (index) {
                            -1 -> {
                                reset()
                                Timber.e("Failed to find pointer with ID $pointerId")
                                false
                            }
                            else -> {
                                // previous must be saved before the current position is
                                // overwritten, otherwise the delta would always be zero.
                                previous.set(this)
                                set(ev.getX(index), ev.getY(index))
                                true
                            }
                        }
                    }
                }
            }
            // If the gesture ended or was cancelled, this will be unset.
            ACTION_UP,
            ACTION_CANCEL -> {
                // Returns whether a tracked pointer was released, read before reset() clears it.
                val ret = isActive
                reset()
                ret
            }
            ACTION_POINTER_UP -> {
                when {
                    !isActive -> false
                    else -> {
                        val index = ev.findPointerIndex(pointerId)
                        when (index) {
                            -1 -> {
                                reset()
                                Timber.e("Failed to find pointer with ID $pointerId")
                                false
                            }
                            else -> when (ev.actionIndex) {
                                // actionIndex is the pointer that went up. Only when it is the
                                // tracked one does tracking end; other pointers going up report no
                                // change.
                                index -> {
                                    reset()
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                }
            }
            else -> false
        }
    }

    fun initialDistanceX(other: PointerInfo) = initial.distanceX(other.initial)
    fun initialDistanceY(other: PointerInfo) = initial.distanceY(other.initial)
    fun initialDistance(other: PointerInfo) = initial.distance(other.initial)
    fun initialAngle(other: PointerInfo) = initial.angle(other.initial)
    fun initialFocalX(other: PointerInfo) = initial.focalX(other.initial)
    fun initialFocalY(other: PointerInfo) = initial.focalY(other.initial)
    fun previousDistanceX(other: PointerInfo) = previous.distanceX(other.previous)
    fun previousDistanceY(other: PointerInfo) = previous.distanceY(other.previous)
    fun previousDistance(other: PointerInfo) = previous.distance(other.previous)
    fun previousAngle(other: PointerInfo) = previous.angle(other.previous)
    fun previousFocalX(other: PointerInfo) = previous.focalX(other.previous)
    fun previousFocalY(other: PointerInfo) = previous.focalY(other.previous)

    // -------------------------------------------------------------------------
    // Parcelable
    // -------------------------------------------------------------------------
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes after the PointF coordinates in the same order that readFromParcel reads them;
        // both methods must change together.
        super.writeToParcel(out, flags)
        with(out) {
            writeInt(pointerId)
            writeParcelable(initial, flags)
            writeParcelable(previous, flags)
        }
    }

    override fun readFromParcel(parcel: Parcel) {
        super.readFromParcel(parcel)
        with(parcel) {
            pointerId = readInt()
            initial.set(readParcelable<PointF>(javaClass.classLoader))
            previous.set(readParcelable<PointF>(javaClass.classLoader))
        }
    }

    companion object {
        private const val INVALID_POINTER = -1

        @JvmField
        val CREATOR: Parcelable.Creator<PointerInfo> = object : Parcelable.Creator<PointerInfo> {
            // Restores state by reading into a fresh instance, which relies on readFromParcel
            // matching writeToParcel.
            override fun createFromParcel(source: Parcel) = PointerInfo().also { it.readFromParcel(source) }
            override fun newArray(size: Int) = arrayOfNulls<PointerInfo>(size)
        }
    }
}
