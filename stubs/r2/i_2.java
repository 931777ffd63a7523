// Stand-in for the camera plugin's surface producer callback for one request.
package r2;

public final class i_2 implements io.flutter.view.TextureRegistry.SurfaceProducer.Callback {
    public final v.t0_2 a;

    public i_2(v.t0_2 request) {
        a = request;
    }
}
