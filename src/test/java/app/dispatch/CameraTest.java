/*
 * Robolectric tests of TaskDispatcher kinds on the camera side. Each test builds a dispatcher from
 * a kind number and a target, calls one of its callback methods, and checks the target's fields.
 * The fields releases and completer are shared state filled by camera() and future(), so a test
 * must call future() right before the dispatch that should receive completer. releases grows in
 * the order the cameras' futures are requested.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import B.F_2;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import io.flutter.view.TextureRegistry.SurfaceProducer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Records close() so a test can tell whether the dispatcher closed the image or passed it on.
     */
    static final class Image implements v.d0_2 {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * Completers of every future made through camera(), in creation order; tests complete them by
     * index to let shutdown finish.
     */
    final List<Completer<Object>> releases = new ArrayList<>();
    /**
     * Overwritten by each future() call, so it holds only the latest future's completer.
     */
    Completer<Object> completer;

    /**
     * Each call gives a fresh camera whose future completes only when the test sets the matching
     * completer from releases.
     */
    F_2 camera() {
        return () -> CallbackToFutureAdapter.getFuture(release -> releases.add(release));
    }

    /** A new future, whose completer is left in completer. */
    ListenableFuture<Object> future() {
        // CallbackToFutureAdapter runs the attach callback before getFuture returns, so completer
        // is already set when this returns.
        return CallbackToFutureAdapter.getFuture(attached -> completer = attached);
    }

    @Test
    public void previewSurfaceGoesToTheRequestAndIsReleasedAfterIt() throws Exception {
        // The test polls isValid to see the dispatcher release this surface later, on its own.
        Surface surface = new Surface(new SurfaceTexture(0));
        List<Object> calls = new ArrayList<>();
        SurfaceProducer producer = new SurfaceProducer() {
            public void setCallback(Callback callback) {
                calls.add(((r2.i_2) callback).a);
            }

            public void setSize(int width, int height) {
                calls.add(new Size(width, height));
            }

            public Surface getSurface() {
                return surface;
            }
        };
        v.t0_2 request = new v.t0_2(new Size(640, 480));
        new TaskDispatcher(0, producer).a(request);
        // The producer must receive the request through the callback first and the 640x480 size
        // second; the order of calls is checked.
        assertEquals(List.of(request, new Size(640, 480)), calls);
        assertSame(surface, request.c);
        // The release is not immediate, so the test waits up to 100 × 10 ms = 1 s before asserting
        // the surface is invalid.
        for (int i = 0; i < 100 && surface.isValid(); i++) {
            Thread.sleep(10);
        }
        assertFalse(surface.isValid());
        // A null request must fail with NullPointerException rather than be ignored.
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(0, producer).a(null));
    }

    @Test
    public void shutdownReleasesCamerasBeforeCompleting() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable retry = () -> {};
        // A pending retry on the handler; kind 99 is expected to remove it.
        handler.postDelayed(retry, 10000);
        v.v_2 cameraX = new v.v_2(Runnable::run, handler);
        B.M_2 repository = cameraX.a;
        // Two cameras before shutdown; kind 99 must move both into repository.c and empty b.
        repository.b.put("0", camera());
        repository.b.put("1", camera());
        ListenableFuture<Object> shutdown = future();
        // The returned string is the description CallbackToFutureAdapter attaches to the shutdown
        // future.
        assertEquals("CameraX shutdownInternal", new TaskDispatcher(99, cameraX).attachCompleter(completer));
        assertFalse(handler.hasCallbacks(retry));
        assertTrue(repository.b.isEmpty());
        assertEquals(2, repository.c.size());
        ListenableFuture<?> deinit = repository.d;

        // Camera "2", added while the first shutdown is pending, is closed too, but the deinit
        // future d must stay the same object.
        repository.b.put("2", camera());
        future();
        new TaskDispatcher(99, cameraX).attachCompleter(completer);
        assertSame(deinit, repository.d);

        // Two of three releases are not enough; shutdown completes only after all three, and then
        // c, d and e are cleared.
        releases.get(0).set(null);
        releases.get(1).set(null);
        assertFalse(shutdown.isDone());
        releases.get(2).set(null);
        assertTrue(shutdown.isDone());
        assertTrue(repository.c.isEmpty());
        assertNull(repository.d);
        assertNull(repository.e);

        // With nothing left to release, a later shutdown completes at once.
        ListenableFuture<Object> again = future();
        new TaskDispatcher(99, cameraX).attachCompleter(completer);
        assertTrue(again.isDone());
    }

    @Test
    public void completersAreStoredAndAvailabilityIsFetched() throws Exception {
        ListenableFuture<Object> fetched = future();
        B.M_2 repository = new B.M_2();
        assertEquals("CameraRepository-deinit", new TaskDispatcher(2, repository).attachCompleter(completer));
        J.l_2 settable = new J.l_2();
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), new TaskDispatcher(3, settable).attachCompleter(completer));
        J.n_2 output = new J.n_2();
        assertEquals("SurfaceOutputImpl close future complete", new TaskDispatcher(4, output).attachCompleter(completer));
        o.k_2 listener = new o.k_2();
        assertEquals("RequestCompleteListener[" + listener + "]", new TaskDispatcher(24, listener).attachCompleter(completer));
        assertTrue(repository.e == completer && settable.p == completer && output.b0 == completer && listener.c == completer);

        // Kind 22 posts the fetch to the target's executor; collecting the tasks shows the future
        // stays pending until that task runs.
        List<Runnable> tasks = new ArrayList<>();
        o.L_2 availability = new o.L_2((java.util.concurrent.Executor) tasks::add, "available");
        new TaskDispatcher(22, availability).attachCompleter(completer);
        assertFalse(fetched.isDone());
        tasks.get(0).run();
        assertEquals("available", fetched.get());
    }

    @Test
    public void imageReadersHandTheirImagesOn() {
        v.g0_2 reader = new v.g0_2();
        Image image = new Image();
        // Kind 1 queues the supplied image in reader.a without closing it and leaves S at 0.
        new TaskDispatcher(1, reader).f(() -> image);
        assertEquals(0, reader.S);
        assertSame(image, reader.a.peek());
        assertFalse(image.closed);
    }

    @Test
    public void discardAndZeroShutterLagReadersCloseImagesAndSurviveFailures() {
        Image stray = new Image();
        // Here the image is closed at once, and a supplier that throws must not make f throw.
        new TaskDispatcher(0, new A.i_2(null, null, null)).f(() -> stray);
        assertTrue(stray.closed);
        B.m0_2 failing = () -> {
            throw new IllegalStateException("no image");
        };
        new TaskDispatcher(0, new A.i_2(null, null, null)).f(failing);

        o.E0_2 zsl = new o.E0_2();
        List<Image> images = new ArrayList<>();
        // Four images go through kind 23: only the oldest is closed, and the newest three stay
        // queued in order.
        for (int i = 0; i < 4; i++) {
            Image next = new Image();
            images.add(next);
            new TaskDispatcher(23, zsl).f(() -> next);
        }
        assertTrue(images.get(0).closed);
        assertFalse(images.get(1).closed || images.get(3).closed);
        assertEquals(images.subList(1, 4), new ArrayList<>(zsl.c.a));
        new TaskDispatcher(23, zsl).f(failing);
    }

    @Test
    public void forwardingCallbacksReachTheirTargets() {
        ListenableFuture future = E.k_2.S;
        // Kind 0 with a function applies it; the identity function must return the same future.
        assertSame(future, new TaskDispatcher(0, (C.f) input -> input).apply(future));
        List<v.o0_2> events = new ArrayList<>();
        v.o0_2 event = new v.o0_2();
        new TaskDispatcher(0, (v.F_2) events::add).e(event);
        assertEquals(List.of(event), events);
        Object target = new Object();
        // g is expected to return the dispatcher's target itself.
        assertSame(target, new TaskDispatcher(0, target).g(new o.j0_2()));
    }
}
