// Stand-in for the messaging plugin's channel reply: its kind, reply list and sender.
package Q2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j_2 {
    public final int a;
    public final List b = new ArrayList();
    public final L2.c c;

    public j_2(int kind, L2.c reply) {
        a = kind;
        c = reply;
    }

    public void a(Throwable error) {
        c.h(Arrays.asList(error.getClass().getSimpleName(), error.toString(), null));
    }
}
