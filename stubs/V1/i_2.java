// Stand-in for a library's value listener.
package V1;

public interface i_2 {
    void j(Object value);
}
