package db;

/**
 * A column of qrc_log: its name and its fixed position in a row read with no projection.
 */
public final class DbColumn {
    public final int index;
    public final String name;

    public DbColumn(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
