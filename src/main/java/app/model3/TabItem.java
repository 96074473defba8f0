/*
 * A MenuItem2 variant that passes every constructor argument straight to the superclass.
 */
package app.model3;

import android.os.Bundle;

import menu.MenuItem2;

public class TabItem extends MenuItem2 {

    public TabItem(String title, int iconRes, Class<?> target, Bundle data) {
        super(title, iconRes, target, data);
    }
}
