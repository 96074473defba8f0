package app.callback;

/**
 * Implemented by the activity hosting the dashboard; told when the user takes the app update the
 * dashboard's dialog offers (its install button, after which the dashboard offers it no more).
 */
public interface DashboardCallback {
  void setUpdateSkipped(boolean skipped);
}
