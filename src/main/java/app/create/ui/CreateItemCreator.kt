/*
 * Rebuilds a QrCreateItem from a Parcel: two serializable enums, three resource ints, then payload
 * and formatFlags, which are set after the constructor.
 */
package app.create.ui

import android.os.Parcel
import android.os.Parcelable
import app.barcode.BarCodeType

class CreateItemCreator : Parcelable.Creator<QrCreateItem> {

    override fun createFromParcel(parcel: Parcel): QrCreateItem? {
        // The reads must follow the writer's order exactly; one field out of place shifts every
        // later value.
        val createType = parcel.readSerializable() as ActionType
        val dataType = parcel.readSerializable() as BarCodeType
        val resTitleId = parcel.readInt()
        val resIconId = parcel.readInt()
        val blackIconRes = parcel.readInt()
        val model = QrCreateItem(createType, dataType, resTitleId, resIconId, blackIconRes)
        model.payload = parcel.readString()
        model.formatFlags = parcel.readInt()
        return model
    }

    override fun newArray(size: Int): Array<QrCreateItem?> {
        return arrayOfNulls(size)
    }
}
