// Stand-in for the messaging library's holder of a completion source.
package d2;

public final class J_2 {
    public final com.google.android.gms.tasks.TaskCompletionSource b = new com.google.android.gms.tasks.TaskCompletionSource();
}
