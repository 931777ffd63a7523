// Stand-in for the camera library's request-complete listener.
package o;

public final class k_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer c;
}
