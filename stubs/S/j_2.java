// Stand-in for the concurrent library's Resolver.
package S;

public interface j_2 {
    Object d(i_2 completer);
}
