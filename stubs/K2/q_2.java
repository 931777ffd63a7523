// Stand-in for Flutter's MethodChannel.Result, handed in by the host.
package K2;

public interface q_2 {
    void a();

    void b(String code, String message, Object details);

    void c(Object value);
}
