// Stand-in for ML Kit's internal barcode scanner (BarcodeScannerImpl, whose detector is native): process(image)
// is g(image). It takes the picture the InputImage holds, turned upright by its rotation, hands it to its engine
// (ZXing) on its executor and gives a play-services Task with the list of Barcodes (empty when the picture holds
// no code); a failure fails the task.
package qa;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.Executor;

public final class c_2 {
    public final Object options;
    public final e_2 engine;
    public final Executor executor;
    public final Object logger;

    public c_2(Object options, e_2 engine, Executor executor, Object logger) {
        this.options = options;
        this.engine = engine;
        this.executor = executor;
        this.logger = logger;
    }

    public Task<List<Barcode>> g(InputImage image) {
        return Tasks.call(executor, () -> engine.detect(upright(image)));
    }

    private static Bitmap upright(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            throw new IllegalArgumentException("Only bitmap input images are read here");
        }
        int rotation = image.getRotationDegrees();
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
