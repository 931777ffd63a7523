// Stand-in for the tasks library's OnCompleteListener.
package F1;

public interface d_2 {
    void k(i_2 task);
}
