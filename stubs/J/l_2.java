// Stand-in for the camera library's settable future holder.
package J;

public final class l_2 {
    public S.i_2 p;
}
