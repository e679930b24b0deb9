/*
 * Binds to a service from an intent and hands the typed binder to an optional listener. start
 * binds with auto-create, and stop unbinds and resets the retry count. Both must run on the main
 * thread, as must every read or write of binder. When the system reports the service disconnected
 * while still started, it rebinds up to five times. The count goes back to five on each successful
 * connection.
 */
package com.melsanor.apputils.common.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.melsanor.apputils.common.BonAppUtilsErrorReporting
import com.melsanor.apputils.common.concurrent.ensureMainThread
import timber.log.Timber

class ServiceConnector<T : Binder>(private val context: Context, private val listener: ServiceConnector.IServiceConnectorListener<T>?,
																	 private val intent: Intent) : ServiceConnection {

	constructor(context: Context, listener: ServiceConnector.IServiceConnectorListener<T>?, cls: Class<out Service>) : this(context, listener, Intent(context, cls))

	interface IServiceConnectorListener<T : Binder> {
		fun onServiceConnected(connector: ServiceConnector<T>, binder: T)

		fun onServiceDisconnected(connector: ServiceConnector<T>)
	}

	private var isStopped = true
	private var triesLeft = 5
	private var isBound = false
	var binder: T? = null
		get() {
			ensureMainThread()
			return field
		}
		private set(value) {
			ensureMainThread()
			field = value
		}

	/**
	 * Connected means a binder has been received, not merely that bindService returned true.
	 */
	val isConnected: Boolean get() = binder != null

	private fun connectToService() {
		// Returns early only once a binder has arrived; a bind that is still pending does not
		// count.
		if (isConnected) {
			return
		}
		val connected = context.bindService(intent, this, Context.BIND_AUTO_CREATE)
		if (connected) {
			isBound = true
		} else {
			Timber.w("Could not start service %s", intent.component)
			BonAppUtilsErrorReporting.logErrorState("Could not start service %s", intent.component)
		}
	}

	fun start() {
		ensureMainThread()
		isStopped = false
		connectToService()
	}

	fun stop() {
		ensureMainThread()
		isStopped = true
		// Resetting here gives the next start a full five reconnect attempts.
		triesLeft = 5
		disconnectFromService()
	}

	private fun disconnectFromService() {
		// Unbinds only while a binding is held; if no bind succeeded this is a no-op.
		if (isBound) {
			context.unbindService(this)
			isBound = false
			binder = null
		}
	}

	override fun onServiceConnected(name: ComponentName, service: IBinder) {
		Timber.d("Service %s connected", name)
		@Suppress("UNCHECKED_CAST")
		binder = service as T
		triesLeft = 5
		listener?.onServiceConnected(this, binder!!)
	}

	override fun onServiceDisconnected(name: ComponentName) {
		Timber.d("Service %s disconnected", name)
		// Clearing binder before rebinding matters, because connectToService returns early while
		// isConnected is true.
		binder = null
		listener?.onServiceDisconnected(this)
		// After stop, disconnects still reach the listener but never trigger a rebind.
		if (isStopped) {
			return
		}
		if (triesLeft > 0) {
			triesLeft--
			connectToService()
		} else {
			Timber.w("Gave up trying to connect to service %s", intent.component)
			BonAppUtilsErrorReporting.logErrorState("Gave up trying to connect to service %s", intent.component)
		}
	}

}
