// Stand-in for the measurement SDK's install-referrer service interface (TaskRunner kind 21).
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface b0_2 extends IInterface {
}
