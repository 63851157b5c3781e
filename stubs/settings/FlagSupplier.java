// Stand-in for play-services-measurement's shaded Guava Supplier that its flag suppliers implement (the
// measurement SDK is not served here); get() yields the flag's value.
package settings;

public interface FlagSupplier {
    Object get();
}
