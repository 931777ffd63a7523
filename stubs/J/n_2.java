// Stand-in for the camera library's SurfaceOutput.
package J;

public final class n_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer b0;
}
