package model;

import android.content.Intent;

/**
 * An entry of a details screen's menu grid: its label, its icon and the screen its intent opens.
 */
public class MenuItem {
    private final String label;
    private final int iconRes;
    private final Intent intent;

    public MenuItem(String label, int iconRes, Intent intent) {
        this.label = label;
        this.iconRes = iconRes;
        this.intent = intent;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Intent getIntent() {
        return intent;
    }
}
