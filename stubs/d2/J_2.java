// Stand-in for the messaging library's holder of a completion source.
package d2;

public final class J_2 {
    public final F1.j_2 b = new F1.j_2();
}
