// Stand-in for a settable future (set, setException), TaskRunnable case 11.
package futures;

public class SettableResult {
    public Object value;
    public Throwable error;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable error) {
        this.error = error;
    }
}
