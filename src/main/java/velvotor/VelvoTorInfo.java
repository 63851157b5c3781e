package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcel.ParcelableBase;
import parcelio.ParcelWriter;

public final class VelvoTorInfo extends ParcelableBase {
    public static final Parcelable.Creator<VelvoTorInfo> CREATOR = new ParcelCreator(6);
    public final String velvoTor;
    public final int scope;

    public VelvoTorInfo(int scope, String velvoTor) {
        this.velvoTor = velvoTor;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here is passed back to finishObject to close the object.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.velvoTor);
        // Field 2 gets an explicit size of 4, matching the single int written next.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.scope);
        ParcelWriter.finishObject(parcel, header);
    }
}
