/*
 * Turns a capture-mode bit mask into readable text.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CaptureModeNames {
  public static String flagsToString(int flags) {
    // Bit 4 is tested first, then 1, then 2, so names always appear in that order and other bits
    // are ignored: flags 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", flags 5 gives
    // "IMAGE_CAPTURE|PREVIEW", and 0 gives "".
    ArrayList names = new ArrayList();
    if ((flags & 4) != 0) {
      names.add("IMAGE_CAPTURE");
    }
    if ((flags & 1) != 0) {
      names.add("PREVIEW");
    }
    if ((flags & 2) != 0) {
      names.add("VIDEO_CAPTURE");
    }
    StringBuilder sb = new StringBuilder();
    Iterator it = names.iterator();
    // The separator is only appended when another name follows, so the text never ends in a bar.
    if (it.hasNext()) {
      while (true) {
        sb.append((CharSequence) it.next());
        if (!it.hasNext()) {
          break;
        }
        sb.append((CharSequence) "|");
      }
    }
    return sb.toString();
  }
}
