package app.user.net;

import app.net.http.HttpRequest;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CashConfigDO;
import com.privevia.user.api.domain.CashRecordDO;

import net.jalvovia.callback.HttpCallback;

import java.util.List;

/**
 * Cash-out of the invite award: the offered amounts, a withdrawal (answers the updated user) and
 * the withdrawal records.
 */
public class CashApi extends UserRequestBase {

    public interface MessageCallback extends UserRequestBase.UserRequestListener {
    }

    /** Answers CashConfigDO: whether cash-out is open and the cards that can be chosen. */
    public void fetchCashConfig(int userId, final MessageCallback callback) {
        HttpRequest request = HttpRequest.create("http://server.example/user/fetchCashConfig");
        request.addParam("user_id", String.valueOf(userId));
        request.build();
        request(request, new TypeReference<ApiResult<CashConfigDO>>() {
        }, new HttpCallback<CashConfigDO>() {
            @Override
            public void onSuccess(CashConfigDO data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onResult(ApiResult<CashConfigDO> result) {
            }
        });
    }

    /** Withdraws the card's cash for its gold coins; answers the user with the new balance. */
    public void cashWithdraw(int userId, CashConfigDO.CashcardDO card, MessageCallback callback) {
        HttpRequest request = HttpRequest.create("http://server.example/user/cashWithdraw");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("cash", String.valueOf(card.cash));
        request.addParam("goldcoin", String.valueOf(card.goldcoin));
        request.build();
        request(request, new UserTypeRef(this), new UserRequestCallback(this, callback));
    }

    /** Answers the user's withdrawals as a List of CashRecordDO. */
    public void fetchCashRecords(int userId, MessageCallback callback) {
        HttpRequest request = HttpRequest.create("http://server.example/user/fetchCashRecord");
        request.addParam("user_id", String.valueOf(userId));
        request.build();
        request(request, new TypeReference<ApiResult<List<CashRecordDO>>>() {
        }, new UserListRequestCallback(this, callback));
    }
}
