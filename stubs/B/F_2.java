// Stand-in for the camera library's CameraInternal, handed in by the device.
package B;

public interface F_2 {
    com.google.common.util.concurrent.ListenableFuture release();
}
