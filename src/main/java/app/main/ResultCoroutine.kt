package app.main

import app.camera.ScanFrame
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine showResult launches for a scanned code: it runs saveScanResult with the code, the
 * fragment and the frame. Built as the compiled lambda was, with no continuation yet.
 */
class ResultCoroutine(
    private val barcode: Barcode,
    private val fragment: ScanFragment,
    private val frame: ScanFrame,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        saveScanResult(barcode, fragment, frame)
    }
}
