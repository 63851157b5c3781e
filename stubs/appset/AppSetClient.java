// Stand-in for play-services-appset's client (not served here).
package appset;

public class AppSetClient {
}
