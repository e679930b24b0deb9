/*
 * Resource IDs for one onboarding page: image, title and subtitle.
 */
package com.cyritia.app.ui.onboarding.welcome

data class ViewPagerData(
    val imageRes: Int,
    val titleRes: Int,
    val subtitleRes: Int
)
