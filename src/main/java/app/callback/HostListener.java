package app.callback;

/**
 * Implemented by the activity hosting the settings screen; told when the user asks for the app
 * update from there.
 */
public interface HostListener {
  void onHostAction(boolean requested);
}
