package menu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a menu, dashboard or to-do list: a title and an icon (both resource ids) and where a
 * tap leads. A nonzero destination id is a navigation destination, opened with the arguments;
 * otherwise an activity class, if set, is started with the arguments as extras. A to-do entry
 * also names the settings key its pending count is read under.
 *
 * It is Parcelable so that MenuFragment can keep its entries in its arguments bundle.
 */
public class MenuItem2 implements Parcelable {
    private final int titleRes;
    private final String title;
    private final int iconRes;
    private final boolean iconResource;
    private final int destinationId;
    private final Bundle arguments;
    private final Class<?> activityClass;
    private String countKey;
    private boolean enabled;
    private boolean marked;
    private boolean primary;
    private boolean flagged;
    private boolean hasBadge;

    public MenuItem2(int titleRes, int iconRes, int destinationId) {
        this(titleRes, iconRes, true, destinationId, null);
    }

    public MenuItem2(int titleRes, int iconRes, int destinationId, Bundle arguments) {
        this(titleRes, iconRes, true, destinationId, arguments);
    }

    public MenuItem2(int titleRes, int iconRes, boolean iconResource, int destinationId) {
        this(titleRes, iconRes, iconResource, destinationId, null);
    }

    public MenuItem2(int titleRes, int iconRes, boolean iconResource, int destinationId, Bundle arguments) {
        this.titleRes = titleRes;
        this.title = null;
        this.iconRes = iconRes;
        this.iconResource = iconResource;
        this.destinationId = destinationId;
        this.arguments = arguments;
        this.activityClass = null;
    }

    /** An entry that starts the given activity instead of navigating. */
    public MenuItem2(int titleRes, int iconRes, Class<?> activityClass, Bundle arguments, boolean iconResource) {
        this.titleRes = titleRes;
        this.title = null;
        this.iconRes = iconRes;
        this.iconResource = iconResource;
        this.destinationId = 0;
        this.arguments = arguments;
        this.activityClass = activityClass;
    }

    /**
     * An entry with its title as text, starting the given activity. It has no title resource, so
     * lists that show getTitleRes() leave its title out.
     */
    public MenuItem2(String title, int iconRes, Class<?> activityClass, Bundle arguments) {
        this.titleRes = 0;
        this.title = title;
        this.iconRes = iconRes;
        this.iconResource = true;
        this.destinationId = 0;
        this.arguments = arguments;
        this.activityClass = activityClass;
    }

    protected MenuItem2(Parcel in) {
        titleRes = in.readInt();
        title = in.readString();
        iconRes = in.readInt();
        iconResource = in.readInt() != 0;
        destinationId = in.readInt();
        arguments = in.readBundle(getClass().getClassLoader());
        String className = in.readString();
        Class<?> type = null;
        if (className != null) {
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        activityClass = type;
        countKey = in.readString();
        enabled = in.readInt() != 0;
        marked = in.readInt() != 0;
        primary = in.readInt() != 0;
        flagged = in.readInt() != 0;
        hasBadge = in.readInt() != 0;
    }

    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
        @Override
        public MenuItem2 createFromParcel(Parcel in) {
            return new MenuItem2(in);
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleRes);
        dest.writeString(title);
        dest.writeInt(iconRes);
        dest.writeInt(iconResource ? 1 : 0);
        dest.writeInt(destinationId);
        dest.writeBundle(arguments);
        dest.writeString(activityClass != null ? activityClass.getName() : null);
        dest.writeString(countKey);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(marked ? 1 : 0);
        dest.writeInt(primary ? 1 : 0);
        dest.writeInt(flagged ? 1 : 0);
        dest.writeInt(hasBadge ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconResource() {
        return iconRes;
    }

    public boolean isIconResource() {
        return iconResource;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public int getActionId() {
        return destinationId;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Bundle getExtras() {
        return arguments;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Class<?> getTargetClass() {
        return activityClass;
    }

    /** The settings key the entry's pending count is read under. */
    public String getKey() {
        return countKey;
    }

    public void setCountKey(String countKey) {
        this.countKey = countKey;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setHasBadge(boolean hasBadge) {
        this.hasBadge = hasBadge;
    }
}
