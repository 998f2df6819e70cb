package com.selriren.nivbible.audiobible.viewModel.Apiviewmodel_viewmodel

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel

import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.ImageItem
import com.selriren.nivbible.audiobible.model.ImageList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// The pictures of a category, as the Api answers them
class images_viewmodel(application: Application) : AndroidViewModel(application) {
    var images: List<ImageItem> by mutableStateOf(emptyList())
        private set

    // whether the last load failed
    var failed by mutableStateOf(false)
        private set

    // whether the pictures are loaded; cleared to load them again
    private var vars = false

    fun setVars(value: Boolean) {
        vars = value
    }

    // the pictures of the call, loaded once until setVars(false)
    fun load(call: Call<ImageList>?) {
        if (vars) return
        if (call == null) {
            failed = true
            return
        }
        call.enqueue(object : Callback<ImageList> {
            override fun onResponse(call: Call<ImageList>, response: Response<ImageList>) {
                val data = response.body()?.data
                failed = data == null
                images = data.orEmpty()
                vars = data != null
            }

            override fun onFailure(call: Call<ImageList>, t: Throwable) {
                failed = true
            }
        })
    }

    fun getImages(categoryId: String) {
        load(Api.getolybible()?.imagesApi(categoryId))
    }
}
