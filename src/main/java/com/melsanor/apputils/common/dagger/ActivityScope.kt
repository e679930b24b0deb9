package com.melsanor.apputils.common.dagger

import javax.inject.Scope

/**
 * Scope of objects that live as long as one activity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
