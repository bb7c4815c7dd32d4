package tushar.library.helpers

import android.app.Dialog
import android.view.View

/** One option of the media picker dialog: index 0 is the camera, 1 the gallery. */
class MediaOptionClickListener(
    private val picker: MediaPicker,
    private val dialog: Dialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog closes first; any index other than 0 opens the gallery.
        dialog.dismiss()
        if (index == 0) picker.onCamera(view) else picker.onGallery(view)
    }
}
