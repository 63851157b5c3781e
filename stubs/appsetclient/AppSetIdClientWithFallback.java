// Stand-in for play-services-appset's client with a fallback (not served here).
package appsetclient;

public class AppSetIdClientWithFallback {
    public Object fallback;
}
