// Stand-in for the messaging plugin's options value.
package Q2;

public final class g_2 {}
