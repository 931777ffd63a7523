// Stand-in for the camera library's SurfaceProvider.
package v;

public interface j0_2 {
    void a(t0_2 request);
}
