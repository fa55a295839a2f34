/*
 * Empty abstract base: every interface method is left to concrete subclasses.
 */
package camera;

public abstract class AbstractCameraController implements CameraController {
}
