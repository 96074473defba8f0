/*
 * Checked exception for a failed authentication. The no-argument constructor supplies a default
 * message.
 */
package app.error;

public class AuthenticationFailedException extends CustomException {
    public AuthenticationFailedException() {
        this("Authentication Failed");
    }

    public AuthenticationFailedException(String message) {
        super(message);
    }
}
