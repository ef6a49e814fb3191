/*
 * Builds one greenDAO session over a database, with a DAO for each of the dial record, dial task
 * and history entities. Each DAO gets its own copy of the shared config from the map, with an
 * identity scope of the requested type. Each DAO is also registered under its entity class, so the
 * session's generic entity methods can send an object to the matching DAO.
 */
package app.db;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.greendao.DialTaskEntityDao;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so identity-scope caches are not shared with other sessions
     * built from the same map.
     */
    public final DaoConfig dialRecordDaoConfig;
    public final DaoConfig dialTaskDaoConfig;
    public final DaoConfig historyDaoConfig;

    public final DialRecordEntityDao dialRecordDao;
    public final DialTaskEntityDao dialTaskDao;
    public final HistoryEntityDao historyDao;

    public DaoSession(Database db, IdentityScopeType scopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // DaoConfig's copy constructor clones the template for this DAO class. If the map has no
        // entry for that class, the null template fails here.
        this.dialRecordDaoConfig = new DaoConfig(map.get(DialRecordEntityDao.class));
        this.dialRecordDaoConfig.initIdentityScope(scopeType);
        this.dialTaskDaoConfig = new DaoConfig(map.get(DialTaskEntityDao.class));
        this.dialTaskDaoConfig.initIdentityScope(scopeType);
        this.historyDaoConfig = new DaoConfig(map.get(HistoryEntityDao.class));
        this.historyDaoConfig.initIdentityScope(scopeType);
        // The configs must be initialised before this point, because each DAO keeps the config it
        // is given, including its identity scope.
        this.dialRecordDao = new DialRecordEntityDao(this.dialRecordDaoConfig, this);
        this.dialTaskDao = new DialTaskEntityDao(this.dialTaskDaoConfig, this);
        this.historyDao = new HistoryEntityDao(this.historyDaoConfig, this);
        // Without registration, session-level insert, update or load calls for this entity class
        // would find no DAO.
        registerDao(DialRecordEntity.class, this.dialRecordDao);
        registerDao(DialTaskEntity.class, this.dialTaskDao);
        registerDao(HistoryEntity.class, this.historyDao);
    }
}
