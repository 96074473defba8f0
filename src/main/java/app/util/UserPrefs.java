/*
 * Persists the signed-in user's profile, organization and permission flags, and reads them back.
 * Scalar fields go through PreferenceStore under the PREF_ keys, while whole UserDTO and
 * OrganizationDTO objects are stored as Jackson JSON strings. A separate backup preference file
 * holds an earlier user snapshot that isUserMarketsUnchanged compares against. saveUserPreferences
 * spreads one UserDTO across the individual setters, the JSON copy and the module and resource
 * flags; until it runs, the getters return their defaults.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.ModuleDTO;
import com.dalveno.generic.dto.OrganizationDTO;
import com.dalveno.generic.dto.ResourceDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserMarketDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import app.common.PreferenceStore;
import enums.Permission;
import menu.MenuItem2;

public class UserPrefs {
    /**
     * These keys are shared by the setters and getters below; renaming one orphans any value
     * already saved under the old name.
     */
    private static final String PREF_USER_ID = "PREF_USER_ID";
    private static final String PREF_USER_NAME = "PREF_USER_NAME";
    private static final String PREF_USER_CODE = "PREF_USER_CODE";
    private static final String PREF_USER_DESIGNATION = "PREF_USER_DESIGNATION";
    private static final String PREF_USER_ROLE_NAME = "PREF_USER_ROLE_NAME";
    /**
     * PREF_USER_ROLE_RANK holds the role's own rank, while PREF_USER_RANK holds the rank of the
     * role's market level, which OrganizationUserChecker compares.
     */
    private static final String PREF_USER_ROLE_RANK = "PREF_USER_ROLE_RANK";
    private static final String PREF_USER_RANK = "PREF_USER_RANK";
    private static final String PREF_USER_TYPE = "PREF_USER_TYPE";
    private static final String PREF_USER_IMAGE_URL = "PREF_USER_IMAGE_URL";
    /**
     * PREF_USER holds the full user as JSON, and the same key name is reused in the backup
     * preference file.
     */
    private static final String PREF_USER = "PREF_USER";

    private static final String PREF_USER_HAS_SUBORDINATE = "PREF_USER_HAS_SUBORDINATE";

    private static final String PREF_ORGANIZATION_CODE = "PREF_ORGANIZATION_CODE";
    private static final String PREF_ORGANIZATION_ID = "PREF_ORGANIZATION_ID";
    private static final String PREF_ORGANIZATION = "PREF_ORGANIZATION";

    public static void setUserRoleName(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_ROLE_NAME, value);
    }

    public static void setUserHasSubordinate(Context context, boolean hasSubordinate) {
        PreferenceStore.putBoolean(context, PREF_USER_HAS_SUBORDINATE, hasSubordinate);
    }

    public static void setUserId(Context context, Long userId) {
        PreferenceStore.putLong(context, PREF_USER_ID, userId);
    }

    public static void setOrganizationCode(Context context, String organizationCode) {
        PreferenceStore.putString(context, PREF_ORGANIZATION_CODE, organizationCode);
    }

    public static void setOrganizationId(Context context, Long organizationId) {
        PreferenceStore.putLong(context, PREF_ORGANIZATION_ID, organizationId);
    }

    public static void setUserCode(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_CODE, value);
    }

    public static void setUserDesignation(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_DESIGNATION, value);
    }

    /**
     * Parses the JSON written by saveOrganization. Any parse failure, including the empty default
     * when nothing was saved, is caught and yields null.
     */
    public static OrganizationDTO getOrganization(Context context) {
        String organizationJson = PreferenceStore.getString(context, PREF_ORGANIZATION, "");
        ObjectMapper mapper = new ObjectMapper();
        OrganizationDTO organization;
        try {
            organization = mapper.readValue(organizationJson, OrganizationDTO.class);
        } catch (IOException e) {
            organization = null;
            e.printStackTrace();
        }
        return organization;
    }

    public static String getOrganizationCode(Context context) {
        // Falls back to a fixed organization code when none was saved.
        return PreferenceStore.getString(context, PREF_ORGANIZATION_CODE, "example-org");
    }

    /**
     * -1 marks an organization id that was never saved.
     */
    public static Long getOrganizationId(Context context) {
        return PreferenceStore.getLong(context, PREF_ORGANIZATION_ID, -1L);
    }

    /**
     * Follows the same pattern as getOrganization: the saved JSON becomes a new UserDTO on each
     * call, and null comes back when nothing parsable is stored.
     */
    public static UserDTO getUser(Context context) {
        String userJson = PreferenceStore.getString(context, PREF_USER, "");
        ObjectMapper mapper = new ObjectMapper();
        UserDTO user;
        try {
            user = mapper.readValue(userJson, UserDTO.class);
        } catch (IOException e) {
            user = null;
            e.printStackTrace();
        }
        return user;
    }

    public static String getUserCode(Context context) {
        return PreferenceStore.getString(context, PREF_USER_CODE, null);
    }

    public static String getUserDesignation(Context context) {
        return PreferenceStore.getString(context, PREF_USER_DESIGNATION, null);
    }

    public static boolean getUserHasSubordinate(Context context) {
        return PreferenceStore.getBoolean(context, PREF_USER_HAS_SUBORDINATE, false);
    }

    public static Long getUserId(Context context) {
        // -1 marks a user id that was never saved.
        return PreferenceStore.getLong(context, PREF_USER_ID, -1L);
    }

    public static String getUserImageUrl(Context context) {
        return PreferenceStore.getString(context, PREF_USER_IMAGE_URL, "");
    }

    public static String getUserName(Context context) {
        return PreferenceStore.getString(context, PREF_USER_NAME, null);
    }

    /**
     * -1 means no market-level rank was saved; OrganizationUserChecker then returns false instead
     * of comparing.
     */
    public static int getUserRank(Context context) {
        return PreferenceStore.getInt(context, PREF_USER_RANK, -1);
    }

    public static int getUserRoleRank(Context context) {
        return PreferenceStore.getInt(context, PREF_USER_ROLE_RANK, -1);
    }

    public static String getUserType(Context context) {
        return PreferenceStore.getString(context, PREF_USER_TYPE, null);
    }

    /**
     * Reports whether the given user has the same id and exactly the same set of market ids as the
     * snapshot written by saveUserBackup. A missing or unparsable snapshot, or a null user, gives
     * false.
     */
    public static boolean isUserMarketsUnchanged(Context context, UserDTO user) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.backup_preference_file), Context.MODE_PRIVATE);
        String userJson = sharedPref.getString(PREF_USER, "");
        ObjectMapper mapper = new ObjectMapper();
        UserDTO oldUser;
        try {
            oldUser = mapper.readValue(userJson, UserDTO.class);
        } catch (IOException e) {
            oldUser = null;
            e.printStackTrace();
        }
        boolean isUnchanged = false;
        if (user != null && oldUser != null) {
            Long userId = user.getId();
            Long oldUserId = oldUser.getId();
            // When CollectionUtils.areEqual rejects the two ids, the method returns false before
            // any market is compared.
            if (!CollectionUtils.areEqual(userId, oldUserId)) {
                return false;
            }
            // Market ids go into sets, skipping null entries, null markets and null ids, so
            // duplicates and list order do not affect the comparison.
            Set<Long> newMarketIds = new HashSet<>();
            Set<Long> oldMarketIds = new HashSet<>();
            List<UserMarketDTO> newUserMarketList = user.getUserMarketList();
            if (CollectionUtils.isNotEmpty(newUserMarketList)) {
                for (UserMarketDTO item : newUserMarketList) {
                    if (item == null) continue;
                    BaseEntityDTO market = item.getMarket();
                    if (market == null) continue;
                    Long newMarketId = market.getId();
                    if (newMarketId == null) continue;
                    newMarketIds.add(newMarketId);
                }
            }

            List<UserMarketDTO> oldUserMarketList = oldUser.getUserMarketList();
            if (CollectionUtils.isNotEmpty(oldUserMarketList)) {
                for (UserMarketDTO item : oldUserMarketList) {
                    if (item == null) continue;
                    BaseEntityDTO market = item.getMarket();
                    if (market == null) continue;
                    Long oldMarketId = market.getId();
                    if (oldMarketId == null) continue;
                    oldMarketIds.add(oldMarketId);
                }
            }

            // Each new id is crossed off the old set. A new id absent from the old set fails at
            // once, and any old id left over afterwards also fails. Example: new {1, 2} and old
            // {2, 1, 3} leave 3 behind, so the result is false; two users with no markets compare
            // as unchanged.
            isUnchanged = true;
            for (Long newMarketId : newMarketIds) {
                if (oldMarketIds.contains(newMarketId)) {
                    oldMarketIds.remove(newMarketId);
                } else {
                    isUnchanged = false;
                    break;
                }
            }

            if (isUnchanged) {
                if (!oldMarketIds.isEmpty()) {
                    isUnchanged = false;
                }
            }
        }
        return isUnchanged;
    }

    /**
     * ================================
     * Get user menu
     * ================================
     */

    public static List<MenuItem2> getUserMenuItems(Context context, Long userId) {
        // Builds the profile menu from permission flags and stored locations; a null context or
        // user id gives an empty list, and userId is used only for that null check.
        List<MenuItem2> menuItems = new ArrayList<>();
        if (context != null && userId != null) {
            if (FeatureAccess.isEnabled(context, Permission.UPDATE_ATTENDANCE_LOCATION)) {
                // isInAttendanceLocation is true when no attendance location is known, so this
                // item is offered only when the saved user has no usable attendance location.
                if (isInAttendanceLocation(context)) {
                    MenuItem2 menuItem = new MenuItem2(R.string.menu_update_user_location, R.drawable.ic_location, R.id.dest_update_attendance_location, null);
                    menuItems.add(menuItem);
                }
            }


            // Whether CollectionUtils.isLocationMissing reports the session latitude and longitude
            // as missing picks at most one of the update or view items below. Each item is also
            // gated by its own permission.
            boolean isDaLocationMissing = CollectionUtils.isLocationMissing(SessionHelper.getLatitude(context), SessionHelper.getLongitude(context));
            if (isDaLocationMissing && FeatureAccess.isEnabled(context, Permission.UPDATE_MY_LOCATION_FOR_USER_DISTANCE_WISE_TA_DA_RULE)) {
                MenuItem2 menuItem = new MenuItem2(R.string.menu_update_ta_da_location, R.drawable.ic_location, R.id.dest_update_ta_da_location, null);
                menuItems.add(menuItem);
            }

            if (!isDaLocationMissing && FeatureAccess.isEnabled(context, Permission.VIEW_MY_LOCATION_FOR_USER_DISTANCE_WISE_TA_DA_RULE)) {
                Bundle args = new Bundle();
                Double latitude = SessionHelper.getLatitude(context);
                Double longitude = SessionHelper.getLongitude(context);
                // Bundle.putDouble takes a primitive, so a null coordinate is replaced with 0 to
                // avoid unboxing null.
                if (latitude == null) {
                    latitude = 0d;
                }
                if (longitude == null) {
                    longitude = 0d;
                }
                args.putDouble("LATITUDE", latitude);
                args.putDouble("LONGITUDE", longitude);
                MenuItem2 menuItem = new MenuItem2(R.string.menu_view_ta_da_location, R.drawable.ic_location, R.id.dest_view_location, args);
                menuItems.add(menuItem);
            }

            if (FeatureAccess.isEnabled(context, Permission.CHANGE_PASSWORD)) {
                // This item uses the MenuItem2 constructor that takes a boolean and no argument
                // bundle.
                MenuItem2 menuItem = new MenuItem2(R.string.menu_change_password, R.drawable.baseline_lock_24, true, R.id.dest_change_password);
                menuItems.add(menuItem);
            }
        }
        return menuItems;
    }

    /**
     * ================================
     * Save organizaton
     * ================================
     */
    public static void saveOrganization(Context context, OrganizationDTO organization) {
        // A serialization failure is only printed, and nothing is written under PREF_ORGANIZATION.
        ObjectMapper mapper = new ObjectMapper();
        try {
            String organizationJson = mapper.writeValueAsString(organization);
            PreferenceStore.putString(context, PREF_ORGANIZATION, organizationJson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the whole user as JSON under PREF_USER, where getUser and isInAttendanceLocation read
     * it back.
     */
    public static void saveUser(Context context, UserDTO user) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String userJson = mapper.writeValueAsString(user);
            PreferenceStore.putString(context, PREF_USER, userJson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the snapshot that isUserMarketsUnchanged later reads, into the backup preference file
     * rather than PreferenceStore; apply() saves it asynchronously.
     */
    public static void saveUserBackup(Context context, UserDTO user) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String userJson = mapper.writeValueAsString(user);
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getString(R.string.backup_preference_file), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(PREF_USER, userJson);
            editor.apply();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public static void setUserName(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_NAME, value);
    }

    public static void setUserRank(Context context, int value) {
        PreferenceStore.putInt(context, PREF_USER_RANK, value);
    }

    public static void setUserRoleRank(Context context, int value) {
        PreferenceStore.putInt(context, PREF_USER_ROLE_RANK, value);
    }

    public static void setUserType(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_TYPE, value);
    }

    public static void setUserImageUrl(Context context, String value) {
        PreferenceStore.putString(context, PREF_USER_IMAGE_URL, value);
    }

    /**
     * Copies each module's subscribed flag into RoleChecker and each resource's flag into
     * FeatureAccess, by name. Null lists and entries are skipped, and flags for names absent from
     * this user are not touched.
     */
    public static void applyModuleSubscriptions(Context context, UserDTO user) {
        if (user == null) return;
        UserRoleDTO userRole = user.getUserRole();
        if (userRole == null) return;
        List<ModuleDTO> moduleList = userRole.getModuleList();
        if (moduleList == null) return;
        for (ModuleDTO md : moduleList) {
            if (md == null) continue;
            RoleChecker.setModuleSubscribed(context, md.getName(), md.getSubscribed());
            List<ResourceDTO> rsList = md.getResourceList();
            if (rsList == null) continue;
            for (ResourceDTO rd : rsList) {
                if (rd == null) continue;
                FeatureAccess.setEnabled(context, rd.getName(), rd.getSubscribed());
            }
        }
    }

    public static void saveUserPreferences(Context context, UserDTO user) {
        if (user == null) return;
        // These setters run without null checks, so a null id, name, code or designation is passed
        // straight to PreferenceStore.
        UserPrefs.setUserId(context, user.getId());
        UserPrefs.setUserName(context, user.getName());
        UserPrefs.setUserCode(context, user.getCode());
        UserPrefs.setUserDesignation(context, user.getDesignation());
        UserRoleDTO userRole = user.getUserRole();
        boolean userHasSubordinates = false;
        // The role name is written only when a role exists, so an earlier role name can remain for
        // a user without a role.
        if (userRole != null) {
            UserPrefs.setUserRoleName(context, userRole.getName());
            if (userRole.getHasSubordinates() != null) {
                userHasSubordinates = userRole.getHasSubordinates().booleanValue();
            }
        }
        OrganizationDTO organization = user.getOrganization();
        if (organization != null) {
            UserPrefs.setOrganizationCode(context, organization.getCode());
            UserPrefs.setOrganizationId(context, organization.getId());
        }
        // This flag is always written, defaulting to false when the role or its flag is missing.
        // The rank values below instead keep their old stored values when the rank is null.
        UserPrefs.setUserHasSubordinate(context, userHasSubordinates);
        if (user.getUserRole() != null && user.getUserRole().getMarketLevel() != null && user.getUserRole().getMarketLevel().getRank() != null) {
            UserPrefs.setUserRank(context, user.getUserRole().getMarketLevel().getRank());
        }
        if (user.getUserRole() != null && user.getUserRole().getRank() != null) {
            UserPrefs.setUserRoleRank(context, user.getUserRole().getRank());
        }
        UserPrefs.setUserType(context, user.getUserType());
        UserPrefs.setUserImageUrl(context, user.getImage());
        // The JSON copy and the permission flags are written last, after the individual fields.
        UserPrefs.saveUser(context, user);
        UserPrefs.applyModuleSubscriptions(context, user);
    }

    public static String describeUser(Context context) {
        // Produces a short id and code string; a never-saved id appears as -1 and a missing code
        // as null.
        return String.format("id: %s, code: %s", UserPrefs.getUserId(context), UserPrefs.getUserCode(context));
    }

    private static boolean isInAttendanceLocation(Context context) {
        UserDTO user = UserPrefs.getUser(context);
        // With no saved user or no attendance location this returns true; otherwise it returns
        // whether the stored coordinates count as missing.
        if (user == null) return true;
        if (user.getAttendanceLocation() == null) return true;
        return CollectionUtils.isLocationMissing(user.getAttendanceLocation().getLatitude(), user.getAttendanceLocation().getLongitude());
    }

    public static String formatUserNameAndCode(Context context, UserDTO userDTO) {
        String name = null;
        String code = null;

        if (userDTO != null) {
            name = userDTO.getName();
            code = userDTO.getCode();
        }

        // A null user passes a null name and code through getDisplayValue before they fill the
        // name_and_code_tv template.
        return String.format(Locale.US, context.getString(R.string.name_and_code_tv), DialogUtils.getDisplayValue(context, name), DialogUtils.getDisplayValue(context, code));
    }
}
