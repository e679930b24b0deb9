// Stand-in for firebase-analytics-ktx, which no registry serves: the two members the app calls, handing on to
// FirebaseAnalytics.logEvent(String, Bundle) of the served firebase-analytics, which keeps no record a test can read
// under Robolectric: loggedEvents holds each event handed on.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Collections

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * This takes only String values, where firebase-analytics-ktx also has overloads for Long,
     * Double and Bundle.
     */
    fun param(key: String, value: String) = bundle.putString(key, value)
}

val loggedEvents: MutableList<Pair<String, Bundle>> = Collections.synchronizedList(mutableListOf())

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    ParametersBuilder().apply(block).bundle.let { loggedEvents.add(name to Bundle(it)); logEvent(name, it) }
