/*
 * Reads the customer_distributor table of AppDatabase2 (see CustomerDistributorMigration), which
 * links a customer to the distributors that serve it, each link row carrying the distributor's
 * own details.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.converter.BaseDao;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;

import java.util.ArrayList;
import java.util.List;

public class CustomerDao extends BaseDao {

    private static final String TABLE = "customer_distributor";

    public CustomerDao(Context context) {
        super(context);
    }

    /**
     * The distributors stored for this customer, matched on customer_id; each one carries the
     * distributor's id, not the link row's.
     */
    public List<DistributorDTO> getDistributors(CustomerDTO customer) {
        List<DistributorDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, appendCondition("", "customer_id"),
                    new String[] { longToString(customer.getId()) }, null, null, null);
            while (cursor.moveToNext()) {
                DistributorDTO distributor = new DistributorDTO();
                distributor.setId(getLong("distributor_id"));
                distributor.setName(getString("name"));
                distributor.setCode(getString("code"));
                distributor.setAddress(getString("address"));
                distributor.setMobile(getString("mobile"));
                distributor.setDeleted(getBoolean("deleted"));
                distributor.setLatitude(getDouble("latitude"));
                distributor.setLongitude(getDouble("longitude"));
                distributor.setBalance(getDouble("balance"));
                distributor.setCreditLimit(getDouble("credit_limit"));
                list.add(distributor);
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
