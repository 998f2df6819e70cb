/*
 * Declares suspending image-editing operations: loading a preview bitmap from a Uri, saving a
 * filtered bitmap, and listing filters for a bitmap.
 */
package com.selriren.nivbible.audiobible.view

import android.graphics.Bitmap
import android.net.Uri

import java.io.FileNotFoundException

interface EditImageRepository {

    /**
     * Callers must be ready for FileNotFoundException when the Uri cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    suspend fun prepareImagePreview(imageUri: Uri): Bitmap

    suspend fun saveFilteredImage(filteredBitmap: Bitmap): Uri?

    suspend fun getImagesFilters(image: Bitmap): List<ImageFilter>
}
