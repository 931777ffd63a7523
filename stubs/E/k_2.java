// Stand-in for the camera library's immediate future: already done.
package E;

import com.google.common.util.concurrent.AbstractFuture;

public final class k_2 extends AbstractFuture<Object> {
    public static final k_2 S = new k_2();

    k_2() {
        set(null);
    }
}
