package jp.co.cyberagent.android.gpuimage.camera;

import android.os.Handler;
import android.os.HandlerThread;

public class RenderThread  extends HandlerThread {

    private Handler handler;

    public RenderThread(String name) {
        super(name);
    }

    public RenderThread(String name, int priority) {
        super(name, priority);
    }

    /**
     * Runnables posted before start() are dropped because no handler exists yet.
     */
    public void post(Runnable r) {
        // Tasks posted before start() are dropped, as the handler does not exist yet.
        if (handler != null) {
            handler.post(r);
        }
    }

    @Override
    public void start() {
        super.start();
        // getLooper blocks until the thread has prepared its looper, so the handler is bound to
        // this thread.
        handler = new Handler(getLooper());
    }
}
