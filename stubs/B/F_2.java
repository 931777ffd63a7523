// Stand-in for the camera library's CameraInternal, handed in by the device.
package B;

public interface F_2 {
    H1.a_2 release();
}
