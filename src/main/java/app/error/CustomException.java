/*
 * Base checked exception for the app. getMessage returns a fixed default text when the stored
 * message is null.
 */
package app.error;

public class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message == null) {
            message = "Custom Exception!!!";
        }
        return message;
    }
}
