/*
 * Checked exception for a server response that cannot be used, carrying the caller's message.
 */
package app.error;

public class ResponseException extends CustomException {

    public ResponseException(String message) {
        super(message);
    }
}
