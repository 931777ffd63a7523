// Stand-in for the tasks library's OnSuccessListener.
package F1;

public interface f {
    void c(Object result);
}
