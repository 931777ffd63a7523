// Stand-in for the camera library's ImageReaderProxy, handed in by the device.
package B;

public interface m0_2 {
    v.d0_2 acquireLatestImage();
}
