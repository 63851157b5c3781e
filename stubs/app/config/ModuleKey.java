// Stand-in for the key class under which an unidentified SDK's ParamMap stores its module binding (not served
// here).
package app.config;

public final class ModuleKey {
}
