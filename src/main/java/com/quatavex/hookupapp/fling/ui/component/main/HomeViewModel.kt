package com.quatavex.hookupapp.fling.ui.component.main

import app.event.UserRemoteDataSource
import app.location.LocationViewModel

/**
 * The main screen's Hilt-keyed view model (HomeViewModelFactory builds it). It carries only the
 * members the injector sets through LocationViewModel.
 */
class HomeViewModel(private val dataRepository: UserRemoteDataSource) : LocationViewModel()
