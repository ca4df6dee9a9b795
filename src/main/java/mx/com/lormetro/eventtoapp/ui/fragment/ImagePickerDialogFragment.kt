/*
 * Shows a Material alert dialog with two buttons that let the user pick an image from the gallery
 * or take a photo. The choice goes to the hosting activity or parent fragment through Listener.
 * The host is looked up when the dialog is created, so it must implement Listener by then. Each
 * button calls the host and then dismisses the dialog.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import mx.com.lormetro.eventtoapp.databinding.DialogPhotoPickerBinding
import mx.com.lormetro.eventtoapp.util.autoCleared

class ImagePickerDialogFragment : AppCompatDialogFragment() {

    private var binding: DialogPhotoPickerBinding by autoCleared()

    private var callback: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity is checked first; if neither host implements Listener, callback stays null
        // and both buttons only dismiss the dialog.
        callback = activity as? Listener ?: parentFragment as? Listener

        binding = DialogPhotoPickerBinding.inflate(LayoutInflater.from(requireContext()))

        binding.gallery.setOnClickListener {
            callback?.dispatchPickIntent()
            dismiss()
        }

        binding.camera.setOnClickListener {
            callback?.dispatchTakePictureIntent()
            dismiss()
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    interface Listener {
        fun dispatchPickIntent()
        fun dispatchTakePictureIntent()
    }

    companion object {
        private const val TAG = "ImagePickerDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            ImagePickerDialogFragment().show(fragmentManager, TAG)
        }
    }
}
