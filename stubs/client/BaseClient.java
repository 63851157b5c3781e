// Stand-in for the connected client base class of the app-set SDK (not served here): its service proxy.
package client;

public class BaseClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
