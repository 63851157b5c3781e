// Stand-in for play-services-appset's request parcel (not served here).
package appset;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSetRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
