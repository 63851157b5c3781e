package app.history

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView

class ResumeCameraCoroutine(
    private val cameraView: ScanCameraView
) : suspend (CoroutineScope) -> Unit {

    /**
     * The running flag is set only after CameraDelay finishes on the IO dispatcher, back on the
     * caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, CameraDelay(2, null))
        // Scanning is allowed again once the background step has finished
        cameraView.cameraState?.running = true
    }
}
