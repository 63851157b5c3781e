// Stand-in for the ads SDK's AdRequest (the ads SDK is not served here).
package x4;

import s3.q_2;

public final class e_2 {
    public final q_2 builder;

    public e_2(q_2 builder) {
        this.builder = builder;
    }
}
