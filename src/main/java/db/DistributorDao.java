/*
 * Reads and writes the distributor table of AppDatabase2 (see DistributorMigration): save stores
 * one distributor from the details screen under its id, getAll gives back every stored one for the
 * distributor list. Each call opens the shared handle and closes it when done.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.converter.BaseDao;

import com.dalveno.generic.dto.DistributorDTO;

import java.util.ArrayList;
import java.util.List;

public class DistributorDao extends BaseDao {

    private static final String TABLE = "distributor";

    public DistributorDao(Context context) {
        super(context);
    }

    /**
     * A row with the same id is replaced, so saving a distributor again keeps one row with the
     * latest values.
     */
    public void save(DistributorDTO distributor) {
        SQLiteDatabase db = openWritableDb();
        try {
            ContentValues values = new ContentValues();
            values.put("id", distributor.getId());
            values.put("name", distributor.getName());
            values.put("code", distributor.getCode());
            values.put("image", distributor.getImage());
            values.put("address", distributor.getAddress());
            values.put("mobile", distributor.getMobile());
            values.put("deleted", distributor.getDeleted());
            values.put("latitude", distributor.getLatitude());
            values.put("longitude", distributor.getLongitude());
            values.put("balance", distributor.getBalance());
            values.put("credit_limit", distributor.getCreditLimit());
            values.put("due", distributor.getDue());
            values.put("current_month_invoiced_amount", distributor.getCurrentMonthInvoicedAmount());
            values.put("current_month_payment_amount", distributor.getCurrentMonthPaymentAmount());
            values.put("previous_month_invoiced_amount", distributor.getPreviousMonthInvoicedAmount());
            values.put("previous_month_payment_amount", distributor.getPreviousMonthPaymentAmount());
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Every stored distributor in row order. A read error gives the rows read so far.
     */
    public List<DistributorDTO> getAll() {
        List<DistributorDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                DistributorDTO distributor = new DistributorDTO();
                distributor.setId(getLong("id"));
                distributor.setName(getString("name"));
                distributor.setCode(getString("code"));
                distributor.setImage(getString("image"));
                distributor.setAddress(getString("address"));
                distributor.setMobile(getString("mobile"));
                distributor.setDeleted(getBoolean("deleted"));
                distributor.setLatitude(getDouble("latitude"));
                distributor.setLongitude(getDouble("longitude"));
                distributor.setBalance(getDouble("balance"));
                distributor.setCreditLimit(getDouble("credit_limit"));
                distributor.setDue(getDouble("due"));
                distributor.setCurrentMonthInvoicedAmount(getDouble("current_month_invoiced_amount"));
                distributor.setCurrentMonthPaymentAmount(getDouble("current_month_payment_amount"));
                distributor.setPreviousMonthInvoicedAmount(getDouble("previous_month_invoiced_amount"));
                distributor.setPreviousMonthPaymentAmount(getDouble("previous_month_payment_amount"));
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
