package com.lib.accessibility.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.service.WechatHost;
import com.taltazo.keyuanbao.R;
import com.tencent.mm.WeChatStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendRule;

import static backend.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One gallery picture and a text sent in WeChat to the friends of a picked label. */
@RunWith(RobolectricTestRunner.class)
public class PicMsgSendTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The device's media store: four images, the newest (id 44) first. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int id = 44; id > 40; id--) {
                cursor.addRow(new Object[]{id, "/sdcard/DCIM/" + id + ".jpg"});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pictureAndTextGoToTheLabelledFriends() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        WechatHost.ready();
        PicMsgSendActivity send = WechatHost.screen(backend, R.id.tv_pic_msg, PicMsgSendActivity.class);
        send.findViewById(R.id.pic_select_rl).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        assertEquals(2, send.selectedPosition);
        ((EditText) send.findViewById(R.id.msg_et)).setText("新品到了");
        ((EditText) send.findViewById(R.id.send_num_et)).setText("2");

        send.findViewById(R.id.label_check).performClick();
        send.findViewById(R.id.label_check_tv).performClick();
        FriendRemarkActivity labels = BackendRule.follow(FriendRemarkActivity.class);
        labels.findViewById(R.id.start_service_rtv).performClick();
        WechatHost.run();
        row(labels.recyclerView, 0).findViewById(R.id.item_check_box).performClick();
        labels.findViewById(R.id.sure_rtv).performClick();
        assertEquals("客户", send.labelCheckTv.getText().toString());

        send.findViewById(R.id.start_rtv).performClick();
        assertEquals("正在执行：图文群发", WechatHost.floatText("tag_start"));
        WeChatStandIn wechat = WechatHost.run();
        assertEquals(Arrays.asList("图片 张三 3", "消息 张三 新品到了", "图片 李四 3", "消息 李四 新品到了"), wechat.log);
        assertEquals("共发送 2 人", WechatHost.floatText("tag_finish"));
    }
}
