/*
 * Reads and writes the customer table of AppDatabase2 (see CustomerMigration): saveCustomer stores
 * the customer the details screen loaded under its id, getCustomers gives back every stored one for
 * the customer list. A customer's markets are kept in the three list columns, one entry per market
 * at the same position in each. Each call opens the shared handle and closes it when done.
 */
package repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.converter.BaseDao;
import app.util2.CollectionUtils;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.MarketLevelDTO;

import java.util.ArrayList;
import java.util.List;

public class CustomerRepository extends BaseDao {

    private static final String TABLE = "customer";

    public CustomerRepository(Context context) {
        super(context);
    }

    /**
     * A row with the same id is replaced, so saving a customer again keeps one row with the latest
     * values.
     */
    public void saveCustomer(CustomerDTO customer) {
        SQLiteDatabase db = openWritableDb();
        try {
            ContentValues values = new ContentValues();
            values.put("id", customer.getId());
            values.put("name", customer.getCustomerName());
            values.put("code", customer.getCustomerCode());
            values.put("image", customer.getImage());
            values.put("mobile", customer.getMobile());
            values.put("balance", customer.getBalance());
            values.put("address", customer.getAddress());
            values.put("due", customer.getDue());
            values.put("credit_limit", customer.getCreditLimit());
            List<String> marketIds = new ArrayList<>();
            List<String> marketNames = new ArrayList<>();
            List<String> levelNames = new ArrayList<>();
            if (customer.getMarketList() != null) {
                for (MarketDTO market : customer.getMarketList()) {
                    marketIds.add(market.getId() == null ? "" : String.valueOf(market.getId()));
                    marketNames.add(CollectionUtils.nullToEmpty(market.getName()));
                    levelNames.add(market.getMarketLevel() == null ? ""
                            : CollectionUtils.nullToEmpty(market.getMarketLevel().getName()));
                }
            }
            values.put("market_id_list", TextUtils.join(",", marketIds));
            values.put("market_name_list", TextUtils.join(",", marketNames));
            values.put("market_level_name_list", TextUtils.join(",", levelNames));
            values.put("current_month_invoiced_amount", customer.getCurrentMonthInvoicedAmount());
            values.put("current_month_payment_amount", customer.getCurrentMonthPaymentAmount());
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Every stored customer in row order. A read error gives the rows read so far.
     */
    public List<CustomerDTO> getCustomers() {
        List<CustomerDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                CustomerDTO customer = new CustomerDTO();
                customer.setId(getLong("id"));
                customer.setCustomerName(getString("name"));
                customer.setCustomerCode(getString("code"));
                customer.setImage(getString("image"));
                customer.setMobile(getString("mobile"));
                customer.setBalance(getDouble("balance"));
                customer.setAddress(getString("address"));
                customer.setDue(getDouble("due"));
                customer.setCreditLimit(getDouble("credit_limit"));
                customer.setMarketList(getMarkets());
                customer.setCurrentMonthInvoicedAmount(getDouble("current_month_invoiced_amount"));
                customer.setCurrentMonthPaymentAmount(getDouble("current_month_payment_amount"));
                list.add(customer);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }

    /** The current row's markets, rebuilt position by position from the three list columns. */
    private List<MarketDTO> getMarkets() {
        List<MarketDTO> markets = new ArrayList<>();
        String ids = getString("market_id_list");
        if (TextUtils.isEmpty(ids)) {
            return markets;
        }
        String[] idParts = ids.split(",", -1);
        String[] names = getString("market_name_list").split(",", -1);
        String[] levels = getString("market_level_name_list").split(",", -1);
        for (int i = 0; i < idParts.length; i++) {
            MarketDTO market = new MarketDTO();
            market.setId(TextUtils.isEmpty(idParts[i]) ? null : Long.valueOf(idParts[i]));
            market.setName(i < names.length ? names[i] : null);
            if (i < levels.length && !TextUtils.isEmpty(levels[i])) {
                MarketLevelDTO level = new MarketLevelDTO();
                level.setName(levels[i]);
                market.setMarketLevel(level);
            }
            markets.add(market);
        }
        return markets;
    }
}
