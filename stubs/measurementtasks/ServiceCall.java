// Stand-in for the measurement SDK's R8-merged service-call runnable (TaskRunner kind 22); plain.
package measurementtasks;

import com.google.android.gms.internal.measurement.l0_2;

import settings.AppMetadata;
import settings.ServiceLink;

public final class ServiceCall implements Runnable {
    public final ServiceLink link;
    public final AppMetadata metadata;
    public final l0_2 argument;
    public final int kind;

    public ServiceCall(ServiceLink link, AppMetadata metadata, l0_2 argument, int kind) {
        this.link = link;
        this.metadata = metadata;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
