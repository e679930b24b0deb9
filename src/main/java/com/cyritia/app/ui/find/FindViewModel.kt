/*
 * Loads the first level of the product tree once, when the view model is created, and publishes it
 * through a shared flow. It also passes network availability straight through from
 * NetworkPreferences. A repository error becomes an empty list and is not otherwise surfaced.
 */
package com.cyritia.app.ui.find

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanor.apputils.common.dagger.FragmentScope
import com.cyritia.app.common.extensions.mutableSharedFlowReplay
import com.cyritia.app.common.preferences.NetworkPreferences
import com.cyritia.app.common.utils.Resource
import com.cyritia.repository.SecoRepository
import com.cyritia.repository.data.ProductTreeNode
import com.cyritia.repository.extensions.toProductTreeNode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@FragmentScope
class FindViewModel @Inject constructor(
    private val networkPreferences: NetworkPreferences,
    private val secoRepository: SecoRepository
) : ViewModel(), FindModel {
    /**
     * The getter runs on every access and returns whatever LiveData the preferences hold at that
     * time.
     */
    override val hasNetwork: LiveData<Boolean>
        get() = networkPreferences.hasNetwork

    private val _firstLevelProductTree = mutableSharedFlowReplay<List<ProductTreeNode>>()
    /**
     * Typed as SharedFlow so that only this class can emit.
     */
    override val firstLevelProductTree: SharedFlow<List<ProductTreeNode>> = _firstLevelProductTree

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // ends.
        viewModelScope.launch {
            // Used as an expression, this when must be exhaustive, so Success and Error are the
            // only Resource cases here. Error maps to an empty list.
            _firstLevelProductTree.emit(
                when (val tree = secoRepository.getFirstLevelProductTree()) {
                    is Resource.Success -> tree.data.toProductTreeNode()
                    is Resource.Error -> listOf()
                }
            )
        }
    }
}
