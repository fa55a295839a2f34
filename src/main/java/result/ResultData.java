/*
 * An empty result type that declares no fields or methods.
 */
package result;

public class ResultData {
}
