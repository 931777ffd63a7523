// Stand-in for Kotlin's Pair.
package W2;

public record c(Object a, Object b) {}
