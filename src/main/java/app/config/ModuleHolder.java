/*
 * Holds one ModuleBinding in a public final field that only the constructor sets.
 */
package app.config;

import app.module.ModuleBinding;

public final class ModuleHolder {

    public final ModuleBinding HygieneModule_IncludeModule;

    public ModuleHolder(ModuleBinding hygieneModule_IncludeModule) {
        HygieneModule_IncludeModule = hygieneModule_IncludeModule;
    }
}
