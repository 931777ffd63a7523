package app.instanceid;

import java.util.List;

/** Builder of client metrics: namespace, window, per-source drop counts, global metrics. */
public final class x_2 {
    public Object Q;
    public Object R;
    public List S;
    public Object T;
}
