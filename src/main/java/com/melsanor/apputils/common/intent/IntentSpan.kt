package com.melsanor.apputils.common.intent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ClickableSpan
import android.view.View
import com.melsanor.apputils.common.BonAppUtilsErrorReporting
import timber.log.Timber

/**
 * A followed clickable link span that launches an activity when clicked.
 *
 * This span makes sure that [android.content.ActivityNotFoundException] don't
 * crash the app, and also reports the problem to the error reporting provided
 * in BonAppUtils.
 */
@Suppress("DEPRECATION")
class IntentSpan(
        private val intent: Intent
) : ClickableSpan(), Parcelable {

    /**
     * The non-null assertion throws if the parcel holds no Intent. This read must mirror what
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
    }

    override fun onClick(widget: View) {
        try {
            // Only ActivityNotFoundException is caught. The failure is logged and reported, and
            // the click otherwise does nothing.
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to start intent")
            BonAppUtilsErrorReporting.reportCaughtThrowable(e)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IntentSpan> =
                object : Parcelable.Creator<IntentSpan> {
                    override fun createFromParcel(source: Parcel): IntentSpan = IntentSpan(source)
                    override fun newArray(size: Int): Array<IntentSpan?> = arrayOfNulls(size)
                }
    }
}
