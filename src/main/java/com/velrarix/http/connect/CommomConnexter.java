/*
 * Sends five account requests through ConnectionUtil, passing itself as the callback, then routes
 * each reply by its request tag to the ActivityListener given at construction. The list and detail
 * replies are unwrapped and stored in mMyAccount and mMyCardDetail. Callers read these through the
 * getters once onAPIDataSuccess arrives with the matching tag. Callbacks carry only the tag, so
 * the tag constants are how a caller tells the requests apart.
 */
package com.velrarix.http.connect;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.velrarix.cache.UserCache;
import com.velrarix.http.ConnectionUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.ApiRequestListener;
import com.velrarix.model.ApiRequest;
import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.MyAccount;
import com.velrarix.model.app.MyCardDetail;
import com.velrarix.model.web.MyAccountAddCardRequest;
import com.velrarix.model.web.MyAccountChooseRequest;
import com.velrarix.model.web.MyAccountDetailRequest;
import com.velrarix.model.web.MyAccountDetailResponse;
import com.velrarix.model.web.MyAccountListRequest;
import com.velrarix.model.web.MyAccountListResponse;
import com.velrarix.model.web.MyAccountSubmitRequest;
import com.velrarix.utils.IntentUtils;
import com.velrarix.view.Toaster;
import com.loopj.android.http.RequestParams;

/**
 * Parsed results live on the instance, so a caller must read them from the same instance that sent
 * the request; a new instance starts with both results null.
 */
public class CommomConnexter implements ApiRequestListener {
    /**
     * Used only on the relogin path of onFailure, where it is cast to Activity.
     */
    private Context context;
    /**
     * Receives every reported success and failure, keyed by request tag.
     */
    private ActivityListener nListener;
    //我的账户
    public static final String MyAcccountListRequestTag = "MyAcccountListRequestTag";
    /**
     * Set only by a list reply that carries data; null before that.
     */
    private MyAccount mMyAccount;
    //申请提现
    public static final String MyAccountSubmitRequestTAG = "MyAccountSubmitRequestTag";
    //添加银行卡
    public static final String MyAccountAddCardRequestTag = "MyAccountAddCardRequest";
    //选择银行卡
    public static final String MyAccountChooseRequestTag = "MyAccountChooseRequestTag";
    //申请提现
    public static final String MyAccountDetailRequestTag = "MyAccountDetailRequestTag";
    /**
     * Set only by a detail reply that carries data; null before that.
     */
    private MyCardDetail mMyCardDetail;

    public CommomConnexter(Context mContext,ActivityListener mNListener){
        context = mContext;
        nListener = mNListener;
    }

    /*
    我的账户
     */
    public void sendMyAcccountListRequest(){
        MyAccountListRequest req = new MyAccountListRequest();
        // Here the token rides on the request object, whereas the submit and add-card calls put it
        // in the RequestParams form.
        req.setToken(UserCache.getInstance().getToken());
        req.setRequestTag(MyAcccountListRequestTag);
        ConnectionUtil.getUrl(req, this,false);
    }

    /*
    申请提现
     */
    public void sendMyAccountSubmitRequest(String bid,String price){
        MyAccountSubmitRequest req = new MyAccountSubmitRequest();
        // bid, price and the current token are sent as form fields, not as fields of req, so req
        // carries only its tag.
        RequestParams mParams = new RequestParams();
        mParams.put("bid", bid);
        mParams.put("price", price);
        mParams.put("token", UserCache.getInstance().getToken());
        req.setRequestTag(MyAccountSubmitRequestTAG);
        // The reply is matched in onSuccess by MyAccountSubmitRequestTag and reported as success
        // without reading the response.
        ConnectionUtil.postUrl(req, this,mParams);
    }

    /*
    添加银行卡
     */
    public void sendAddCardRequest(String bank,String bankcard,String name,String subbranch){
        MyAccountAddCardRequest req = new MyAccountAddCardRequest();
        RequestParams mParams = new RequestParams();
        Log.e("bank",bank);
        Log.e("subbranch",subbranch);
        // Every form value is passed through unchanged; nothing here checks for empty or malformed
        // input.
        mParams.put("bank",bank);
        mParams.put("bankcard",bankcard);
        mParams.put("name", name);
        mParams.put("subbranch", subbranch);
        mParams.put("token", UserCache.getInstance().getToken());
        req.setRequestTag(MyAccountAddCardRequestTag);
        ConnectionUtil.postUrl(req, this,mParams);
    }

