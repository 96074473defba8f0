/*
 * Callback through which presenters hand back both data results and error results.
 */
package app.network;

public interface ResultListener {
    void onResult(Result result);
}
