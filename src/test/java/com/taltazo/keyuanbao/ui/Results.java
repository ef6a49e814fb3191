package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.contacts.ContactsProvider2;
import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the result lists opened the way their search screens open them, with rows
 * ticked; the action menu; the screen or intent an action starts; the phone book (the contacts
 * provider stand-in, as Robolectric has none).
 */
public final class Results {
    /** Numbers of segment 139 5710 ending in 88 (Hangzhou, China Mobile), from the segment search's start button. */
    public static MobileSearchDetaiNewActivity numbers(int... rows) throws InterruptedException {
        login();
        MobileSearchNewActivity search = Robolectric.buildActivity(MobileSearchNewActivity.class).setup().get();
        search.endCodeInput.setText("88");
        MobileSearchDetaiNewActivity list = segment(search);
        waitFor(() -> list.adapter.dataList.size() > 0);
        tick(list.listView.recyclerView, rows);
        return list;
    }

    /** The segment search form set to Hangzhou, China Mobile, 139 5710, started: its result list (still loading). */
    public static MobileSearchDetaiNewActivity segment(MobileSearchNewActivity form) {
        form.provinceCode = "33"; // what the city, operator and segment pickers set
        form.cityName = "杭州市";
        form.cityCode = "571";
        form.operatorCode = "1";
        form.startCode = "139";
        form.midCode = "5710";
        form.findViewById(R.id.btn_start).performClick();
        return BackendRule.follow(MobileSearchDetaiNewActivity.class);
    }

    /** Places of the located city (Hangzhou) found by keyword, from the map search's confirm button. */
    public static MapSearchResultActivity places(String keyword, int... rows) throws InterruptedException {
        login();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapSearchNewActivity search = Robolectric.buildActivity(MapSearchNewActivity.class).setup().get();
        waitFor(() -> search.gpsCity != null && SerialCacheList.getInst(ProvinceGaodeDO.class).getList().size() == 2); // and its regions
        search.etSearch.setText(keyword);
        search.findViewById(R.id.btn_confirm).performClick();
        MapSearchResultActivity list = BackendRule.follow(MapSearchResultActivity.class);
        waitFor(() -> !list.searching && list.adapter.getItemCount() > 0);
        tick(list.recyclerView, rows);
        return list;
    }

    static void login() throws InterruptedException {
        if (!app.user.UserHelper.isLoggedIn()) {
            BackendRule.login();
        }
    }

    public static void tick(RecyclerView view, int... rows) {
        for (int row : rows) {
            BackendRule.row(view, row).findViewById(R.id.checkbox_select).performClick();
        }
    }

    /** Clicks the screen's menu button, then the item in the menu it opens. */
    public static void menu(Activity screen, int item) {
        screen.findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** The positive button of the dialog on top. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
    }

    /** Types a prefix into the prefix dialog on top and confirms it. */
    public static void prefix(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_prefix_name)).setText(text);
        dialog.findViewById(R.id.rl_add_task).performClick();
    }

    /** The next started intent with that action, waiting for the app's background work (10 s at most). */
    public static Intent started(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = next(i -> action.equals(i.getAction()))) != null);
        return found[0];
    }

    /** The next intent the app started that the test wants, or null; the started intents before it are used up. */
    public static Intent next(java.util.function.Predicate<Intent> wanted) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null && !wanted.test(intent)) {
        }
        return intent;
    }

    /** A phone book to write to, with the contacts permissions granted. */
    public static void phoneBook() {
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    /** A contact the user saved himself. */
    public static void ownContact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        long id = android.content.ContentUris.parseId(app().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values));
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        app().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /** The phone book's numbers as "name:number", in the order they were saved. */
    public static List<String> phoneContacts() {
        List<String> out = new ArrayList<>();
        try (Cursor cursor = app().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"display_name", "data1"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0) + ":" + cursor.getString(1));
            }
        }
        return out;
    }

    /** The file behind a content URI of the app's FileProvider (roots of res/xml/file_paths.xml). */
    public static File file(Uri uri) {
        List<String> path = uri.getPathSegments();
        String root = path.get(0);
        File dir = root.equals("files") ? app().getFilesDir() : root.equals("cache") ? app().getCacheDir()
                : root.equals("external_files") ? app().getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        return new File(dir, String.join("/", path.subList(1, path.size())));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
