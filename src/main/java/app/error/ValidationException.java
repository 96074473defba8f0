/*
 * Response exception whose message wraps the given text and an optional field name. For example,
 * ("Bad", "Data") gives "Response [Bad:Data]: null".
 */
package app.error;

public class ValidationException extends ResponseException {

    public ValidationException() {
        this("");
    }

    public ValidationException(String message) {
        super("Response [" + message + "]: null");
    }

    public ValidationException(String message, String field) {
        super("Response [" + message + ":" + field + "]: null");
    }

}
