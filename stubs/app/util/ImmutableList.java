// Stand-in for the ads / ML Kit SDKs' shaded copy of Guava's ImmutableList (Guava's own cannot be extended
// outside its package; those SDKs are not served here): a list over part of a shared array, from startOffset()
// to endOffset() of internalArray().
package app.util;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public abstract int startOffset();

    public abstract int endOffset();

    public abstract Object[] internalArray();

    @Override
    public abstract ImmutableList subList(int fromIndex, int toIndex);
}
