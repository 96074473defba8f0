/*
 * Keeps the drill-down state of a report of invoices and dues by user. The constructor takes the
 * root level from the saved user role rank, reads the saved user's role, and loads the route steps
 * for that rank from the app database. A stack of filter levels records the navigation path:
 * pushFilter adds a level, popFilter drops the top one and returns the new top, and isAtRoot is
 * true with exactly one level. idsByLevel collects ids per level, and the current level is its
 * highest key, or the root level when it is empty. Results, totals and user ids are posted to
 * LiveData for the screen.
 */
package app.invoicedue2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.RouteStep;
import app.filter.InvoiceDueFilterLevel;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.dto.UserRoleDTO;
import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.generic.dto.dms.InvoiceAndDueTotal;

import app.repository.UserRoleRepository2;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.TreeMap;

public class InvoiceDueReportViewModel extends AndroidViewModel {

    /**
     * Empty until the first pushFilter; getCurrentFilter and popFilter call peek, which throws
     * EmptyStackException on an empty stack.
     */
    private final Stack<InvoiceDueFilterLevel> filterStack = new Stack<>();
    private UserRoleDTO userRole;
    private int rootLevel;
    private MutableLiveData<List<Long>> userIds = new MutableLiveData<>();
    private MutableLiveData<List<InvoiceAndDueByUserDto>> invoices = new MutableLiveData<>();
    private MutableLiveData<InvoiceAndDueTotal> total = new MutableLiveData<>();
    /**
     * A TreeMap so that lastKey gives the highest level holding ids.
     */
    private TreeMap<Integer, List<Long>> idsByLevel = new TreeMap<>();
    private final LiveData<List<RouteStep>> levels;

    public InvoiceDueReportViewModel(Application application) {
        super(application);
        // The application must be a DalveNoApplication, otherwise this cast throws.
        AppDatabase database = ((DalveNoApplication) application).getDatabase();
        UserRoleRepository2 userRoleRepository = UserRoleRepository2.getInstance(database);
        rootLevel = UserPrefs.getUserRoleRank(application.getApplicationContext());
        UserDTO user = UserPrefs.getUser(application.getApplicationContext());
        if (user != null) {
            // userRole stays null when no user is saved.
            userRole = user.getUserRole();
        }
        levels = userRoleRepository.findByGroup(rootLevel);
    }

    public InvoiceDueFilterLevel getCurrentFilter() {
        return filterStack.peek();
    }

    public LiveData<List<InvoiceAndDueByUserDto>> getInvoices() {
        return invoices;
    }

    public int getCurrentLevel() {
        // For example, with ids stored at levels 2 and 3 this returns 3; with none it returns
        // rootLevel.
        if (idsByLevel.isEmpty()) {
            return rootLevel;
        } else {
            return idsByLevel.lastKey();
        }
    }

    public UserRoleDTO getUserRole() {
        return userRole;
    }

    public LiveData<List<Long>> getUserIds() {
        return userIds;
    }

    public LiveData<InvoiceAndDueTotal> getTotal() {
        return total;
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public List<Long> getIdsForLevel(Integer level) {
        // Returns null for a level that has no ids yet.
        return idsByLevel.get(level);
    }

    public LiveData<List<RouteStep>> getLevels() {
        return levels;
    }

    public boolean isAtRoot() {
        // The single entry is the root level, so popFilter must not be called when this is true:
        // it would pop that entry and peek on the empty stack.
        return filterStack.size() == 1;
    }

    public InvoiceDueFilterLevel popFilter() {
        filterStack.pop();
        // Needs at least two entries, because the pop removes the top one and peek then reads the
        // one below.
        return filterStack.peek();
    }

    public void pushFilter(List<Long> userIds, List<Long> levels) {
        InvoiceDueFilterLevel filterLevel = new InvoiceDueFilterLevel();
        filterLevel.setUserIds(userIds);
        // The second list is stored as the level's open ids.
        filterLevel.setOpenIds(levels);
        filterStack.push(filterLevel);
    }

    public void setInvoices(List<InvoiceAndDueByUserDto> invoices) {
        this.invoices.postValue(invoices);
    }

    public void addIdForLevel(Integer level, Long id) {
        List<Long> ids = idsByLevel.get(level);
        // The first id for a level starts a new list, and put stores it; later ids are appended to
        // the existing list, and duplicates are kept.
        if (ids == null) ids = new ArrayList<>();
        ids.add(id);
        idsByLevel.put(level, ids);
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds.postValue(userIds);
    }

    public void setTotal(InvoiceAndDueTotal total) {
        this.total.postValue(total);
    }

}
