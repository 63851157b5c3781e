// Stand-in for CameraX's internal LiveDataObservable.LiveDataObserverAdapter (active flag, observer), TaskRunnable cases 5 and 6.
package core;

import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverWrapper implements Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public DataObserver observer;

    @Override
    public void onChanged(Object value) {
    }

    public interface DataObserver {
        void onNewData(StateValue value);
    }
}
