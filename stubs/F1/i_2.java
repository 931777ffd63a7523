// Stand-in for the tasks library's Task, handed in by the host.
package F1;

public interface i_2 {
    boolean f();

    Exception c();

    Object d();
}
