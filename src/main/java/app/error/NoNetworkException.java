/*
 * IOException signalling that there is no connectivity, with a default message for the user.
 * Because it is an IOException, it travels through ordinary I/O error handling.
 */
package app.error;

import java.io.IOException;

public class NoNetworkException extends IOException {

    public NoNetworkException() {
        this("No Internet Connectivity. Please check your Wifi or Data connection.");
    }

    public NoNetworkException(String message) {
        super(message);
    }

}
