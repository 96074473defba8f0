/*
 * Reads and writes typed settings through PreferenceStore. Reads look up a SettingKey by its name
 * with a fallback default. Writes walk ModularSettingsDTO lists and pass the name, value and value
 * type of each nested RalbeNorDTO to applySetting, which stores only BOOLEAN and INTEGER types.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.dto.ModularSettingsDTO;
import com.dalveno.generic.dto.RalbeNorDTO;
import app.util2.CollectionUtils;
import app.common.PreferenceStore;
import constant.SettingKey;

import java.util.List;

public class SettingsHelper {

    /**
     * The default is parsed before the null-context check, so both return paths share it. For
     * example, a default of "15" gives 15, while a non-numeric default prints the exception and
     * falls back to 0.
     */
    public static int getIntSetting(Context context, SettingKey setting){
        int defaultValue = 0;
        try {
            defaultValue = Integer.parseInt(setting.getDefaultValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (context == null){
            return  defaultValue;
        }
        return PreferenceStore.getInt(context, setting.getName(), defaultValue);
    }

    /**
     * Falls back to false when the key is absent or the context is null; the SettingKey's default
     * string is never consulted.
     */
    public static boolean getBooleanSetting(Context context, SettingKey setting){
        if (context == null){
            return  false;
        }
        return PreferenceStore.getBoolean(context, setting.getName(), false);
    }

    /**
     * Null lists, null entries and null inner lists are skipped, so one bad entry does not stop
     * the rest of the pass.
     */
    public static void applyModularSettings(Context context, List<ModularSettingsDTO> modularSettingsArray){
        if (modularSettingsArray == null){
            return;
        }
        for (ModularSettingsDTO obj : modularSettingsArray){
            if (obj == null){
                continue;
            }
            List<RalbeNorDTO> levelSettings = obj.getModularSettings();
            if (levelSettings == null){
                continue;
            }
            for (RalbeNorDTO item : levelSettings){
                if (item == null){
                    continue;
                }
                applySetting(context, item.getName(), item.getValue(), item.getValueType());
            }
        }
    }

    /**
     * A null context, or a type other than BOOLEAN or INTEGER, writes nothing.
     */
    public static void applySetting(Context context, String key, String value, String type){
        if (context == null){
            return;
        }
        if (CollectionUtils.isSameValue(type, "BOOLEAN")) {
            try {
                // parseBoolean gives true only for "true", ignoring case, so any other value,
                // including null, stores false.
                boolean boolValue = Boolean.parseBoolean(value);
                PreferenceStore.putBoolean(context, key, boolValue);
            } catch (NumberFormatException ex){
                ex.printStackTrace();
            }
        } else if (CollectionUtils.isSameValue(type, "INTEGER")){
            try {
                // A non-integer value such as "12a" throws here; the exception is printed and the
                // key is not written.
                int intValue = Integer.parseInt(value);
                PreferenceStore.putInt(context, key, intValue);
            } catch (NumberFormatException ex){
                ex.printStackTrace();
            }
        }
    }
}
