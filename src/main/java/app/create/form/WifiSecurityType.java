package app.create.form;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

/**
 * The Wi-Fi security types the Wi-Fi form offers (the list shows them in ChoiceDialogFragment's
 * order WEP, WPA, open). label is the text shown for the type; authentication is what the code
 * carries.
 */
public enum WifiSecurityType {
    WEP("WEP", QRCodeData.Wifi.Authentication.WEP),
    WPA("WPA", QRCodeData.Wifi.Authentication.WPA),
    OPEN("Open", QRCodeData.Wifi.Authentication.OPEN);

    public final String label;
    public final QRCodeData.Wifi.Authentication authentication;

    WifiSecurityType(String label, QRCodeData.Wifi.Authentication authentication) {
        this.label = label;
        this.authentication = authentication;
    }
}
