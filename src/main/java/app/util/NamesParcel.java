package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcelable.ParcelableBase;

public final class NamesParcel extends ParcelableBase {
  public static final Parcelable.Creator<NamesParcel> CREATOR = new CreatorFactory(9);
  public String[] names;
  public int version;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Field ids start at 2: version is field 2 and names field 3, and no field 1 is written. Both
    // values are mutable and written as currently set.
    int j = ParcelWriter.beginObjectHeader(out, 20293);
    int i = this.version;
    ParcelWriter.writeHeader(out, 2, 4);
    out.writeInt(i);
    ParcelWriter.writeStringArray(out, 3, this.names);
    ParcelWriter.finishObjectHeader(out, j);
  }
}
