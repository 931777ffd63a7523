// Stand-in for Flutter's key event response, handed in by the host.
package A;

public interface l_2 {
    void d(boolean handled);
}
