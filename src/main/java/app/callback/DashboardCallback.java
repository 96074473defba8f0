package app.callback;

/**
 * Implemented by the activity hosting the dashboard; told when the user skips the offered app
 * update, so it is not offered again while the activity lives.
 */
public interface DashboardCallback {
  void setUpdateSkipped(boolean skipped);
}
