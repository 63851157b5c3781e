// Stand-in for kotlinx-coroutines' internal Symbol.
package symbols;

public final class NoValueMarker {
    public final String name;

    public NoValueMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
