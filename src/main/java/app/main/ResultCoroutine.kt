package app.main

import app.camera.ScanFrame
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine showResult launches for a scanned code: it runs saveScanResult with the code, the
 * fragment and the frame. It is built with no continuation; the continuation is not used.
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
