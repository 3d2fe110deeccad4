package com.velrarix;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrarix.Config.Constant;
import com.velrarix.activitys.menu.AddCardActivity;
import com.velrarix.activitys.menu.MyAccountActivity;
import com.velrarix.activitys.menu.TixianActivity;
import com.velrarix.activitys.menu.TixianResultActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account, withdrawal and bank cards through their screens. */
public class MoneyTest extends ServerTestBase {

    @Test
    public void accountShowsIncomeByMonthAndBalance() throws Exception {
        JsonObject user = activatedUser("13800000011", true);
        invite(user, "13800000012");
        logIn(user);
        phone.launch(MyAccountActivity.class);
        await(() -> "提现(当前金额10元）".equals(text(R.id.tixian)) && phone.view(R.id.monthTv) != null);
        assertEquals("10", text(R.id.total_in));
        assertEquals("0", text(R.id.total_out));
        assertEquals(new SimpleDateFormat("yyyy-MM月").format(new Date()), text(R.id.monthTv));
        // The month opens to show its items.
        phone.tap(R.id.expendIv);
        await(() -> phone.screen().contains("nameTv: 邀请奖励") && phone.screen().contains("numTv: +10"));
    }

    @Test
    public void withdrawBalanceToDefaultCardThenLeaveResult() throws Exception {
        JsonObject user = activatedUser("13800000021", true);
        invite(user, "13800000022");
        api("MyAccountAddCard", "token", token(user), "bank", "招商银行", "subbranch", "陆家嘴支行",
                "bankcard", "6222021234567890", "name", "张老师");
        logIn(user);
        phone.launch(MyAccountActivity.class);
        await(() -> "提现(当前金额10元）".equals(text(R.id.tixian)));
        phone.tap(R.id.tixian);
        Activity tixian = phone.front();
        assertTrue(tixian instanceof TixianActivity);
        await(() -> phone.view(R.id.bankname) != null && "10".equals(text(R.id.total_price)));
        phone.tap(R.id.tixian);
        await(() -> phone.front() instanceof TixianResultActivity);
        assertEquals("提现成功", phone.toast());
        assertEquals("10", text(R.id.total_price));
        assertEquals("招商银行陆家嘴支行", text(R.id.bankname));
        assertEquals("6222021234567890", text(R.id.banknum));
        assertEquals("0", api("MyAccountList", "token", token(user)).getAsJsonObject().get("balance_total").getAsString());
        // OK closes the withdrawal form too, so it cannot be submitted again.
        phone.tap(R.id.ok);
        assertTrue(phone.front() instanceof MyAccountActivity);
        assertTrue(tixian.isDestroyed());
    }

    @Test
    public void addCardFromWithdrawScreenAndChooseDefault() throws Exception {
        JsonObject user = activatedUser("13800000031", true);
        api("MyAccountAddCard", "token", token(user), "bank", "招商银行", "subbranch", "陆家嘴支行",
                "bankcard", "6222021234567890", "name", "张老师");
        logIn(user);
        phone.launch(TixianActivity.class);
        await(() -> cards().size() == 1);
        ((View) phone.view(R.id.add_card).getParent()).performClick();
        phone.step();
        assertTrue(phone.front() instanceof AddCardActivity);
        phone.type(R.id.banknameEt, "建设银行");
        phone.type(R.id.subBankNameEt, "浦东支行");
        phone.type(R.id.nameEt, "张老师");
        EditText number = (EditText) phone.view(R.id.cardNumEt);
        for (char c : "6217001234567891234".toCharArray()) number.append(String.valueOf(c));
        assertEquals("6217-0012-3456-7891-234", number.getText().toString());
        phone.tap(R.id.addCardBtn);
        await(() -> phone.front() instanceof TixianActivity && cards().size() == 2);
        assertEquals("银行卡添加成功", phone.toast());
        assertEquals("建设银行浦东支行", ((TextView) cards().get(1).findViewById(R.id.bankname)).getText().toString());
        // Tapping the new card makes it the default.
        cards().get(1).performClick();
        await(() -> phone.screen().contains("成功设为默认银行卡") && checked(1) && !checked(0));
        JsonArray bank = api("MyAccountDetail", "token", token(user)).getAsJsonObject().getAsJsonArray("bank");
        assertEquals("0", bank.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("1", bank.get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void withdrawAfterAFailedAccountLoadShowsAnError() throws Exception {
        logIn(activatedUser("13800000041", true));
        Constant.BASE_URL = Constant.BASE_URL.replace("/api/", "/down/");
        phone.launch(MyAccountActivity.class);
        await(() -> phone.screen().contains("网络连接失败，请稍后重试"));
        phone.tap(R.id.tixian);
        await(() -> phone.screen().contains("数据异常"));
    }

    /** Registers mobile with the user's invite code, which credits the user the invite reward. */
    private void invite(JsonObject user, String mobile) throws Exception {
        String code = api("UserCouponUqcode", "token", token(user)).getAsJsonObject().get("invitecode").getAsString();
        api("UserCode", "mobile", mobile, "mode", "reg");
        api("UserRegiste", "mobile", mobile, "pwd", "secret1", "smscode", smsCode(mobile, "reg"), "uniquecode", code);
    }

    private static String token(JsonObject user) {
        return user.getAsJsonObject("tokeninfo").get("token").getAsString();
    }

    private String text(int id) {
        View v = phone.view(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The card rows shown on the withdrawal screen. */
    private List<View> cards() {
        RecyclerView list = (RecyclerView) phone.front().findViewById(R.id.recyclerview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.bankname) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private boolean checked(int card) {
        TextView check = (TextView) cards().get(card).findViewById(R.id.checkTv);
        return shadowOf(check.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.check;
    }
}
