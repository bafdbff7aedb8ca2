/*
 * Builds a fixed list of five sort options for the search screen and publishes it through
 * LiveData. Each option pairs a numeric id with a label read from the app's string resources and a
 * boolean flag. The list is built once when the view model is created, and calling loadSortTypes
 * again rebuilds it.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import androidx.lifecycle.MediatorLiveData
import event.Resource
import app.location.LocationViewModel
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.SortTypeBean

class SearchSortViewModel : LocationViewModel() {
    private val sortTypes = MediatorLiveData<Resource<List<SortTypeBean>>>()

    init {
        loadSortTypes()
    }

    /**
     * This reads through the global App.app rather than an injected context, so App.app must be
     * set before this view model is constructed.
     */
    private fun getString(strRes: Int): String = App.app.resources.getString(strRes)

    fun loadSortTypes() {
        sortTypes.value = Resource.Loading()
        sortTypes.value = Resource.Success(
                listOf(
                        SortTypeBean(0, getString(R.string.sort_type_best_match), false),
                        SortTypeBean(1, getString(R.string.sort_type_most_active), true),
                        SortTypeBean(2, getString(R.string.sort_type_newest), true),
                        SortTypeBean(3, getString(R.string.sort_type_photo_counts), true),
                        SortTypeBean(4, getString(R.string.sort_type_distance), true)
                )
        )
    }
}
