/*
 * Opens the app's ORMLite-backed SQLite file "dream.db" at schema version 1 through one
 * process-wide instance, which is built from the application object. On first creation it makes
 * the pv table from PVBean. Callers reach the database only through getInstance.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.apackage.application.MyApp;
import com.app.ormlite.bean.PVBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database through ORMLite: the pv table, where page views and clicks are
 * counted until they are reported.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "dream.db", null, 1);
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one helper and one open
     * database. MyApp.getInstance() must already be set when this first runs.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(MyApp.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // "IfNotExists" lets this run against a file whose table already exists without
            // failing.
            TableUtils.createTableIfNotExists(connectionSource, PVBean.class);
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so the failure is rethrown unchecked
            // and stops the open.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
