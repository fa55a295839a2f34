/*
 * Camera value types: an immutable pixel Size holding width and height, and an empty CaptureInfo
 * class.
 */
package device;

public class CameraDevice {
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class CaptureInfo {
    }
}
