// Stand-in for an unidentified SDK's wrapper of an argument that is not a plain value (not served here).
package values;

import arguments.Argument;

public final class WrappedArgument {
    public final Argument argument;

    public WrappedArgument(Argument argument) {
        this.argument = argument;
    }
}
