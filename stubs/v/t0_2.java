// Stand-in for the camera library's SurfaceRequest: with no camera device to draw frames, it is done with the surface at once.
package v;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class t0_2 {
    public final android.util.Size b;
    public android.view.Surface c;

    public t0_2(android.util.Size size) {
        b = size;
    }

    public void a(android.view.Surface surface, Executor executor, Consumer listener) {
        c = surface;
        // Calls the listener at once with the request itself, while the library passes a result
        // once the surface is no longer used.
        executor.execute(() -> listener.accept(this));
    }
}
