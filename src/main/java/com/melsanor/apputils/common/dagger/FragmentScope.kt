package com.melsanor.apputils.common.dagger

import javax.inject.Scope

/**
 * Scope of objects that live as long as one fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
