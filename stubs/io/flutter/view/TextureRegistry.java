// Stand-in for Flutter's TextureRegistry: its SurfaceProducer, handed in by the host.
package io.flutter.view;

public interface TextureRegistry {
    interface SurfaceProducer {
        interface Callback {}

        void setCallback(Callback callback);

        void setSize(int width, int height);

        android.view.Surface getSurface();
    }
}
