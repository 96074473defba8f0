/*
 * Carries an optional failure message. The presenters send a message-less instance as the error
 * payload of a Result.
 */
package app.network;

public class ErrorResult {
    private String message;

    public ErrorResult() {
        this(null, null);
    }

    public ErrorResult(Integer code, String message) {
        this.message = message;
    }

    public ErrorResult(String message) {
        this(null, message);
    }

    public String getMessage() {
        return message;
    }
}