    /*
    选择银行卡
     */
    public void sendMyAccountChooseRequest(String bid){
        MyAccountChooseRequest req = new MyAccountChooseRequest();
        // Only the bid and the tag are set on this request object.
        req.setBid(bid);
        req.setRequestTag(MyAccountChooseRequestTag);
        ConnectionUtil.getUrl(req,this,false);
    }

    /*
    申请提现
     */
    public void sendMyAccountDetailRequest(){
        MyAccountDetailRequest req = new MyAccountDetailRequest();
        req.setToken(UserCache.getInstance().getToken());
        req.setRequestTag(MyAccountDetailRequestTag);
        ConnectionUtil.getUrl(req, this,false);
    }

    @Override
    public void onSuccess(ApiResponse result, ApiRequest request,String content) {
        // The tag set before sending comes back on the request and selects the branch; a null tag
        // makes the String switch throw NullPointerException, and an unknown tag matches no case,
        // so nothing is reported.
        String requestTag = request.getRequestTag();
        switch (requestTag){
            case MyAcccountListRequestTag:
                // If the response is not a MyAccountListResponse, neither callback fires for this
                // tag.
                if(result instanceof MyAccountListResponse){
                    MyAccountListResponse mResponse = (MyAccountListResponse) result;
                    // Null data is reported as a failure with a fixed message and leaves any
                    // earlier mMyAccount in place.
                    if(mResponse.getData()!=null){
                        // The account is stored before the listener is called, so getMyAccount
                        // already returns it inside onAPIDataSuccess.
                        setMyAccount(mResponse.getData());
                        nListener.onAPIDataSuccess(requestTag);
                    }else{
                        nListener.onAPIDataFailure("数据异常",requestTag);
                    }
                }
                break;
            // Submit, add-card and choose replies count as success without looking at result.
            case MyAccountSubmitRequestTAG:
                nListener.onAPIDataSuccess(requestTag);
                break;
            case MyAccountAddCardRequestTag:
                nListener.onAPIDataSuccess(requestTag);
                break;
            case MyAccountChooseRequestTag:
                nListener.onAPIDataSuccess(requestTag);
                break;
            case MyAccountDetailRequestTag:
                if(result instanceof  MyAccountDetailResponse){
                    MyAccountDetailResponse mResponse = (MyAccountDetailResponse) result;
                    if(mResponse.getData()!=null){
                        // As in the list branch, data is stored before the success callback, and
                        // null data leaves the previous detail untouched.
                        setMyCardDetail(mResponse.getData());
                        nListener.onAPIDataSuccess(requestTag);
                    }else{
                        nListener.onAPIDataFailure("数据异常",requestTag);
                    }
                }
                break;
        }
    }
    @Override
    public void onFailure(String error, ApiRequest request) {
        // With no listener, failures are dropped, including the relogin handling.
        if(nListener!=null){
            // The exact error "relogin" shows a toast, calls IntentUtils.enterLoginActivity with
            // context cast to Activity, then still reports the failure; context must be an
            // Activity whenever this error can arrive.
            if(error.equals("relogin")){
                Toaster.showToast("请重新登录");
                IntentUtils.enterLoginActivity((Activity)context);
                nListener.onAPIDataFailure(error,request.getRequestTag());
            }else{
                nListener.onAPIDataFailure(error,request.getRequestTag());
            }
        }
    }

    /**
     * Null until a list reply with data has arrived.
     */
    public MyAccount getMyAccount() {
        return mMyAccount;
    }

    public void setMyAccount(MyAccount mMyAccount) {
        this.mMyAccount = mMyAccount;
    }

    /**
     * Null until a detail reply with data has arrived.
     */
    public MyCardDetail getMyCardDetail() {
        return mMyCardDetail;
    }

    public void setMyCardDetail(MyCardDetail mMyCardDetail) {
        this.mMyCardDetail = mMyCardDetail;
    }
}
