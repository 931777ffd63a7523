// Stand-in for a library's config.
package o;

public class j0_2 {}
