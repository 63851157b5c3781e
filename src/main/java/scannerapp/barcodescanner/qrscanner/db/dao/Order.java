package scannerapp.barcodescanner.qrscanner.db.dao;

/**
 * Sort direction of a qrc_log query; the value is the SQL keyword put after the ORDER BY column.
 */
public enum Order {
    ASC("ASC"),
    DESC("DESC");

    private final String value;

    Order(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
