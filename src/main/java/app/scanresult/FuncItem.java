/*
 * Value object for one action entry: the ResultAction it triggers, plus its icon and string
 * resource ids. Its fields are final, and equals and hashCode compare all three, so items built
 * from equal arguments match.
 */
package app.scanresult;

import kotlin.jvm.internal.Intrinsics;

public final class FuncItem {

    public final ResultAction funcType;

    public final int iconResId;

    public final int stringResId;

    public FuncItem(ResultAction resultAction, int iconResId, int stringResId) {
        Intrinsics.checkNotNullParameter(resultAction, "funcType");
        this.funcType = resultAction;
        this.iconResId = iconResId;
        this.stringResId = stringResId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FuncItem) {
                FuncItem funcItem = (FuncItem) other;
                return this.funcType == funcItem.funcType && this.iconResId == funcItem.iconResId && this.stringResId == funcItem.stringResId;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This uses the usual multiply-by-31 chain, for example funcType hash h, icon 2 and string
        // 3 give (h*31+2)*31+3. Overflow wraps silently.
        return (((this.funcType.hashCode() * 31) + this.iconResId) * 31) + this.stringResId;
    }

    public String toString() {
        return "FuncItem(funcType=" + this.funcType + ", iconResId=" + this.iconResId + ", stringResId=" + this.stringResId + ")";
    }
}
