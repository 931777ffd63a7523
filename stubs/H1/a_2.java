// Stand-in for Guava's ListenableFuture.
package H1;

public interface a_2 {
    void a(Runnable listener, java.util.concurrent.Executor executor);
}
