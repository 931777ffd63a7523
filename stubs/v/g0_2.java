// Stand-in for the camera library's image reader: counts announced images and keeps each acquired one for its consumer.
package v;

import java.util.ArrayDeque;

public final class g0_2 {
    public final Object Q = new Object();
    public int S;
    public final ArrayDeque<d0_2> a = new ArrayDeque<>();

    public void d(B.m0_2 imageReader) {
        d0_2 image = imageReader.acquireLatestImage();
        synchronized (Q) {
            S--;
            if (image != null) {
                a.add(image);
            }
        }
    }
}
