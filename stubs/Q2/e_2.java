// Stand-in for the messaging plugin's channel codec registry.
package Q2;

public final class e_2 {
    public static final java.util.HashMap S = new java.util.HashMap();
}
