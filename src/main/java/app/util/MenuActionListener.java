/*
 * Callback that receives the selected menu item as a FileFieldValue.
 */
package app.util;

import app.model3.FileFieldValue;

public interface MenuActionListener {
    void onMenuItemSelected(FileFieldValue item);
}
