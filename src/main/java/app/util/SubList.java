/*
 * Presents length elements of another ImmutableList, starting startOffset elements into it,
 * without copying: reads are shifted by startOffset into the source, and the offset methods report
 * positions in the array shared with the source.
 */
package app.util;

import com.google.common.base.Preconditions;

public final class SubList extends ImmutableList {
  public final transient int length;
  public final ImmutableList source;
  public final transient int startOffset;

  /**
   * Nothing is checked here, so callers must keep startOffset + length within the source's size.
   */
  public SubList(ImmutableList list, int startOffset, int length) {
    this.source = list;
    this.startOffset = startOffset;
    this.length = length;
  }

  @Override
  public final int endOffset() {
    // Offsets are absolute positions in the shared array: a source starting at 2 with startOffset
    // 3 and length 4 gives startOffset() 5 and endOffset() 9.
    return source.startOffset() + startOffset + length;
  }

  @Override
  public final int startOffset() {
    return source.startOffset() + startOffset;
  }

  @Override
  public final Object[] internalArray() {
    return source.internalArray();
  }

  @Override
  public final ImmutableList subList(int fromIndex, int toIndex) {
    // Indexes are checked against this view's length and then shifted, so the source builds the
    // result: with startOffset 3, subList(1, 2) becomes source.subList(4, 5).
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    int offset = startOffset;
    return source.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final Object get(int index) {
    // With startOffset 3, get(1) reads source index 4; an index of length or more throws.
    Preconditions.checkElementIndex(index, length);
    return source.get(index + startOffset);
  }

  @Override
  public final int size() {
    return length;
  }
}
