package adapter;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A task success listener that hands the result to a function (kind 17: the gallery scan's
 * result callback).
 */
public final class ListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1<Object, Object> function;

    public ListenerAdapter(int kind, Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
