// Stand-in for Flutter's MethodCall: a method name and its arguments.
package A2;

public final class C_2 {
    public final Object R;
    public final java.util.Map S;

    public C_2(String method, java.util.Map arguments) {
        R = method;
        S = arguments;
    }

    public Object g(String key) {
        return S == null ? null : S.get(key);
    }
}
