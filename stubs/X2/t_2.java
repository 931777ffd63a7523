// Stand-in for Kotlin's mapOf: an insertion-ordered map of pairs.
package X2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class t_2 {
    public static Map b(W2.c... pairs) {
        Map map = new LinkedHashMap();
        for (W2.c pair : pairs) {
            map.put(pair.a(), pair.b());
        }
        return map;
    }
}
