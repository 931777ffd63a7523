// Stand-in for the event-logging transport's HTTP backend: its encoder and read timeout.
package Q0;

public final class b_2 {
    public final A2.Y a;
    public final int g;

    public b_2(A2.Y encoder, int readTimeoutMs) {
        a = encoder;
        g = readTimeoutMs;
    }
}
