// Stand-in for the measurement SDK's service connection callbacks (its link), TaskRunner kinds 26, 27.
package settings;

public class ServiceConnectionHandler {
    public ServiceLink link;
}
