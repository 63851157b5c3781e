// Stand-in for an ads SDK holder (not served here) whose ad listener ObjectDelegate's ads callback notifies.
package adholder;

import com.google.android.gms.internal.ads.mv;

public class AdHolder {
    public mv adListener;
}
