/*
 * Base64-encodes a ByteString's bytes using Android's Base64 and the given flags.
 */
@file:JvmName("ByteStrings")

package com.melsanor.apputils.common.util

import android.util.Base64

import okio.ByteString

@Suppress("ktlint:standard:function-naming")
fun ByteString.base64(flags: Int): String = Base64.encodeToString(toByteArray(), flags)
