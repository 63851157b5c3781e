// Stand-in for the one-argument callback an unidentified SAM adapter (ObjectDelegate kind 3) wraps.
package functions;

public interface UnaryCallback {
    Object invoke(Object value);
}
