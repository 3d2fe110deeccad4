/*
 * Polls the server with one shared request and turns each reply into a PollingResult. The
 * ActivityListener reads it through getPollingResult after onAPIDataSuccess. A PollingHwResponse
 * with data is stored as is. When result is null, the raw content is checked for code 0 and a
 * fixed success message, and a placeholder result is stored instead. Other replies and transport
 * errors reach the listener as failures keyed by the polling tag.
 */
package com.velrarix.http.connect;

import android.content.Context;
import android.text.TextUtils;

import com.velrarix.cache.UserCache;
import com.velrarix.http.ConnectionUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.ApiRequestListener;
import com.velrarix.model.ApiRequest;
import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.PollingResult;
import com.velrarix.model.web.PollingHwRequest;
import com.velrarix.model.web.PollingHwResponse;
import com.velrarix.utils.JsonUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class PollingConnecter implements ApiRequestListener {
    private Context context;
    private ActivityListener nListener;
    /**
     * Kept per instance even though the request is shared; replaced on every successful reply.
     */
    private PollingResult mPollingResult;
    public static final String PollingHwResquestTag = "PollingHwRequestTag";

    public PollingConnecter(Context mContext,ActivityListener mNListener){
        context = mContext;
        nListener = mNListener;
    }

    /**
     * The request is static, so it is shared by every instance and built on the first send only.
     * Its token is read again for every poll.
     */
    private static PollingHwRequest req = null;
    public void sendPollingHwResquest(){
        if(req==null){
            req= new PollingHwRequest();
            req.setRequestTag(PollingHwResquestTag);
        }
        req.setToken(UserCache.getInstance().getToken());
        ConnectionUtil.getUrl(req, this,false);
    }

    @Override
    public void onSuccess(ApiResponse result, ApiRequest request,String content) {
        // Only the polling tag is handled; a null tag makes the String switch throw
        // NullPointerException.
        String requestTag = request.getRequestTag();
        switch (requestTag){
            case PollingHwResquestTag:
                // When result is null, the raw content string is parsed as JSON and inspected
                // instead.
                if(result==null){
                    JSONObject dataJsonObject = null;

                    // A parse error is only printed; dataJsonObject then stays null and the
                    // reply counts as a failure below.
                    try {
                        dataJsonObject = new JSONObject(content);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    JsonUtility jsonUtility = new JsonUtility();

                    int code = jsonUtility.getJsonIntegerResult(dataJsonObject,"code");
                    String msg = jsonUtility.getJsonStringResult(dataJsonObject,"msg");

                    // The placeholder is produced only when code is 0 and msg matches exactly. Any
                    // other reply in this branch is reported as a failure.
                    if(code==0&&TextUtils.equals(msg,"请求成功")){
                        // This local shadows the field of the same name; the setPollingResult call
                        // is what stores it on the instance.
                        PollingResult mPollingResult = new PollingResult();
                        // All four fields get the same "-100" value, so callers can tell this
                        // result from one built from data only by those values.
                        mPollingResult.setWid("-100");
                        mPollingResult.setIs_check("-100");
                        mPollingResult.setName("-100");
                        mPollingResult.setSub_time("-100");
                        setPollingResult(mPollingResult);
                        nListener.onAPIDataSuccess(requestTag);
                     }else{
                        nListener.onAPIDataFailure("数据异常", requestTag);
                     }
                }else if (result instanceof PollingHwResponse) {
                    PollingHwResponse mResponse = (PollingHwResponse)result;
                    // Null data is a failure with the same fixed message as the unparsed case.
                    if(mResponse.getData()!=null){
                        setPollingResult(mResponse.getData());
                        nListener.onAPIDataSuccess(requestTag);
                    }else{
                        nListener.onAPIDataFailure("数据异常", requestTag);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(String error, ApiRequest request) {
        // Unlike CommomConnexter, a relogin error gets no toast or login screen here; both
        // branches forward the error and tag unchanged, and nothing is reported without a
        // listener.
        if(nListener!=null) {
            if (error.equals("relogin")) {
                nListener.onAPIDataFailure(error, request.getRequestTag());
            } else {
                nListener.onAPIDataFailure(error, request.getRequestTag());
            }
        }
    }

    public void setPollingResult(PollingResult mPollingResult){
        this.mPollingResult = mPollingResult;
    }

    /**
     * Null until the first successful poll; afterwards it holds the latest result, whether parsed
     * or placeholder.
     */
    public PollingResult getPollingResult(){
        return mPollingResult;
    }

}
