package com.melsanor.apputils.common.util

/** Marks library API that may still change. */
@MustBeDocumented
annotation class ExperimentalApi
