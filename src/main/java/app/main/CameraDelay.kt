package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The pause ResumeCameraCoroutine waits out on the IO dispatcher before scanning resumes, after a frame the
 * analyzer could not read. It is built with an arity (2) and no continuation; neither is used.
 */
class CameraDelay(
    private val arity: Int,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(DELAY_MS)
    }

    companion object {
        const val DELAY_MS = 1000L
    }
}
