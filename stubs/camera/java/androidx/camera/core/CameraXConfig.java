// Stand-in for CameraX (androidx.camera:camera-core, not served here): the configuration the app
// hands CameraX, naming the camera implementation behind it.
package androidx.camera.core;

public final class CameraXConfig {
    private final String implementation;

    public CameraXConfig(String implementation) {
        this.implementation = implementation;
    }

    /** Supplies CameraX's configuration; the Application implements it. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
