/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each value to the
 * wrapped function. equals and hashCode follow the wrapped function, so two wrappers around equal
 * functions are equal and share a hash code.
 */
package app.history;

import androidx.lifecycle.Observer;

import app.create.form.LambdaAdapter;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {
    public final Function1 delegate;
    /**
     * 0 calls the function through Function1; any other value casts it to LambdaAdapter first,
     * which throws ClassCastException if it is not one.
     */
    public final int switchId;

    public ObserverWrapper(Function1 callback, int kind) {
        this.switchId = kind;
        this.delegate = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.switchId) {
            case 0:
                this.delegate.invoke(value);
                return;
            case 1:
                ((LambdaAdapter) this.delegate).invoke(value);
                return;
            default:
                ((LambdaAdapter) this.delegate).invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.switchId) {
            case 0:
                if (!(obj instanceof Observer)) {
                    return false;
                }
                // An Observer that is not an ObserverWrapper is unequal; otherwise the delegates
                // are compared, whatever the other wrapper's switchId is.
                return (obj instanceof ObserverWrapper) && this.delegate.equals(((ObserverWrapper) obj).getDelegate());
            case 1:
                if (!(obj instanceof Observer)) {
                    return false;
                }
                return (obj instanceof ObserverWrapper) && ((LambdaAdapter) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
            default:
                if (!(obj instanceof Observer)) {
                    return false;
                }
                return (obj instanceof ObserverWrapper) && ((LambdaAdapter) this.delegate).equals(((ObserverWrapper) obj).getDelegate());
        }
    }

    /**
     * Returns the same delegate for every switchId; only the cast differs.
     */
    public final Function1 getDelegate() {
        switch (this.switchId) {
            case 0:
                return this.delegate;
            case 1:
                return (LambdaAdapter) this.delegate;
            default:
                return (LambdaAdapter) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.switchId) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return ((LambdaAdapter) this.delegate).hashCode();
            default:
                return ((LambdaAdapter) this.delegate).hashCode();
        }
    }
}
