// Stand-in for the function CameraX's internal Futures.transform applies.
package mapping;

public interface ValueMapper {
    Object map(Object value);
}
