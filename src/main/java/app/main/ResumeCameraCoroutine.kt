package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView

class ResumeCameraCoroutine(
    private val cameraView: ScanCameraView
) : suspend (CoroutineScope) -> Unit {

    /** The form the camera's result observer builds it in (a view and no continuation yet). */
    constructor(cameraView: ScanCameraView, continuation: Continuation<*>?) : this(cameraView)

    /**
     * The running flag is set only after CameraDelay finishes on the IO dispatcher, back on the
     * caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, CameraDelay(2, null))
        // Scanning is allowed again once the background step has finished
        cameraView.cameraController?.running = true
    }
}
