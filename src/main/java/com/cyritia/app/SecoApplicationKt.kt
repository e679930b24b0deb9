/*
 * Gives any Context access to the application's dependency component.
 */
@file:JvmName("SecoApplicationKt")

package com.cyritia.app

import android.content.Context
import com.cyritia.app.dagger.SecoComponent

val Context.appComponent: SecoComponent
  get() = (applicationContext as SecoApplication).component
