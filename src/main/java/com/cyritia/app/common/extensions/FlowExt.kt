package com.cyritia.app.common.extensions

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shared flow that replays its latest value to new collectors.
 */
fun <T> mutableSharedFlowReplay(): MutableSharedFlow<T> = MutableSharedFlow(replay = 1)
