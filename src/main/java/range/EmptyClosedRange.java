/*
 * Final subclass of RangeBase that declares no members of its own.
 */
package range;

public final class EmptyClosedRange extends RangeBase {}
