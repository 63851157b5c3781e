// Stand-in for an unidentified SDK's argument whose value is not yet known (not served here).
package arguments;

public class DeferredArgument implements Argument {
}
