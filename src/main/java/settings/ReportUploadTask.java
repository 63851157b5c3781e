/*
 * Holds the scheduler, two upload states, a time in milliseconds and a force flag, then passes
 * them all to owner.scheduleUpload in run(), so that call can be handed to anything that accepts a
 * Runnable.
 */
package settings;

public final class ReportUploadTask implements Runnable {
    public final UploadScheduler owner;
    public final UploadState primary;
    public final boolean force;
    public final long timeMillis;
    public final UploadState secondary;

    /**
     * The parameters come in a different order from the fields, with secondary before timeMillis
     * and force last, and run() keeps this order.
     */
    public ReportUploadTask(UploadScheduler owner, UploadState primary, UploadState secondary, long timeMillis, boolean force) {
        this.primary = primary;
        this.secondary = secondary;
        this.timeMillis = timeMillis;
        this.force = force;
        this.owner = owner;
    }

    @Override
    public final void run() {
        UploadScheduler scheduler = this.owner;
        scheduler.scheduleUpload(this.primary, this.secondary, this.timeMillis, this.force, null);
    }
}
