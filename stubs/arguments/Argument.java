// Stand-in for an unidentified SDK's argument type that ArgumentCollector collects (not served here).
package arguments;

public interface Argument {
}
