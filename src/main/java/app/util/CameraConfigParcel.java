/*
 * Holds an immutable set of camera settings and writes them into an Android Parcel through
 * SafeParcelWriter, one numbered field per value. The constructor takes its arguments in field-id
 * order, which differs from the order the fields are declared in.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CameraConfigParcel extends AbstractSafeParcelable {
  /**
   * CREATOR comes from CreatorFactory; whatever reads these parcels back must use the same field
   * ids, 1 to 8, that writeToParcel uses.
   */
  public static final Parcelable.Creator<CameraConfigParcel> CREATOR = new CreatorFactory(16);
  public final int facing;
  public final int flashMode;
  public final int height;
  public final String label;
  public final int quality;
  public final int rotation;
  public final int width;
  public final boolean enabled;

  public CameraConfigParcel(int facing, int width, int height, int rotation,
                            int quality, int flashMode, boolean enabled, String label) {
    this.facing = facing;
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.quality = quality;
    this.flashMode = flashMode;
    this.enabled = enabled;
    this.label = label;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // beginObjectHeader returns the header's start position, which finishObjectHeader needs to
    // fill in the total length, so every field write must sit between the two calls.
    int start = SafeParcelWriter.beginObjectHeader(out);

    SafeParcelWriter.writeInt(out, 1, this.facing);
    SafeParcelWriter.writeInt(out, 2, this.width);
    SafeParcelWriter.writeInt(out, 3, this.height);
    SafeParcelWriter.writeInt(out, 4, this.rotation);
    SafeParcelWriter.writeInt(out, 5, this.quality);
    SafeParcelWriter.writeInt(out, 6, this.flashMode);
    SafeParcelWriter.writeBoolean(out, 7, this.enabled);
    // With false as the last argument, a null label is left out of the parcel rather than written
    // as a null field.
    SafeParcelWriter.writeString(out, 8, this.label, false);

    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
