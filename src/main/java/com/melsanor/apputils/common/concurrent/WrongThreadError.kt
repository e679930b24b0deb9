/*
 * Thrown when code runs on the wrong thread. It is unchecked, so callers need not declare it.
 */
package com.melsanor.apputils.common.concurrent

class WrongThreadError(message: String) : RuntimeException(message)
