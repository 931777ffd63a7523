// Stand-in for the camera library's AsyncFunction.
package E;

public interface a_2 {
    com.google.common.util.concurrent.ListenableFuture apply(Object input);
}
