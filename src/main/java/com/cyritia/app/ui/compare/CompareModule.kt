/*
 * Dagger bindings, so that asking for one of the three model interfaces injects the matching
 * compare view model class.
 */
package com.cyritia.app.ui.compare

import dagger.Binds
import dagger.Module

@Module
abstract class CompareModule {
    @Binds abstract fun bindCompareModel(model: CompareViewModel): CompareModel
    @Binds abstract fun bindCompareGeometryResultModel(model: CompareGeometryResultViewModel): CompareGeometryResultModel
    @Binds abstract fun bindCompareGradeResultModel(model: CompareGradeResultViewModel): CompareGradeResultModel
}
