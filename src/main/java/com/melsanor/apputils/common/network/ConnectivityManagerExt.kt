/*
 * Reports whether the active network is connected; no active network counts as disconnected.
 */
package com.melsanor.apputils.common.network

import android.net.ConnectivityManager

val ConnectivityManager.isConnected: Boolean get() =
		activeNetworkInfo?.isConnected ?: false
