// Stand-in for the future CameraX's internal Futures hand back (Immediate: already done with a value).
package pending;

public interface ResultFuture {
    Object get();

    final class Immediate implements ResultFuture {
        private final Object value;

        public Immediate(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            return value;
        }
    }
}
