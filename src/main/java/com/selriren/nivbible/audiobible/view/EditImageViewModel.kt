package com.selriren.nivbible.audiobible.view

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel

// The state of the verse image editor
class EditImageViewModel(application: Application) : AndroidViewModel(application)

// A filter the image editor offers, with its preview
data class ImageFilter(
    val name: String,
    val filterPreview: Bitmap
)
