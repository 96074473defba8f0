/*
 * Reads and writes the orders table of AppDatabase2 (see OrdersMigration): the primary and
 * secondary orders saved on the device to be submitted later. A row keeps the distributor and
 * customer ids, whether the order is primary, and its lines as comma-joined product ids and
 * quantities; reading it back takes the distributor and customer from their stored tables.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.converter.BaseDao;
import app.util.UserPrefs;
import app.util2.DateUtils;
import repository.CustomerRepository;

import com.dalveno.generic.dto.BaseEntityDTO;
import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.FenroBexDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.OrderDetailsBaseDTO;
import com.dalveno.generic.dto.PrimaryOrderDTO;
import com.dalveno.generic.dto.ProductDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SavedOrderDao extends BaseDao {

    private static final String TABLE = "orders";

    private final Context context;

    public SavedOrderDao(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the order as a new row, with the signed-in user and the current time as its creator
     * and creation time. Lines without a product id are left out.
     */
    public void save(OrderBaseDTO order) {
        SQLiteDatabase db = openWritableDb();
        try {
            ContentValues values = new ContentValues();
            values.put("distributor_id", order.getDistributor() == null ? null : order.getDistributor().getId());
            if (order instanceof FenroBexDTO && ((FenroBexDTO) order).getCustomer() != null) {
                values.put("customer_id", ((FenroBexDTO) order).getCustomer().getId());
            }
            values.put("is_primary", order instanceof PrimaryOrderDTO ? 1 : 0);
            List<String> productIds = new ArrayList<>();
            List<String> quantities = new ArrayList<>();
            if (order.getOrderDetails() != null) {
                for (OrderDetailsBaseDTO line : order.getOrderDetails()) {
                    if (line.getProduct() == null || line.getProduct().getId() == null) continue;
                    productIds.add(String.valueOf(line.getProduct().getId()));
                    quantities.add(line.getQuantity() == null ? "0" : String.valueOf(line.getQuantity()));
                }
            }
            values.put("product_id_list", TextUtils.join(",", productIds));
            values.put("product_quantity_list", TextUtils.join(",", quantities));
            values.put("created_by", UserPrefs.getUserName(context));
            values.put("created_at", DateUtils.formatDateTime(Calendar.getInstance()));
            db.insert(TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * The saved primary (PrimaryOrderDTO) or secondary (FenroBexDTO) orders, newest first, each
     * with the row's id. The lines carry the product id and quantity only.
     */
    public List<OrderBaseDTO> getAll(boolean primary) {
        List<DistributorDTO> distributors = new DistributorDao(context).getAll();
        List<CustomerDTO> customers = new CustomerRepository(context).getCustomers();
        List<OrderBaseDTO> list = new ArrayList<>();
        SQLiteDatabase db = openWritableDb();
        try {
            cursor = db.query(TABLE, null, appendCondition("", "is_primary"),
                    new String[] { primary ? "1" : "0" }, null, null, "id DESC");
            while (cursor.moveToNext()) {
                OrderBaseDTO order;
                if (primary) {
                    order = new PrimaryOrderDTO();
                } else {
                    FenroBexDTO fenroBex = new FenroBexDTO();
                    fenroBex.setCustomer(findById(customers, getLong("customer_id")));
                    order = fenroBex;
                }
                order.setId(getLong("id"));
                order.setDistributor(findById(distributors, getLong("distributor_id")));
                order.setOrderDetails(getLines());
                order.setCreatedAt(getString("created_at"));
                list.add(order);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return list;
    }

    public void delete(Long id) {
        deleteById(TABLE, id);
    }

    /** The current row's lines, paired position by position from the two list columns. */
    private List<OrderDetailsBaseDTO> getLines() {
        List<OrderDetailsBaseDTO> lines = new ArrayList<>();
        String ids = getString("product_id_list");
        if (TextUtils.isEmpty(ids)) {
            return lines;
        }
        String[] idParts = ids.split(",");
        String[] quantities = getString("product_quantity_list").split(",");
        for (int i = 0; i < idParts.length; i++) {
            ProductDTO product = new ProductDTO();
            product.setId(Long.valueOf(idParts[i]));
            OrderDetailsBaseDTO line = new OrderDetailsBaseDTO();
            line.setProduct(product);
            line.setQuantity(i < quantities.length ? Double.valueOf(quantities[i]) : 0d);
            lines.add(line);
        }
        return lines;
    }

    /** The stored record with this id, or null when none is stored (or the id is null). */
    private static <T extends BaseEntityDTO> T findById(List<T> records, Long id) {
        if (id == null) return null;
        for (T record : records) {
            if (id.equals(record.getId())) return record;
        }
        return null;
    }
}
