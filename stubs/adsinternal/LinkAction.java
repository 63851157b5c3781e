// Stand-in for the ads SDK's R8-merged link action (kind 4: the device is already linked); plain.
package adsinternal;

public final class LinkAction implements Runnable {
    public final LinkRequest request;
    public final int kind;

    public LinkAction(LinkRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
