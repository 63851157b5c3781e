// Stand-in for play-services-appset's connected client (not served here).
package appset;

import client.BaseClient;

public class AppSetClientImpl extends BaseClient {
}
