/*
 * Holds two drawable resource IDs: one for an icon and one for a photo.
 */
package com.cyritia.app.ui.optimize

import androidx.annotation.DrawableRes

data class FailureIconsRes(
    @DrawableRes val iconRes: Int,
    @DrawableRes val photoRes: Int
)
