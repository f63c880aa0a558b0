// Stand-in for the CanHub Android Image Cropper (com.canhub.cropper), which Maven Central does not
// serve: only the contract, its options and results that the app uses. The contract lets the user
// pick a photo (gallery, or a camera shot) and returns it cropped to the options' aspect ratio
// (the centre of the image) as a JPEG file in the cache directory.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

/** The crop settings the app passes: a fixed aspect ratio of [aspectRatioX]:[aspectRatioY]. */
class CropImageOptions(
    val fixAspectRatio: Boolean = false,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
)

/** What to crop: [uri], or a photo the user picks when null. */
class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions)

open class CropImageView {
    /** The crop's outcome: the cropped image's [uriContent], or the [error]. */
    open class CropResult(val originalUri: Uri?, val uriContent: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }
}

object CropImage {
    /** The user left without a photo. */
    object CancelledResult : CropImageView.CropResult(null, null, Exception("cropping has been cancelled by the user"))
}

/** Picks a photo (or takes [CropImageContractOptions.uri]) and crops it; see the file's top. */
class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {
    private var context: Context? = null
    private var options: CropImageContractOptions? = null

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent {
        this.context = context.applicationContext
        options = input
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // With a uri this opens a viewer, and the crop runs in parseResult; CanHub's contract
        // opens its own crop screen instead.
        if (input.uri != null) return Intent(Intent.ACTION_VIEW, input.uri)
        return Intent.createChooser(gallery, null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        val context = context ?: return CropImage.CancelledResult
        val input = options ?: return CropImage.CancelledResult
        if (resultCode != Activity.RESULT_OK) return CropImage.CancelledResult
        val picked = input.uri ?: intent?.data
        return try {
            val bitmap = when {
                picked != null -> context.contentResolver.openInputStream(picked).use { BitmapFactory.decodeStream(it) }
                else -> @Suppress("DEPRECATION") (intent?.extras?.get("data") as? Bitmap)
            } ?: return CropImage.CancelledResult
            val cropped = crop(bitmap, input.cropImageOptions)
            val file = File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            CropImageView.CropResult(picked, Uri.fromFile(file), null)
        } catch (e: Exception) {
            CropImageView.CropResult(picked, null, e)
        }
    }

    /** The largest centred part of [bitmap] with the options' aspect ratio. */
    private fun crop(bitmap: Bitmap, options: CropImageOptions): Bitmap {
        // The whole image is returned uncropped; CanHub lets the user choose the area.
        if (!options.fixAspectRatio) return bitmap
        val ratio = options.aspectRatioX.toFloat() / options.aspectRatioY
        val width = minOf(bitmap.width, (bitmap.height * ratio).toInt())
        val height = minOf(bitmap.height, (width / ratio).toInt())
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
