// Stand-in for Firebase components' OptionalProvider (value, UNSET, the listener), TaskRunnable case 8.
package components;

import providers.ValueListener;

public class DeferredValue {
    public static final Object UNSET = new Object();

    public Object value = UNSET;
    public ValueListener listener;
}
