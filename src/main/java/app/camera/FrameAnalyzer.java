package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The camera's frame analyzer (kind 10, built on the camera state). While scanning runs, each
 * frame is turned into an upright Bitmap, handed to the state's barcode scanner, and posted to
 * the state's live data as a ScanFrame when it holds a code. A frame the scanner fails on posts
 * null, which pauses scanning for a moment. Frames are always closed.
 */
public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public final int kind;
    public final Object target;

    public FrameAnalyzer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void analyze(ImageProxy image) {
        CameraState state = (CameraState) target;
        try {
            if (!state.running || state.scanTarget == null) {
                return;
            }
            Bitmap bitmap = toBitmap(image);
            qa.c_2 scanner = (qa.c_2) state.scanTarget.scanner;
            List<Barcode> barcodes;
            try {
                barcodes = Tasks.await(scanner.g(InputImage.fromBitmap(bitmap, 0)));
            } catch (Exception e) {
                state.stateData.postValue(null);
                return;
            }
            if (barcodes != null && !barcodes.isEmpty()) {
                state.stateData.postValue(new ScanFrame(bitmap, barcodes));
            }
        } finally {
            image.close();
        }
    }

    /** YUV_420_888 planes to ARGB (BT.601), turned by the frame's rotation. */
    static Bitmap toBitmap(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRow = planes[0].getRowStride();
        int yPixel = planes[0].getPixelStride();
        int uvRow = planes[1].getRowStride();
        int uvPixel = planes[1].getPixelStride();
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = (yBuffer.get(j * yRow + i * yPixel) & 0xFF) - 16;
                int uvIndex = (j / 2) * uvRow + (i / 2) * uvPixel;
                int u = (uBuffer.get(uvIndex) & 0xFF) - 128;
                int v = (vBuffer.get(uvIndex) & 0xFF) - 128;
                int c = 1192 * Math.max(y, 0);
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int b = clamp((c + 2066 * u) >> 10);
                argb[j * width + i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        int rotation = image.getImageInfo().getRotationDegrees();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return bitmap;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
