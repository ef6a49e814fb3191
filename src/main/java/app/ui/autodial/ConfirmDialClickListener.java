/*
 * Adds the contacts ticked in the contact picker to the current dial task, then closes the picker.
 * On click it copies the adapter's selection and orders it by each contact's letter header
 * position. Only when the static selection listener is set, it runs a raw SQL COUNT for each
 * contact, matching on the task id and phone number, and inserts a new dial record when none
 * exists. After the loop it asks the dialing screen to reload its records once. The activity
 * finishes whether or not a listener was set.
 */
package app.ui.autodial;

import android.database.Cursor;
import android.view.View;

import app.db.DialRecordManager;
import app.main.core.util.TimeUtil;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.CountQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ConfirmDialClickListener implements View.OnClickListener
{
    public final ContactSelectActivity activity;

    public ConfirmDialClickListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Copying into a new list lets the sort below reorder contacts without touching the
        // adapter's own selection collection.
        ArrayList<ContactModel> selected = new ArrayList<>(activity.adapter.selectedContacts);
        Collections.sort(selected, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                ContactModel v1 = (ContactModel)o1;
                ContactModel v2 = (ContactModel)o2;
                int position1 = activity.adapter.findLetterPosition(v1.getFirstLetter());
                int position2 = activity.adapter.findLetterPosition(v2.getFirstLetter());
                // Collections.sort is stable, so contacts under the same header keep their
                // selection order; for example, header positions 3 and 10 give -7, which places
                // the first contact earlier.
                return position1 - position2;
            }
        });
        ContactSelectActivity.SelectionListener selectionListener = ContactSelectActivity.selectionListener;
        if (selectionListener != null) {
            // The cast assumes the static listener is a ContactSelectCallback, whose chain
            // dialogCallback.owner.activity leads back to the dialing screen and its task.
            ContactSelectCallback callback = (ContactSelectCallback) selectionListener;
            for (ContactModel contact : selected) {
                DialRecordManager mgr = DialRecordManager.getInstance();
                Long taskId = callback.dialogCallback.owner.activity.task.getId();
                String number = contact.getNumber();

                // count the records of this task that already have this phone number
                DialRecordEntityDao dao = mgr.daoSession.dialRecordDao;
                String tableName = dao.getTablename();
                StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM \"" + tableName + "\" T ");
                builder.append("WHERE T.\"TASK_ID\"=? AND T.\"PHONE\"=?");
                String sql = builder.toString();
                // The task id is bound as text, for example "42", to the first placeholder, and
                // the phone number to the second.
                String[] values = {String.valueOf(taskId), number};
                Database db = dao.getDatabase();
                Cursor cursor = db.rawQuery(sql, values);
                long count;
                try {
                    // COUNT(*) yields exactly one row with one column; these checks turn any other
                    // result shape into a DaoException, and the finally block closes the cursor on
                    // both paths.
                    if (!cursor.moveToNext()) {
                        throw new DaoException("No result for count");
                    }
                    if (!cursor.isLast()) {
                        throw new DaoException("Unexpected row count: " + cursor.getCount());
                    }
                    if (cursor.getColumnCount() != 1) {
                        throw new DaoException("Unexpected column count: " + cursor.getColumnCount());
                    }
                    count = cursor.getLong(0);
                } finally {
                    cursor.close();
                }
                // Any nonzero count, such as 1, skips the insert, so the same phone number is not
                // added twice to one task, even when two selected contacts share it.
                boolean exists = count != 0L;

                if (!exists) {
                    DialRecordEntity dialRecordEntity = new DialRecordEntity();
                    dialRecordEntity.setTask_id(callback.dialogCallback.owner.activity.task.getId());
                    dialRecordEntity.setName(contact.getContactName());
                    dialRecordEntity.setPhone(contact.getNumber());
                    DialRecordEntityDao insertDao = DialRecordManager.getInstance().daoSession.dialRecordDao;
                    dialRecordEntity.setCreate_time(TimeUtil.currentTime());
                    insertDao.insert(dialRecordEntity);
                }
            }

            // The reload runs once, after every insert, so the dialing list picks up all new rows
            // together.
            callback.dialogCallback.owner.activity.loadRecords();
        }
        activity.finish();
    }
}
