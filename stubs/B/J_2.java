// Stand-in for the event-logging transport's HTTP response: code, redirect, next-request wait.
package B;

public record J_2(int code, java.net.URL redirect, long waitMillis) {}
