// Stand-in for the event-logging transport's critical section.
package a1;

public interface b_2 {
    Object b();
}
