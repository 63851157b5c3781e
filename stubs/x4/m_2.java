// Stand-in for the ads SDK's RequestConfiguration (the ads SDK is not served here).
package x4;

import java.util.List;

public final class m_2 {
    public final List testDeviceIds;

    public m_2(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
