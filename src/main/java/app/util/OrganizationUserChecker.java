/*
 * Compares a given user's market-level rank with the signed-in user's rank saved in UserPrefs.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserRoleDTO;

import app.util2.CollectionUtils;
import app.constant.UserType;

public class OrganizationUserChecker {
    public static boolean isOrganizationUserBelowRank(Context context, UserDTO user) {
        if (user == null) {
            return false;
        }
        String typeName = user.getUserType();
        // If either the given user's type or the saved user type is not an organization user, the
        // answer is true without any rank check.
        if (!CollectionUtils.isEqualString(typeName, UserType.ORGANIZATION_USER.name())) {
            return true;
        }
        if (!CollectionUtils.isEqualString(UserPrefs.getUserType(context), UserType.ORGANIZATION_USER.name())) {
            return true;
        }
        UserRoleDTO userRole = user.getUserRole();
        if (userRole == null) return false;
        MarketLevelDTO marketLevel = userRole.getMarketLevel();
        if (marketLevel == null) return false;
        Integer userRank = marketLevel.getRank();
        int myRank = UserPrefs.getUserRank(context);
        // Any missing rank gives false; otherwise the result is myRank < userRank, so a saved rank
        // of 2 against a user rank of 3 returns true.
        if (userRank == null || myRank == -1) {
            return false;
        }
        return myRank < userRank;
    }
}
