/*
 * Builds the app-wide dependency component, injects the application into it, and starts analytics
 * once the application is created.
 */
package com.cyritia.app

import android.app.Application
import android.content.Context
import com.cyritia.app.common.dagger.ComponentHolder
import com.cyritia.app.common.dagger.ComponentProvider
import com.cyritia.app.dagger.DaggerSecoComponent
import com.cyritia.app.dagger.SecoComponent

class SecoApplication : Application(), ComponentProvider, ComponentHolder<SecoComponent> {

  override lateinit var component: SecoComponent

  override fun onCreate() {
    super.onCreate()
    component.analytics.start()
  }

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)

    component = DaggerSecoComponent.builder()
        .appContext(this)
        .build()
    component.inject(this)
  }

  override fun <T : Any?> provideComponent(clazz: Class<T>): T {
    // Every requested class is rejected.
    throw IllegalArgumentException("Unknown class $clazz")
  }
}
