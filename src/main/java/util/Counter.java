package util;

/**
 * Counts how often it is run; kind 10 counts the app-open ads shown (run when one shows).
 */
public final class Counter implements Runnable {
    public final int kind;
    public int count;

    public Counter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        count++;
    }
}
