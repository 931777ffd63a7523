// Stand-in for Flutter's message reply.
package L2;

public interface c {
    void h(Object reply);
}
