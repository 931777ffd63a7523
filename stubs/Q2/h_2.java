// Stand-in for the messaging plugin's details value.
package Q2;

public final class h_2 {}
