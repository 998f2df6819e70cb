package com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.selriren.nivbible.audiobible.model.ImageItem

class images_viewmodel(application: Application) : AndroidViewModel(application) {
    var images: List<ImageItem> = emptyList()
    private var vars = false

    fun setVars(value: Boolean) {
        vars = value
    }
}
