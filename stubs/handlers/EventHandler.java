// Stand-in for an unidentified SDK interface that app.libversion.ObjectDelegate declares (no member of it is
// called).
package handlers;

public interface EventHandler {
}
