package com.selriren.nivbible.audiobible.view

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.FileNotFoundException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// A filter the image editor offers, with its preview
data class ImageFilter(
    val name: String,
    val filterPreview: Bitmap
)

// The filters of the image editor, by name: each a colour matrix
private val filterMatrices = linkedMapOf(
    "Normal" to ColorMatrix(),
    "Grayscale" to ColorMatrix().apply { setSaturation(0f) },
    "Sepia" to ColorMatrix().apply {
        // Sepia first drops all colour, then scales green and blue down. A grey of 200 becomes
        // (200, 190, 164).
        setSaturation(0f)
        postConcat(ColorMatrix().apply { setScale(1f, 0.95f, 0.82f, 1f) })
    },
    "Invert" to ColorMatrix(floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
)

// The bitmap with the filter of that name
fun applyFilter(image: Bitmap, name: String): Bitmap {
    // The output is always a new ARGB_8888 bitmap of the same size. An unknown name makes getValue
    // throw.
    val result = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
    Canvas(result).drawBitmap(image, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(filterMatrices.getValue(name)) })
    return result
}

// The pictures of the image editor: read from the network, the device or a file, filtered, and saved as files
// that the share sheet can hand on
class EditImageRepositoryImpl(private val context: Context) : EditImageRepository {
    override suspend fun prepareImagePreview(imageUri: Uri): Bitmap = withContext(Dispatchers.IO) {
        // http and https addresses are read over the network; any other scheme goes through the
        // content resolver. The work runs on IO.
        val stream = if (imageUri.scheme == "http" || imageUri.scheme == "https") URL(imageUri.toString()).openStream()
        else context.contentResolver.openInputStream(imageUri)
        // A stream that can't be opened, or data that doesn't decode, both end in
        // FileNotFoundException.
        stream?.use { BitmapFactory.decodeStream(it) } ?: throw FileNotFoundException(imageUri.toString())
    }

    override suspend fun saveFilteredImage(filteredBitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
        // Files go under filesDir/images, which is created if it is missing. The millisecond stamp
        // gives each save its own file.
        val file = File(File(context.filesDir, "images").apply { mkdirs() }, "verse_${System.currentTimeMillis()}.png")
        file.outputStream().use { filteredBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the file provider declared for this package, and that provider
        // must cover this folder, or getUriForFile throws.
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /**
     * Decoding and filtering use CPU, so this runs on Default. The list order follows
     * filterMatrices: Normal, Grayscale, Sepia, Invert.
     */
    override suspend fun getImagesFilters(image: Bitmap): List<ImageFilter> = withContext(Dispatchers.Default) {
        filterMatrices.keys.map { ImageFilter(it, applyFilter(image, it)) }
    }
}

// The state of the verse image editor: the picture, its filters, the filtered picture and where it was saved
class EditImageViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: EditImageRepository = EditImageRepositoryImpl(application)
    var preview by mutableStateOf<Bitmap?>(null)
        private set
    var filters by mutableStateOf<List<ImageFilter>>(emptyList())
        private set
    var filtered by mutableStateOf<Bitmap?>(null)
    var saved by mutableStateOf<Uri?>(null)
        private set

    /**
     * A new picture resets everything derived from the previous one, including where it was saved.
     */
    fun prepareImagePreview(imageUri: Uri) {
        viewModelScope.launch {
            // a picture that cannot be read leaves none, not the last one
            val image = runCatching { repository.prepareImagePreview(imageUri) }.getOrNull()
            preview = image
            filtered = image
            // The filter list is replaced only after every preview is built; until then the
            // previous list stays.
            filters = image?.let { repository.getImagesFilters(it) }.orEmpty()
            saved = null
        }
    }

    fun saveFilteredImage(image: Bitmap) {
        // saved stays null until the file is written. Each call writes a new file.
        viewModelScope.launch { saved = repository.saveFilteredImage(image) }
    }
}
