package app.create.ui

import app.create.form.QRInputView
import app.database.AppDatabase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel
import scannerapp.barcodescanner.qrscanner.model.QRCodeData
import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity

/**
 * The block CreateActionListener launches once a code is made: stores it in history as a created
 * code (qr_get 2) with its create type (the QrCreateTypes code), its format flag and its content.
 * The content is read from the form when the block is built, on the main thread.
 */
class SaveCreatedCodeCoroutine(activity: CreateQRActivity) : suspend (CoroutineScope) -> Unit {
    private val item: QrCreateItem = activity.mCreateItemModel
    private val data: QRCodeData = (activity.mQrCreateView as QRInputView).getQRCodeData()

    override suspend fun invoke(scope: CoroutineScope) {
        val model = QrcDBModel()
        model.qrGet = QrcDBModel.QR_GET_CREATE
        model.createType = QrCreateTypes.typeByCode.entries.firstOrNull { it.value.createType == item.createType }?.key ?: -1
        model.createItemModel = item
        model.formatType = item.formatFlags
        model.rawType = item.dataType.rawType
        model.rawValue = data.encode()
        model.jsonValue = Gson().toJson(data)
        model.createTime = System.currentTimeMillis()
        model.favorites = QrcDBModel.FAVORITES_NO
        model.id = AppDatabase.getInstance().qrcLogDao.insert(model)
    }
}
