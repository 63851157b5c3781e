// Stand-in for the ads SDK's AdRequest.Builder, under its merged name (the ads SDK is not served here).
package s3;

public final class q_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }
}
