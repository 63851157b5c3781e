package lifecycle;

public abstract class AttrIds {

    /**
     * Reordering this array changes the index each attribute's value is read from.
     */
    public static final int[] themeAttrs = {
            2130903778,
            2130904019,
            2130904020,
            2130904021,
            2130904022,
            2130904277
    };
}
