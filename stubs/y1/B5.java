// Stand-in for Kotlin's stream copy.
package y1;

public final class B5 {
    public static long a(java.io.InputStream input, java.io.OutputStream output) throws java.io.IOException {
        return input.transferTo(output);
    }
}
