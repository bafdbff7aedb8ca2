// Stand-in for CameraX (androidx.camera:camera-camera2, not served here).
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    /** The configuration that runs CameraX on the Camera2 API. */
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig("Camera2");
    }
}
