// Stand-in for the camera library's settable future holder.
package J;

public final class l_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer p;
}
