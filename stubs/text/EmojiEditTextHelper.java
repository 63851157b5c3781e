// Stand-in for emoji2's EmojiEditTextHelper internals for an EditText (ObjectDelegate kind 12; emoji2 is not
// served here).
package text;

import android.widget.EditText;

public class EmojiEditTextHelper {
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
