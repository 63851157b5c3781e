// Stand-in for ML Kit's internal parcel of a barcode's driver licence content (ML Kit's internals are not served here);
// BarcodeParcel writes it as a nested parcel.
package app.util;

import android.os.Parcelable;

public abstract class DriverLicenseParcel implements Parcelable {
}
