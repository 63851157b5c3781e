package app.qrscanner.actions;

import app.settings.SearchEngine;

/**
 * The case numbers of the switches over enums in this package's callers, indexed by ordinal:
 * SearchLauncher.search's engines, Google 1 to Ask 7 in the switch's order (0: no case).
 */
public final class SearchEngineSwitchMap {
    public static final int[] $SwitchMap$app$settings$SearchEngine = new int[SearchEngine.values().length];

    static {
        $SwitchMap$app$settings$SearchEngine[SearchEngine.GOOGLE.ordinal()] = 1;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.BING.ordinal()] = 2;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.YAHOO.ordinal()] = 3;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.DUCKDUCKGO.ordinal()] = 4;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.ECOSIA.ordinal()] = 5;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.YANDEX.ordinal()] = 6;
        $SwitchMap$app$settings$SearchEngine[SearchEngine.ASK.ordinal()] = 7;
    }

    private SearchEngineSwitchMap() {
    }
}
