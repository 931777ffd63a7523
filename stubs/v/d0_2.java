// Stand-in for the camera library's ImageProxy, handed in by the device.
package v;

public interface d0_2 extends AutoCloseable {
    @Override
    void close();
}
