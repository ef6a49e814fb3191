package com.taltazo.keyuanbao.api;

import com.privevia.user.api.domain.UserDO;

import net.client.HttpConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import app.net.http.HttpRequest;
import app.user.net.UserApi;
import app.user.net.UserCallback;
import app.user.net.UserTypeRefC;
import backend.BackendRule;
import backend.BackendRule.Answer;

import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Calls made the way the app makes them reach the backend replacement and come back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static Answer<UserDO> login(String phone, String password) throws InterruptedException {
        UserApi api = new UserApi();
        HttpRequest request = HttpRequest.create("https://api.service.example/user/login");
        request.addParam("phone", phone);
        request.addParam("password", password);
        request.build();
        Answer<UserDO> answer = new Answer<>();
        api.request(request, new UserTypeRefC(api), new UserCallback(api, answer));
        waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void callsComeBackParsed() throws Exception {
        Answer<MobileSearchPageResult> numbers = new Answer<>();
        new Api().mobileSearch("139", "5710", "571", "33", "88", "1", null, 1, numbers);
        waitFor(() -> numbers.done);
        assertNull(numbers.msg);
        assertEquals(100, numbers.data.total_size);
        assertEquals(20, numbers.data.list.size());
        assertEquals("13957102088", numbers.data.list.get(0).telephone);

        Answer<UserDO> user = login("13957100001", "246810");
        assertNull(user.msg);
        assertEquals("云帆", user.data.nickname);
        assertFalse(user.data.getToken().isEmpty());
    }

    @Test
    public void serverErrorReachesOnFailWithItsMessage() throws Exception {
        Answer<UserDO> user = login("13957100001", "000000");
        assertEquals(Integer.valueOf(401), user.code);
        assertEquals("密码错误", user.msg);

        Answer<PhoneLocalDO> local = new Answer<>();
        new Api().phoneLocal("18900001111", local);
        waitFor(() -> local.done);
        assertEquals(Integer.valueOf(404), local.code);
        assertEquals("未查询到该号码的归属地", local.msg);
    }

    @Test
    public void refusedConnectionReachesFailureCallback() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpConfig.backendUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Answer<PhoneLocalDO> local = new Answer<>();
        new Api().phoneLocal("13957101234", local);
        waitFor(() -> local.done);
        assertEquals(Integer.valueOf(-100), local.code);
        assertNotNull(local.msg);
    }
}
