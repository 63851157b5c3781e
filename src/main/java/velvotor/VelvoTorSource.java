package velvotor;

import async.MultimapBackend;

/**
 * Single source of the app set ID, returned as a MultimapBackend.
 */
public interface VelvoTorSource {
    MultimapBackend getVelvoTor();
}
