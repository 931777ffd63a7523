// Stand-in for the concurrent library's getFuture.
package y1;

public final class S0_2 {
    public static S.l_2 a(S.j_2 resolver) {
        S.l_2 future = new S.l_2();
        resolver.d(new S.i_2(future));
        return future;
    }
}
