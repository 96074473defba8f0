/*
 * Declares one callback, refresh, that takes no arguments and returns nothing.
 */
package app.callback;

public interface Refreshable {
  void refresh();
}
