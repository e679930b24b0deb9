/*
 * Exposes what the find screen observes: the first level of the product tree and network
 * availability.
 */
package com.cyritia.app.ui.find

import androidx.lifecycle.LiveData
import com.cyritia.repository.data.ProductTreeNode
import kotlinx.coroutines.flow.SharedFlow

interface FindModel {

    val firstLevelProductTree: SharedFlow<List<ProductTreeNode>>

    val hasNetwork: LiveData<Boolean>

}
