/*
 * Runtime-retained qualifier annotation that tells apart injected bindings sharing a type.
 */
package com.cyritia.app.network.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultApi
