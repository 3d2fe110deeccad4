/*
 * Collects a bank card (bank, branch, card number and holder name) and submits it through
 * CommomConnexter. onCreate wires the submit button and a TextWatcher. The watcher inserts "-"
 * after every fourth digit as the user types and rolls back any edit that leaves a block longer
 * than four. onClick checks the fields in a fixed order, strips the dashes and sends the request.
 * The connecter answers through onAPIDataSuccess or onAPIDataFailure, and success closes the
 * screen.
 */
package com.velrarix.activitys.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.http.connect.CommomConnexter;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.view.Toaster;

public class AddCardActivity extends BaseActivity implements View.OnClickListener, ActivityListener {
    @Bind(R.id.banknameEt)
    EditText banknameEt;
    @Bind(R.id.subBankNameEt)
    EditText subBankNameEt;
    @Bind(R.id.cardNumEt)
    EditText cardNumEt;
    @Bind(R.id.nameEt)
    EditText nameEt;
    @Bind(R.id.addCardBtn)
    TextView addCardBtn;

    private CommomConnexter mConnexter;
    /**
     * Holds the last text the watcher accepted; it is put back whenever an edit leaves a block
     * longer than four characters.
     */
    private String lastCardNum;
    /**
     * The key listener sets this to 1 when the delete key is pressed, and the next text change
     * resets it to 0, so a deletion never triggers an automatic dash.
     */
    private int keyDel;
    /**
     * Serves both as the separator inserted between blocks and as the delimiter removed before the
     * number is sent.
     */
    private static final String BACK_CAHR = "-";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_card;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("添加银行卡");
        addCardBtn.setOnClickListener(this);

        // The activity is both context and listener, so request results come back to
        // onAPIDataSuccess and onAPIDataFailure below.
        mConnexter = new CommomConnexter(this, this);

        // Groups the card number into blocks of four digits separated by "-"
        cardNumEt.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean flag = true;
                // String.split drops trailing empty strings, so "1234-" gives the single block
                // "1234" and only digit runs are measured.
                String eachBlockText[] = cardNumEt.getText().toString().split(BACK_CAHR);
                for (int i = 0; i < eachBlockText.length; i++) {
                    if (eachBlockText[i].length() > 4) {
                        flag = false;
                    }
                }

                if (flag) {
                    // The listener is replaced on every accepted change; it only records the
                    // delete key and returns false so the key still edits the text.
                    cardNumEt.setOnKeyListener(new View.OnKeyListener() {

                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {

                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                keyDel = 1;
                            }

                            return false;
                        }
                    });

                    if (keyDel == 0) {

                        // True when the length is 4, 9, 14 or 19, the points where a block has
                        // just reached four digits. Typing the fourth digit of "1234" gives (4 +
                        // 1) % 5 == 0, and the text becomes "1234-". setText calls onTextChanged
                        // again, but at length 5 the test fails, so the dash is added once.
                        if (((cardNumEt.getText().length() + 1) % 5) == 0) {

                            // Appends while there are at most four blocks, so digits 17 to 19 of
                            // a longer card go in a fifth block after a fourth dash. At
                            // "1234-5678-9012-3456-7890" the split gives 5 and nothing is added.
                            if (cardNumEt.getText().toString().split(BACK_CAHR).length <= 4) {
                                cardNumEt.setText(cardNumEt.getText() + BACK_CAHR);
                                cardNumEt.setSelection(cardNumEt.getText().length());
                            }
                        }
                        lastCardNum = cardNumEt.getText().toString();
                    } else {
                        // After a delete the text is only recorded and keyDel cleared, so the user
                        // can remove a dash without it being added back at once.
                        lastCardNum = cardNumEt.getText().toString();
                        keyDel = 0;
                    }
                } else {
                    // setText re-enters this method with the restored text, whose blocks are all
                    // four characters or shorter, so the rollback does not repeat.
                    cardNumEt.setText(lastCardNum);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.addCardBtn:
                String mBank = banknameEt.getText().toString().trim();
                if (TextUtils.isEmpty(mBank)) {
                    SnackbarUtil.show(toolbar, "请输入开户银行名，如上海招商银行");
                    break;
                }
                String mSubbranch = subBankNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(mSubbranch)) {
                    SnackbarUtil.show(toolbar, "请输入开户支行，如浦东陆家嘴分行");
                    break;
                }

                // Dashes are removed before checking, so "1234-5678-9012-3456" is measured as 16
                // digits.
                String mBackcard = cardNumEt.getText().toString().trim().replace(BACK_CAHR, "");
                if (TextUtils.isEmpty(mBackcard)) {
                    SnackbarUtil.show(toolbar, "请输入银行卡号");
                    break;
                }

                // Only 16 to 19 digits pass. Each failed check shows one hint, and its break skips
                // the later checks and the request.
                if (mBackcard.length() > 19 || mBackcard.length() < 16) {
                    SnackbarUtil.show(toolbar, "这个卡号长度不对哦");
                    break;
                }

                String mName = nameEt.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    SnackbarUtil.show(toolbar, "请输入该银行卡在银行登记的真实姓名");
                    break;
                }

                // The arguments go in the order bank, card number, name, branch, which is not the
                // order the fields are read in.
                mConnexter.sendAddCardRequest(mBank, mBackcard, mName, mSubbranch);
                break;
        }
    }

    @Override
    public void onAPIDataSuccess(String requestTag) {
        // Only results tagged "MyAccountAddCardRequest" are handled; both callbacks ignore any
        // other tag.
        if (TextUtils.equals(requestTag, "MyAccountAddCardRequest")) {
            Toaster.showToast("银行卡添加成功");
            finish();
        }
    }

    @Override
    public void onAPIDataFailure(String error, String requestTag) {
        if (TextUtils.equals(requestTag, "MyAccountAddCardRequest")) {
            SnackbarUtil.show(toolbar, error);
        }
    }
}
