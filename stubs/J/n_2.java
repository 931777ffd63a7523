// Stand-in for the camera library's SurfaceOutput.
package J;

public final class n_2 {
    public S.i_2 b0;
}
