/*
 * Screen state; versionStatus stays null until a version check succeeds.
 */
package com.cyritia.app.ui

import com.cyritia.app.network.data.VersionStatus

data class State(val versionStatus: VersionStatus?)
