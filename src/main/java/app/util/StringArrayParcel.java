/*
 * Holds an immutable pair of a version and a string array, written to a Parcel as SafeParcel
 * fields 1 and 2.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringArrayParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringArrayParcel> CREATOR = new CreatorFactory(13);
  /**
   * The array is stored as passed, with no copy, so later changes made through the caller's
   * reference show up here.
   */
  public final String[] names;
  public final int version;

  public StringArrayParcel(int version, String[] names) {
    this.version = version;
    this.names = names;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.version);
    // With false, a null array is left out of the parcel instead of being written as a null field.
    SafeParcelWriter.writeStringArray(out, 2, this.names, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
