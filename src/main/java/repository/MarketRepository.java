/*
 * Reads the market table of AppDatabase2 (see MarketMigration) for the market level picker: search
 * gives back the stored markets of the criteria's rank, narrowed to the children of the criteria's
 * parent market when one is set. Each call opens the shared handle and closes it when done.
 */
package repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.converter.BaseDao;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;

import java.util.ArrayList;
import java.util.List;

public class MarketRepository extends BaseDao {

    private static final String TABLE = "market";

    public MarketRepository(Context context) {
        super(context);
    }

    /**
     * Markets of the criteria's rank, and of its parent market when that is not null, in row
     * order. A read error gives the rows read so far.
     */
    public List<MarketDTO> search(SearchCriteriaDTO criteria) {
        List<MarketDTO> list = new ArrayList<>();
        String where = appendCondition("", "rank");
        List<String> args = new ArrayList<>();
        args.add(intToString(criteria.getRank()));
        if (criteria.getParentMarketId() != null) {
            where = appendCondition(where, "parent_market_id");
            args.add(longToString(criteria.getParentMarketId()));
        }
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, where, args.toArray(new String[0]), null, null, null);
            while (cursor.moveToNext()) {
                MarketDTO market = new MarketDTO();
                market.setId(getLong("id"));
                market.setName(getString("name"));
                market.setCode(getString("code"));
                MarketLevelDTO level = new MarketLevelDTO();
                level.setId(getLong("market_level_id"));
                level.setName(getString("market_level_name"));
                level.setRank(getInt("rank"));
                market.setMarketLevel(level);
                Long parentId = getLong("parent_market_id");
                if (parentId != null) {
                    MarketDTO parent = new MarketDTO();
                    parent.setId(parentId);
                    market.setParent(parent);
                }
                list.add(market);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }
}
