// Stand-in for the camera library's AsyncFunction.
package E;

public interface a_2 {
    H1.a_2 apply(Object input);
}
