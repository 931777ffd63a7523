// Stand-in for the camera library's function.
package C;

public interface f {
    Object j(Object input);
}
