package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcelable.ParcelableBase;

public final class CameraConfigParcel extends ParcelableBase {
  public static final Parcelable.Creator<CameraConfigParcel> CREATOR = new CreatorFactory(16);
  public final int facing;
  public final int flashMode;
  public final int height;
  public final String label;
  public final int quality;
  public final int rotation;
  public final int width;
  public final boolean enabled;

  /**
   * The parameter order matches field ids 1 through 8 in writeToParcel.
   */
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
    // Field ids 1 through 8 define the written layout, so renumbering or reordering them changes
    // the encoding. Each int field gets a 4-byte header, and the label is written last.
    int start = ParcelWriter.beginObjectHeader(out, 20293);

    ParcelWriter.writeHeader(out, 1, 4);
    out.writeInt(this.facing);
    ParcelWriter.writeHeader(out, 2, 4);
    out.writeInt(this.width);
    ParcelWriter.writeHeader(out, 3, 4);
    out.writeInt(this.height);
    ParcelWriter.writeHeader(out, 4, 4);
    out.writeInt(this.rotation);
    ParcelWriter.writeHeader(out, 5, 4);
    out.writeInt(this.quality);
    ParcelWriter.writeHeader(out, 6, 4);
    out.writeInt(this.flashMode);
    ParcelWriter.writeHeader(out, 7, 4);
    // The boolean is stored as int 1 or 0 under field 7.
    out.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.writeString(out, 8, this.label);

    ParcelWriter.finishObjectHeader(out, start);
  }
}
