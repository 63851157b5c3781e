/*
 * Builds bare QrcDBModel records from four setters and checks what the model derives from them:
 * display names, icon resources and parsed QRCodeData. Each test sets only the extra fields its
 * case reads, leaving the rest at their defaults.
 */
package scannerapp.barcodescanner.qrscanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.create.ui.QrCreateTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/** How a stored record is named, drawn and read back (history rows and the result page). */
@RunWith(RobolectricTestRunner.class)
public class QrcDBModelTest {

    /**
     * qrGet, raw type, format and raw value are the inputs every case below reads; title, create
     * type and JSON are set separately where a case needs them.
     */
    private static QrcDBModel record(int qrGet, int rawType, int formatType, String rawValue) {
        QrcDBModel model = new QrcDBModel();
        model.setQrGet(qrGet);
        model.setRawType(rawType);
        model.setFormatType(formatType);
        model.setRawValue(rawValue);
        return model;
    }

    @Test
    public void showNameRules() {
        // A set title wins over any name derived from the value.
        QrcDBModel titled = record(1, 8, 256, "https://www.facebook.com/x");
        titled.setTitle("mine");
        assertEquals("mine", titled.getShowName());

        // Without a title the name comes from the value or the format: a recognised site link, a
        // product barcode named with its format, or a plain link.
        assertEquals("Facebook", record(1, 8, 256, "https://www.facebook.com/x").getShowName());
        assertEquals("Product(EAN-13)", record(1, 5, 32, "4006381333931").getShowName());
        assertEquals("URL", record(1, 8, 256, "https://example.com").getShowName());

        // With qrGet 2 the name comes from the create item model looked up by code 501; without
        // that model the name is null.
        QrcDBModel created = record(2, 7, 64, "1234567");
        created.setCreateType(501);
        created.setCreateItemModel(QrCreateTypes.typeByCode.get(501));
        assertEquals("EAN-8", created.getShowName());
        assertNull(record(2, 7, 256, "text").getShowName());
    }

    @Test
    public void iconRules() {
        assertEquals(R.drawable.create_icon_barcode, record(2, 7, 64, "1234567").getShowColorfulIcon());
        assertEquals(R.drawable.create_icon_sns_whatsapp, record(1, 8, 256, "whatsapp://send?phone=1").getShowBlackIcon());
        assertEquals(R.drawable.create_icon_black_wifi, record(1, 9, 256, "WIFI:S:x;;").getShowBlackIcon());
    }

    @Test
    public void contentIsParsedByItsType() {
        QrcDBModel url = record(1, 8, 256, "https://example.com");
        url.setJsonValue("{\"value\":\"https://example.com\"}");
        QRCodeData urlData = url.getCreateQRCodeData();
        assertEquals("https://example.com", ((QRCodeData.Url) urlData).getValue());
        // The parsed data is cached, so a second call returns the same object.
        assertSame(urlData, url.getCreateQRCodeData());

        QrcDBModel wifi = record(1, 9, 256, "WIFI:T:WPA;S:home;P:secret;;");
        wifi.setJsonValue("{\"authentication\":\"WPA\",\"ssid\":\"home\",\"psk\":\"secret\",\"hidden\":false}");
        QRCodeData.Wifi wifiData = (QRCodeData.Wifi) wifi.getCreateQRCodeData();
        assertEquals(QRCodeData.Wifi.Authentication.WPA, wifiData.getAuthentication());
        assertEquals("home", wifiData.getSsid());
        assertEquals("secret", wifiData.getPsk());

        QrcDBModel product = record(1, 5, 32, "4006381333931");
        product.setJsonValue("{\"value\":\"4006381333931\"}");
        assertEquals("4006381333931", ((QRCodeData.Text) product.getCreateQRCodeData()).getValue());

        QrcDBModel unknown = record(1, 0, 256, "?");
        unknown.setJsonValue("{\"value\":\"?\"}");
        // Raw type 0 still yields Text, but its value is empty rather than the value in the stored
        // JSON.
        assertEquals("", ((QRCodeData.Text) unknown.getCreateQRCodeData()).getValue());
        // With no JSON set, this record parses to null.
        assertTrue(record(1, 6, 256, "sms:").getCreateQRCodeData() == null);
    }
}
