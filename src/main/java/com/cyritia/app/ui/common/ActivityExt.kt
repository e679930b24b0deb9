package com.cyritia.app.ui.common

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Launch the in-app review flow where the end user can leave an app review and rating
 */
fun Activity.showAppReview() {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    // Any failure in requesting the flow is silently ignored and no review is shown.
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = task.result
            // Only launched after a successful request, since launching needs the ReviewInfo from
            // the result.
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener { _ ->
                // Nothing to do once the flow has finished
            }
        }
    }
}
