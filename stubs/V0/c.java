// Stand-in for the event-logging transport's drop reasons, with their stored numbers.
package V0;

public enum c {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1);

    public final int a;

    c(int number) {
        a = number;
    }

    public static c b(int number) {
        return number == MESSAGE_TOO_OLD.a ? MESSAGE_TOO_OLD : REASON_UNKNOWN;
    }
}
