// Stand-in for Flutter's MethodCallHandler.
package L2;

public interface n_2 {
    void l(A2.C_2 call, K2.q_2 result);
}
