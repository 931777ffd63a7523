// Stand-in for a library request holder: the capture node's, and the transport's upload request (url, body, api key).
package A;

public final class i_2 {
    public final Object R, S, T;

    public i_2(Object r, Object s, Object t) {
        R = r;
        S = s;
        T = t;
    }
}
