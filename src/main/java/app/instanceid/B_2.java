package app.instanceid;

import java.util.regex.Pattern;

/** A topic operation: its operation code and topic. */
public record B_2(String operation, String topic) {
    /** A valid topic name. */
    public static final Pattern d = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
}
