// Stand-in for ML Kit's internal parcel of a barcode's geo point content (ML Kit's internals are not served here);
// BarcodeParcel writes it as a nested parcel.
package app.util;

import android.os.Parcelable;

public abstract class GeoPointParcel implements Parcelable {
}
