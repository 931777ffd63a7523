// Stand-in for the camera library's event listener.
package v;

public interface F_2 {
    void e(o0_2 event);
}
