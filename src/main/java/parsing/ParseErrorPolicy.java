/*
 * Holds only an ErrorAction enum with abort-transaction and skip-element constants.
 */
package parsing;

public interface ParseErrorPolicy {

    enum ErrorAction {
        ABORT_TRANSACTION,
        SKIP_ELEMENT
    }

}
