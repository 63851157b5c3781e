/*
 * Runs the scan tab: it shows a live camera scanner once the camera permission is held, and it
 * also decodes barcodes from images picked in the gallery. onCreate builds the permission
 * requester. onCreateView then inflates the layout and wires every button, builds the CameraState
 * that drives preview, pinch zoom, light sensing and feedback, binds the camera or asks for
 * permission, and last builds the ScanRequest used for gallery scans. onActivityResult handles
 * both the permission return and the gallery pick: it uprights the image from its EXIF tag and
 * hands it to the scanner, whose success and failure callbacks run on the main thread. onResume
 * and onHiddenChanged only refresh feedback prefs and pause or resume scanning.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import adapter.ListenerAdapter

import callback.ZoomCallback

import app.camera.CameraState
import app.camera.CameraTouchListener
import app.camera.ResultObserver
import app.camera.ScanFrame
import app.camera.PinchZoomListener

import app.util.AppPrefs
import common.PermissionUtils

import app.scanresult.CameraPermissionRequester
import app.scanresult.GalleryScanCallback

import scan.ScanCallback
import scan.ScanListener

import viewrefs.ViewRef

import callbacks.ViewCallback

import java.util.concurrent.Executor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.libversion.ObjectDelegate

import app.util.mg
import app.util.tg
import app.util.vb_2

import scanner.ResultCallback

import request.ScanRequest

import scannerapp.barcodescanner.qrscanner.MainApp
import scannerapp.barcodescanner.qrscanner.R
import scannerapp.barcodescanner.qrscanner.ui.ScanCameraView
import scannerapp.barcodescanner.qrscanner.ui.ScanGrantView

class ScanFragment : ScreenFragment() {

    companion object {
        @JvmField
        var pickedBitmap: Bitmap? = null
    }

    @JvmField
    var noCodeSheet: ScanBottomSheet? = null

    /** The sheet that leads to the app settings once the camera permission is denied for good. */
    @JvmField
    var settingsDialog: ScanBottomSheet? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCameraView: ScanCameraView

    /**
     * Its permissions array is what both the start-up check in onCreateView and the
     * request-code-200 branch of onActivityResult test.
     */
    lateinit var cameraPermissionController: CameraPermissionRequester

    lateinit var mRootView: View

    /**
     * Null until the end of onCreateView; onResume and the gallery branch of onActivityResult skip
     * their work while it is null.
     */
    @JvmField
    var scannerController: ScanRequest? = null

    /**
     * Assigned in onCreateView; showGrantView makes it visible and showCameraView hides it.
     */
    lateinit var mScanGrantView: ScanGrantView

    var zoomObserver: SuccessActionHandler? = null

    /**
     * Showing the fragment again lets scanning resume; hiding it (another tab shows) pauses it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        val view = mCameraView
        if (!hidden) {
            // Nothing happens when the camera view has no controller, which is the case when no
            // preview view was found in onCreateView.
            view.cameraController?.running = true
        } else {
            view.cameraController?.running = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early if the view has not been created yet, since the controller is only built
        // in onCreateView.
        val controller = scannerController ?: return
        // Prefs are read again on every resume, so the vibrate and beep flags on the gallery
        // feedback follow any change made since onCreateView; an unset key reads as false.
        val vibrateOn = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("vibrate", false)
        val scanFeedback = controller.feedback as ScanCallback?
        scanFeedback?.vibrateEnabled = vibrateOn
        // The controller is looked up again, so the beep step is skipped under the same null
        // condition as the vibrate step.
        val scannerCtrl = scannerController ?: return
        val beepOn = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("beep", false)
        val scanFeedback2 = scannerCtrl.feedback as ScanCallback?
        scanFeedback2?.beepEnabled = beepOn
    }

    /**
     * Called when the permission turns up after a return with request code 200; it binds the
     * camera the same way the granted path of onCreateView does.
     */
    fun showCameraView() {
        mCameraView.visibility = View.VISIBLE
        mScanGrantView.visibility = View.GONE
        mCameraView.bindCamera(true)
    }

    /**
     * Only reveals the grant view and hooks its button to listener mode 2; the camera view keeps
     * whatever visibility it had.
     */
    fun showGrantView() {
        mScanGrantView.visibility = View.VISIBLE
        mScanGrantView.mGrantBtn.setOnClickListener(ScanFragmentClickListener(this, 2))
    }

    fun showResult(result: ScanFrame) {
        // Expects at least one barcode in the frame: only the first is passed on, and an empty
        // list makes the [0] lookup throw.
        val scanResultValue = (result.barcodes as List<*>)[0] as Barcode
        // Launched in GlobalScope, so ResultCoroutine runs on the main dispatcher without being
        // tied to this fragment's lifecycle.
        GlobalScope.launch(
            Dispatchers.Main,
            block = ResultCoroutine(
                scanResultValue,
                this,
                result,
                null
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 200 only re-checks the camera permissions; if they are still missing,
        // nothing changes.
        if (requestCode == 200) {
            val controller = cameraPermissionController
            if (PermissionUtils.hasPermissions(MainApp.appContext, *controller.permissions)) {
                showCameraView()
                return
            }
        } else {
            val scannerCtrl = scannerController
            // A cancelled pick does nothing.
            if (scannerCtrl != null && requestCode == 999 && resultCode == Activity.RESULT_OK) {
                val uri = intent?.data
                Log.d("Kelvar", "onResult it=$uri")
                if (uri != null) {
                    // The host was set to this fragment in onCreateView, so the cast holds for the
                    // request built there.
                    val contentResolver = (scannerCtrl.host as ScanFragment).requireContext().contentResolver
                    var bitmap: Bitmap? = null
                    // A failed decode is swallowed and leaves the bitmap null. The null is still
                    // stored on the controller, no scan runs, and the no-code dialog shows.
                    try {
                        @Suppress("DEPRECATION")
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    } catch (ignored: Exception) {
                    }
                    if (bitmap != null) {
                        // EXIF tags are read from a fresh stream on the same uri; a null stream
                        // fails on the !!.
                        val exifReader = ExifInterface(contentResolver.openInputStream(uri)!!)
                        val attrVal = exifReader.getAttribute(ExifInterface.TAG_ORIENTATION)
                        // A missing or non-numeric tag becomes 0, which matches none of the named
                        // cases and so takes the else branch with no transform.
                        val orientationNum = if (attrVal != null) {
                            try {
                                attrVal.toInt()
                            } catch (ignored2: NumberFormatException) {
                                0
                            }
                        } else {
                            0
                        }
                        // EXIF orientation to rotation and mirroring
                        val matrixDegrees: Int
                        val shouldFlipH: Boolean
                        val shouldFlipV: Boolean
                        // Worked cases: ROTATE_90 gives a 90 degree rotation only, TRANSPOSE gives
                        // 90 degrees plus a horizontal flip, and TRANSVERSE gives -90 degrees plus
                        // a horizontal flip; no case sets both flips.
                        when (orientationNum) {
                            ExifInterface.ORIENTATION_NORMAL -> {
                                shouldFlipH = false
                                matrixDegrees = 0
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                                matrixDegrees = 0
                                shouldFlipH = true
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_ROTATE_180 -> {
                                shouldFlipH = false
                                matrixDegrees = 180
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                                matrixDegrees = 0
                                shouldFlipH = false
                                shouldFlipV = true
                            }
                            ExifInterface.ORIENTATION_TRANSPOSE -> {
                                shouldFlipH = true
                                matrixDegrees = 90
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_ROTATE_90 -> {
                                shouldFlipH = false
                                matrixDegrees = 90
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_TRANSVERSE -> {
                                shouldFlipH = true
                                matrixDegrees = -90
                                shouldFlipV = false
                            }
                            ExifInterface.ORIENTATION_ROTATE_270 -> {
                                shouldFlipH = false
                                matrixDegrees = -90
                                shouldFlipV = false
                            }
                            else -> {
                                shouldFlipH = false
                                matrixDegrees = 0
                                shouldFlipV = false
                            }
                        }
                        val matrix = Matrix()
                        // The post calls append, so the rotation is applied first and any flip
                        // after it; for TRANSPOSE the pixels turn 90 degrees and are then mirrored
                        // left to right.
                        matrix.postRotate(matrixDegrees.toFloat())
                        if (shouldFlipH) {
                            matrix.postScale(-1.0f, 1.0f)
                        }
                        if (shouldFlipV) {
                            matrix.postScale(1.0f, -1.0f)
                        }
                        // Builds the uprighted copy from the full bitmap with filtering on; a 90
                        // or -90 rotation swaps width and height, so a 4000 by 3000 photo comes
                        // out 3000 by 4000.
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }
                    // Stored even when null, so the controller holds the result of the latest pick
                    // either way.
                    scannerCtrl.bitmap = bitmap
                    // With no bitmap, the uri goes to the listener's loadImage instead of the
                    // scanner.
                    if (bitmap != null) {
                        // Rotation is 0 because the matrix above has already uprighted the bitmap.
                        val frame = InputImage.fromBitmap(bitmap, 0)
                        // If the scanner is not set, no task runs and neither callback fires for
                        // this pick.
                        val scanClient = scannerCtrl.scanner as qa.c_2?
                        if (scanClient != null) {
                            val task = scanClient.g(frame)
                            val galleryCallback = GalleryScanCallback(scannerCtrl, uri)
                            val successListener = ListenerAdapter(17, galleryCallback)
                            // Both listeners run on the main thread, and each gets the uri, so the
                            // outcome stays tied to the picked image.
                            val mainExecutor = TaskExecutors.MAIN_THREAD
                            task.addOnSuccessListener(mainExecutor, successListener)
                            task.addOnFailureListener(mainExecutor, ResultCallback(scannerCtrl, 10, uri))
                        }
                    } else {
                        (scannerCtrl.listener as ObjectDelegate?)?.loadImage(uri)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the lateinit exists before onCreateView adds it as a lifecycle observer
        // and before onActivityResult reads it.
        cameraPermissionController = CameraPermissionRequester(this, this)
    }

    /**
     * Order matters here: the camera view and its children must exist before CameraState is built
     * from them, and the ScanRequest is created last, so scannerController stays null if anything
     * earlier throws.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.mRootView = inflater.inflate(
            R.layout.main_frag_scan,
            viewGroup,
            false
        )

        // The requester watches the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(cameraPermissionController)

        mRootView.findViewById<ImageView>(R.id.scan_setting)
            ?.setOnClickListener(ScanFragmentClickListener(this, 0))

        val cameraView = mRootView.findViewById<ScanCameraView>(R.id.scan_camera)
        mCameraView = cameraView
        val grantView = mRootView.findViewById<ScanGrantView>(R.id.scan_grant_view)
        mScanGrantView = grantView
        val cameraInflater = cameraView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attached to the camera view so the findViewById calls on cameraView below can find the
        // flash, zoom and preview children.
        cameraInflater.inflate(
            R.layout.main_scan_camera_layout,
            cameraView,
            true
        )
        // Tips stay visible until scan_tips_close is true in prefs; the close button's listener
        // (mode 1) also receives the tips text view.
        if (!(AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("scan_tips_close", false)) {
            val tipsText = cameraView.findViewById<TextView>(R.id.scan_tips)
            val tipsCloseButton = cameraView.findViewById<ImageView>(R.id.scan_tips_close_iv)
            tipsCloseButton.visibility = View.VISIBLE
            tipsText.visibility = View.VISIBLE
            tipsCloseButton.setOnClickListener(ResultActionListener(tipsCloseButton, 1, tipsText))
        }
        // Must be set before the null check below, which reads it back.
        cameraView.previewView = cameraView.findViewById<PreviewView>(R.id.previewView)
        cameraView.findViewById<ImageView>(R.id.scan_fore_back)
            ?.setOnClickListener(CameraViewClickListener(cameraView, 0))
        val flashButton: ImageView? = cameraView.findViewById<ImageView>(R.id.scan_flash)
        cameraView.flashButton = flashButton
        flashButton?.setOnClickListener(CameraViewClickListener(cameraView, 1))
        val preview = cameraView.previewView
        // Without a preview view the whole camera setup is skipped and cameraController stays
        // null, which turns every running toggle in this class into a no-op.
        if (preview != null) {
            // Non-null here because onCreateView only runs while the fragment is attached.
            val hostContext = context!!
            val viewLifecycleOwner = getViewLifecycleOwner()
            val cameraState = CameraState()
            // Scanning starts enabled; onHiddenChanged and the resume observer below toggle this
            // flag.
            cameraState.running = true
            val zoomListener = PinchZoomListener(cameraState)
            cameraState.context = hostContext
            cameraState.lifecycleOwner = viewLifecycleOwner
            cameraState.previewView = preview
            // observe ties the ResultObserver to the view lifecycle, so LiveData drops it once the
            // view is destroyed.
            cameraState.stateData = MutableLiveData()
            cameraState.stateData.observe(viewLifecycleOwner, ResultObserver(0, cameraState))
            cameraState.pendingTarget = ViewRef(14, cameraState)
            // PinchZoomListener and CameraTouchListener share cameraState, so pinch gestures on
            // the preview act on the same object that becomes cameraController.
            val scaleGestureDetector = ScaleGestureDetector(hostContext, zoomListener)
            preview.setOnTouchListener(CameraTouchListener(cameraState, scaleGestureDetector))
            cameraState.scanCallback = ScanCallback(hostContext)
            val lightListener = ScanListener()
            // A device without a light sensor still gets a ScanListener on the state, but it is
            // never registered and so receives no readings.
            val sensorManager = hostContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
            cameraState.scanListener = lightListener
            if (defaultSensor != null) {
                sensorManager.registerListener(lightListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            // The !! cannot fail because scanListener was assigned just above.
            cameraState.scanListener!!.owner = ZoomCallback(cameraState)
            cameraView.cameraController = cameraState
            // These are the same prefs the gallery feedback reads, but here they go to the live
            // camera's feedback, and onResume does not read them again for it.
            val vibrateOn2 = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("vibrate", false)
            cameraState.scanCallback?.vibrateEnabled = vibrateOn2
            val beepOn2 = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("beep", false)
            cameraState.scanCallback?.beepEnabled = beepOn2
            val scanOptions = BarcodeScannerOptions.Builder().build()
            val scanTask = ViewRef(15)
            // The options, the object returned by r on this component and its executor go into the
            // qa.c_2 built below, which becomes the scanner of scanTask.
            val scannerComponent = MlKitContext.getInstance().get(qa.b_2::class.java) as qa.b_2
            val engine = scannerComponent.a.r(scanOptions) as qa.e_2
            val executor = scannerComponent.b.a.get() as Executor
            // qa.a_2.c() picks which of the two library names is passed with 1 into mg for the
            // logger.
            val libraryName = if (qa.a_2.c())
                "barcode-scanning"
            else
                "play-services-mlkit-barcode-scanning"
            val logger = synchronized(tg::class.java) {
                // Required-property check of the logging options; both flags are always set
                val setFlags = (1 or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val builder = StringBuilder()
                    if (setFlags.toInt() and 1 == 0) {
                        builder.append(" enableFirelog")
                    }
                    if (setFlags.toInt() and 2 == 0) {
                        builder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                tg.a(mg(1, libraryName))
            }
            scanTask.scanner = qa.c_2(
                scanOptions,
                engine,
                executor,
                logger
            )
            // cameraState now holds the scan target and, next, a ViewCallback that receives both
            // the camera view and this fragment.
            cameraState.scanTarget = scanTask
            cameraState.viewCallback = ViewCallback(cameraView, 17, this)
        }

        // Zoom in and zoom out use CameraViewClickListener modes 2 and 3, beside modes 0 and 1
        // used above for scan_fore_back and the flash button.
        cameraView.findViewById<ImageView>(R.id.scan_camera_zoom_in)
            ?.setOnClickListener(CameraViewClickListener(cameraView, 2))
        cameraView.findViewById<ImageView>(R.id.scan_camera_zoom_out)
            ?.setOnClickListener(CameraViewClickListener(cameraView, 3))

        // The bar is stored on the camera view even when it is missing, so zoomSeekBar may be
        // null.
        val zoomBar = cameraView.findViewById<SeekBar>(R.id.scan_camera_zoom_bar)
        cameraView.zoomSeekBar = zoomBar
        zoomBar?.setOnSeekBarChangeListener(ZoomSeekListener(cameraView))
        // Added before the hidden-tab observer, which relies on running after it on ON_RESUME so
        // that its false is the value left in place.
        lifecycle.addObserver(cameraView)
        // The camera view lets scanning run on every resume; while another tab shows, it stays paused until onHiddenChanged.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME && isHidden) cameraView.cameraController?.running = false })
        // With permission, the camera is shown and bound directly; without it, the camera view is
        // hidden and the permission request starts.
        if (PermissionUtils.hasPermissions(
                MainApp.appContext,
                *cameraPermissionController.permissions
            )
        ) {
            cameraView.visibility = View.VISIBLE
            cameraView.bindCamera(true)
        } else {
            cameraView.visibility = View.GONE
            cameraPermissionController.requestCameraPermission()
        }
        mRootView.findViewById<ImageView>(R.id.scan_gallery)
            ?.setOnClickListener(ScanFragmentClickListener(this, 1))
        // Host, scanner, feedback and listener are all set before the field is assigned, so the
        // null checks elsewhere see either no request or a complete one.
        val scannerControl = ScanRequest(25)
        scannerControl.host = this
        scannerControl.scanner = vb_2.a(BarcodeScannerOptions.Builder().build())
        scannerControl.feedback = ScanCallback(requireContext())
        scannerController = scannerControl
        val vibrateOn3 = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("vibrate", false)
        (scannerControl.feedback as ScanCallback?)?.vibrateEnabled = vibrateOn3
        val beepOn3 = (AppPrefs.prefs.sharedPreferences as SharedPreferences).getBoolean("beep", false)
        (scannerControl.feedback as ScanCallback?)?.beepEnabled = beepOn3
        // Its loadImage is the fallback when a picked image cannot be decoded into a bitmap.
        scannerControl.listener = ObjectDelegate(27, this)
        return mRootView
    }
}
