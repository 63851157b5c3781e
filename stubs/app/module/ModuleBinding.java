// Stand-in for an unidentified SDK's generated module binding (not served here), carried by ModuleHolder.
package app.module;

public class ModuleBinding {
}
