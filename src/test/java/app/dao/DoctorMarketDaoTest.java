package app.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.distribution.AttributeItem;

import com.dalveno.generic.Device;
import com.dalveno.generic.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A doctor saved again replaces that doctor's markets and no one else's, and the visit plan lists
 * a doctor's markets only where the user holds the market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorMarketDaoTest {

    private static AttributeItem market(long doctorId, long marketId) {
        AttributeItem item = new AttributeItem();
        item.setDoctorId(doctorId);
        item.setMarketId(marketId);
        return item;
    }

    private static List<Long> marketIds(LiveData<List<AttributeItem>> rows) throws InterruptedException {
        List<Long> ids = new ArrayList<>();
        rows.observeForever(list -> list.forEach(row -> ids.add(row.getMarketId())));
        Device.runUntil(() -> rows.getValue() != null, 10_000);
        return ids;
    }

    @Test
    public void replacingADoctorsMarketsKeepsOtherDoctorsAndListsOnlyTheUsersMarkets() throws Exception {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO markets (id, name) VALUES (13, 'A'), (14, 'B')");
        DoctorMarketDao dao = db.getDoctorMarketDao();
        dao.insert(List.of(market(1, 13), market(1, 14), market(2, 13)));

        dao.replaceForKey(1L, List.of(market(1, 14), market(1, 99)));
        assertEquals(List.of(14L), marketIds(dao.observeByOwner(1L)));
        assertEquals(List.of(13L), marketIds(dao.observeByOwner(2L)));
        db.close();
    }
}
