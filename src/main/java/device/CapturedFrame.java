/*
 * An empty captured-frame type that declares no fields or methods.
 */
package device;

public class CapturedFrame {
}
