// Stand-in for the camera library's zero-shutter-lag control: a ring buffer of the newest images.
package o;

import java.util.ArrayDeque;

public final class E0_2 {
    public final Ring c = new Ring();

    public static final class Ring {
        public final ArrayDeque<v.d0_2> a = new ArrayDeque<>();

        public synchronized void m(v.d0_2 image) {
            a.addLast(image);
            if (a.size() > 3) {
                a.removeFirst().close();
            }
        }
    }
}
