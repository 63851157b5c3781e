// Stand-in for an unidentified SDK's argument that carries a plain value (not served here).
package values;

import arguments.Argument;

public class ValueHolder implements Argument {
    public Object value;
}
