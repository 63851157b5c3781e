// Stand-in for CameraX's internal LiveData observer adapter (LiveDataObservable's observer, which hands each
// value on to an Observable.Observer), as ResultObserver's second variant (which no app code builds) calls it.
package camera2impl;

public class ValueReceiver {
    public void receive(Object value) {
    }
}
