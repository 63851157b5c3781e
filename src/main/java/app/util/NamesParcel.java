/*
 * Carries a version number and an array of names through a Parcel in SafeParcelWriter's field
 * format.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamesParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<NamesParcel> CREATOR = new CreatorFactory(9);
  /**
   * Both fields are public and mutable and there is no constructor, so callers set them before the
   * object is written.
   */
  public String[] names;
  public int version;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    int version = this.version;
    // Field ids start at 2 here, not 1, so readers must use ids 2 and 3; with false, a null names
    // array is left out.
    SafeParcelWriter.writeInt(out, 2, version);
    SafeParcelWriter.writeStringArray(out, 3, this.names, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
