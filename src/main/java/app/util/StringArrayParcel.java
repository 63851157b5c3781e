package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcelable.ParcelableBase;

public final class StringArrayParcel extends ParcelableBase {
  public static final Parcelable.Creator<StringArrayParcel> CREATOR = new CreatorFactory(13);
  public final String[] names;
  public final int version;

  public StringArrayParcel(int version, String[] names) {
    this.version = version;
    this.names = names;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The header opened here must be closed with finishObjectHeader(start) after every field.
    // Version is field 1 with a 4-byte int, and names are field 2.
    int start = ParcelWriter.beginObjectHeader(out, 20293);
    ParcelWriter.writeHeader(out, 1, 4);
    out.writeInt(this.version);
    ParcelWriter.writeStringArray(out, 2, this.names);
    ParcelWriter.finishObjectHeader(out, start);
  }
}
