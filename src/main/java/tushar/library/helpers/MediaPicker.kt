package tushar.library.helpers

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

/**
 * Picks images from the camera or the gallery for a screen. The screen owns the launchers; their
 * results go to the screen's callback, which hands them to [resultCallback]. [onCamera] and
 * [onGallery] run when the user picks an option in the picker dialog (MediaOptionClickListener).
 */
class MediaPicker(
    val activity: FragmentActivity,
    val galleryLauncher: ActivityResultLauncher<String>,
    val cameraLauncher: ActivityResultLauncher<Uri>,
    val onCamera: (Any?) -> Unit,
    val onGallery: (Any?) -> Unit
) {
    /** Receives the picked images as a List<Uri>, or null when nothing was taken. */
    @JvmField var resultCallback: Any? = null

    /** Where the camera writes the photo it takes; read back when the camera reports success. */
    @JvmField var capturedImageUri: Uri? = null

    /** Opens the camera on a new image entry of the media store. */
    fun launchCamera() {
        // insert may return null; in that case the camera is not opened and nothing reports back
        // from here.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        // Assigned even when null, so a failed insert clears the uri of an earlier photo instead
        // of leaving it in place.
        capturedImageUri = uri
        if (uri != null) {
            cameraLauncher.launch(uri)
        }
    }
}
