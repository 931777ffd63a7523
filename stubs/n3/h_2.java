// Stand-in for Kotlin's string helpers.
package n3;

public final class h_2 {
    public static boolean b(CharSequence text) {
        return text.toString().isBlank();
    }

    public static String e(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }
}
