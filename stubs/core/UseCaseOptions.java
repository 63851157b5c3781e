// Stand-in for CameraX's internal UseCaseConfig option keys (surface occupancy priority).
package core;

public final class UseCaseOptions {
    public static final ConfigOption SURFACE_PRIORITY = new ConfigOption("camerax.core.useCase.surfaceOccupancyPriority");
}
