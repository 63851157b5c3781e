package app.create.ui;

/**
 * The types a code can be made from. The forms, CreateQRActivity and the switch maps pick their
 * behaviour by ordinal, so the declaration order is fixed: 0-10 general (codes 1-11), 11-19 social
 * (codes 201-209), 20-31 barcodes (codes 501-512), as QrCreateTypes and QrcDBModel number them.
 */
public enum ActionType {
    ClipBoard,
    URL,
    WIFI,
    TEXT,
    CONTACT,
    EMAIL,
    SMS,
    GEO,
    PHONE,
    CALENDAR,
    MY_INFORMATION,
    FacebookID,
    YOUTUBE,
    WHATSAPP,
    Instagram,
    PayPal,
    Viber,
    Twitter,
    Spotify,
    Threads,
    EAN_8,
    EAN_13,
    UPC_E,
    UPC_A,
    CODE_39,
    CODE_93,
    CODE_128,
    ITF,
    PDF_417,
    CODABAR,
    DATA_MATRIX,
    AZTEC
}
