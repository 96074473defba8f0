/*
 * An IOException for a failed HTTP request; every constructor leads to the three-argument one,
 * which puts the status code only in the message text, for example "Http request failed, status
 * code: 404".
 */
package app.codec;

import java.io.IOException;

public final class HttpException extends IOException {
  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public HttpException(String message, int statusCode, Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
  }
}
