// Stand-in for the transport's encoder holder.
package A2;

public final class Y {
    public final Object R;

    public Y(Object encoder) {
        R = encoder;
    }
}
