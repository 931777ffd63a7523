// Stand-in for a library's config provider.
package L1;

public interface e_2 {
    Object g(o.j0_2 config);
}
