/*
 * Makes Dagger supply SearchViewModel wherever a SearchModel is asked for.
 */
package com.cyritia.app.ui.product.search

import dagger.Binds
import dagger.Module

@Module
abstract class SearchModule {
    @Binds
    abstract fun bindSearchModel(searchViewModel: SearchViewModel): SearchModel
}
