package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.create.ui.CreateSuccessFragment

/**
 * Saving to the gallery below Android Q writes to public storage and needs WRITE_EXTERNAL_STORAGE;
 * from Q on MediaStore needs no permission. requestSave() saves at once when nothing is missing,
 * otherwise asks and saves once the permission is granted. Built in the fragment's onCreate, where
 * the permission result callback must be registered.
 */
class StoragePermissionController(private val fragment: Fragment, private val target: CreateSuccessFragment) {
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            target.finishCreate()
        }
    }

    fun requestSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            target.finishCreate()
        } else {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
