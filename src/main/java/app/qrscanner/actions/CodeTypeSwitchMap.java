package app.qrscanner.actions;

import app.settings.SearchEngine;

/**
 * The case numbers of the switches over enums in this package's callers, indexed by ordinal:
 * SearchLauncher.search's engines, Google 1 to Ask 7 in the switch's order (0: no case).
 */
public final class CodeTypeSwitchMap {
    public static final int[] $SwitchMap$search$SearchEngine = new int[SearchEngine.values().length];

    static {
        $SwitchMap$search$SearchEngine[SearchEngine.GOOGLE.ordinal()] = 1;
        $SwitchMap$search$SearchEngine[SearchEngine.BING.ordinal()] = 2;
        $SwitchMap$search$SearchEngine[SearchEngine.YAHOO.ordinal()] = 3;
        $SwitchMap$search$SearchEngine[SearchEngine.DUCKDUCKGO.ordinal()] = 4;
        $SwitchMap$search$SearchEngine[SearchEngine.ECOSIA.ordinal()] = 5;
        $SwitchMap$search$SearchEngine[SearchEngine.YANDEX.ordinal()] = 6;
        $SwitchMap$search$SearchEngine[SearchEngine.ASK.ordinal()] = 7;
    }

    private CodeTypeSwitchMap() {
    }
}
