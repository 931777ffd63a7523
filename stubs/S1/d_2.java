// Stand-in for the encoders library's JSON encoder settings, handed on to each writer.
package S1;

public final class d_2 {
    public Object Q, R, S, T;
}
