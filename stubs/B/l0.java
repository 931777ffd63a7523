// Stand-in for the camera library's OnImageAvailableListener.
package B;

public interface l0 {
    void f(m0_2 imageReader);
}
