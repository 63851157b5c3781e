// Stand-in for CameraX's internal LiveDataObservable (its LiveData), TaskRunnable case 5.
package observers;

public class LiveDataHolder {
    public Object liveData;
}
