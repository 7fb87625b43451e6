/*
 * Stores and queries page-visit records, kept as PVBean rows in the pv table, through an ORMLite
 * Dao taken from the shared DatabaseHelper. One lazily created instance is shared through
 * getInstance, and every method goes through its dao field. Most failures are printed and become a
 * null, an empty list or no effect. insertAll and queryByWhere instead rethrow them as
 * RuntimeException. Lookups read DeviceInfo.deviceId and userId at call time.
 */
package unnamed;

import com.app.ormlite.bean.PVBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PvManager {
    public Dao<PVBean, Integer> dao;
    public DatabaseHelper helper;
    public static PvManager instance = null;

    /**
     * If getDao throws, the error is printed and dao stays null.
     */
    public PvManager() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        this.helper = databaseHelper;
        try {
            this.dao = databaseHelper.getDao(PVBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks instance both outside and inside the class lock, so threads racing on the first call
     * construct the manager only once.
     */
    public static final PvManager getInstance() {
        if (instance == null) {
            synchronized (PvManager.class) {
                if (instance == null) {
                    instance = new PvManager();
                }
            }
        }
        return instance;
    }

    /**
     * Removes every row, then sets the pv entry in sqlite_sequence to 0, so ids from an
     * AUTOINCREMENT key start again after 0.
     */
    public void clearAll() {
        try {
            this.dao.executeRaw("delete from pv");
            this.dao.executeRaw("update sqlite_sequence SET seq = 0 where name = 'pv'");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void create(PVBean object) {
        try {
            // createOrUpdate inserts the bean, or updates the row that has the same id if one
            // exists.
            this.dao.createOrUpdate(object);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteExpired() {
        try {
            // visitDate is compared with date('now','localtime'), today's local date, so only rows
            // dated earlier are removed.
            this.dao.executeRaw("delete from pv where visitDate < date('now','localtime')");
            this.dao.executeRaw("update sqlite_sequence SET seq = 0 where name = 'pv'");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public PVBean findByDevice() {
        try {
            PreparedQuery<PVBean> query = this.dao.queryBuilder().where().eq("deviceId", DeviceInfo.deviceId).prepare();
            return this.dao.queryForFirst(query);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public PVBean findByVisit(String pv_type, String numeroType, String goodsId, String goodsType) {
        try {
            // All seven columns must match; pv_type is compared with numero, and visitDate with
            // the value of DateUtils.currentDate(2). Returns the first match, or null if there is
            // none.
            PreparedQuery<PVBean> query = this.dao.queryBuilder().where().eq("userId", DeviceInfo.userId).and().eq("visitDate", DateUtils.currentDate(2)).and().eq("numero", pv_type).and().eq("deviceId", DeviceInfo.deviceId).and().eq("numeroType", numeroType).and().eq("goodsId", goodsId).and().eq("goodsType", goodsType).prepare();
            return this.dao.queryForFirst(query);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void insert(PVBean object) {
        try {
            this.dao.create(object);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list is ignored. Otherwise create inserts the whole list, and a failure is rethrown
     * as RuntimeException.
     */
    public void insertAll(List<PVBean> entities) {
        if (entities != null) {
            try {
                this.dao.create(entities);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void insertListAsync(final List<PVBean> entities) {
        try {
            // callBatchTasks runs insertAllSync on the calling thread with all inserts in one
            // batch; a bean that fails is printed and skipped inside the loop.
            this.dao.callBatchTasks(() -> this.insertAllSync(entities));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(PVBean object) {
        try {
            this.dao.update(object);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateListAsync(final List<PVBean> entities) {
        if (entities != null) {
            try {
                this.dao.callBatchTasks(() -> this.updateAllSync(entities));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PVBean findOne(String entity) {
        try {
            // entity is a raw SQL string run as is. The raw row mapper turns the first row into a
            // PVBean, and getFirstResult gives null when nothing matches.
            return (PVBean) this.dao.queryRaw(entity, this.dao.getRawRowMapper()).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<PVBean> queryAll() {
        // Starting with an empty list means a failed query returns an empty list rather than null.
        List<PVBean> dbs = new ArrayList<>();
        try {
            dbs = this.dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbs;
    }

    public List<PVBean> queryByWhere(String where) {
        try {
            return this.dao.queryRaw(where, this.dao.getRawRowMapper()).getResults();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates each bean in turn; a failed update is printed and the loop moves on. The null return
     * only satisfies the Callable given to callBatchTasks.
     */
    public final Object updateAllSync(List entities) throws Exception {
        for (PVBean bean : (List<PVBean>) entities) {
            try {
                this.dao.update(bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final Object insertAllSync(List entities) throws Exception {
        for (PVBean bean : (List<PVBean>) entities) {
            try {
                this.dao.create(bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
