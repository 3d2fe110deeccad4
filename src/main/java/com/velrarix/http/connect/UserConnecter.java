/*
 * Sends the app's account, homework, exam, update, feedback and image-upload requests, and keeps
 * the parsed results for the screen that asked. Each send method builds a request object or a
 * RequestParams form, gives it one of the tag constants and passes it to ConnectionUtil.getUrl or
 * postUrl with this instance as the ApiRequestListener. ConnectionUtil then calls back onSuccess
 * or onFailure. onSuccess switches on the tag, stores the payload in a field, in UserCache or in
 * CommonCache, and then notifies the ActivityListener with only the tag. The caller must therefore
 * read results through the getters after it receives onAPIDataSuccess for that tag.
 */
package com.velrarix.http.connect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velrarix.cache.CommonCache;
import com.velrarix.cache.UserCache;
import com.velrarix.http.ConnectionUtil;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.ApiRequestListener;
import com.velrarix.model.ApiRequest;
import com.velrarix.model.ApiResponse;
import com.velrarix.model.app.ExamResult;
import com.velrarix.model.app.Grade;
import com.velrarix.model.app.HomeWork;
import com.velrarix.model.app.PollingResult;
import com.velrarix.model.app.QiangResult;
import com.velrarix.model.app.ResultPrice;
import com.velrarix.model.app.SubjectExam;
import com.velrarix.model.app.Update;
import com.velrarix.model.app.Uqcode;
import com.velrarix.model.app.User;
import com.velrarix.model.web.AppInfoRequest;
import com.velrarix.model.web.AppInfoResponse;
import com.velrarix.model.web.ChangeNicknameRequest;
import com.velrarix.model.web.ChangeNicknameResponse;
import com.velrarix.model.web.ChangePhoneRequest;
import com.velrarix.model.web.ChangePhoneResponse;
import com.velrarix.model.web.CommonOnlyMarkRequest;
import com.velrarix.model.web.DoHwRequest;
import com.velrarix.model.web.DoHwResponse;
import com.velrarix.model.web.EditPwdRequest;
import com.velrarix.model.web.EditUseInfoRequest;
import com.velrarix.model.web.EditUseInfoResponse;
import com.velrarix.model.web.FeedbackRequest;
import com.velrarix.model.web.FileUploadRequest;
import com.velrarix.model.web.FileUploadResponse;
import com.velrarix.model.web.FindPwdRequest;
import com.velrarix.model.web.FindPwdResponse;
import com.velrarix.model.web.NewHwRequest;
import com.velrarix.model.web.NewHwResponse;
import com.velrarix.model.web.QiangHwRequest;
import com.velrarix.model.web.QiangHwResponse;
import com.velrarix.model.web.SmsVoiceCodeRequest;
import com.velrarix.model.web.SmsVoiceCodeResponse;
import com.velrarix.model.web.SubjectAssessMentRequest;
import com.velrarix.model.web.SubjectAssessMentResponse;
import com.velrarix.model.web.SubjectChooseRequest;
import com.velrarix.model.web.SubjectChooseResponse;
import com.velrarix.model.web.SubjectExamRequest;
import com.velrarix.model.web.SubjectExamResponse;
import com.velrarix.model.web.SubjectResultRequest;
import com.velrarix.model.web.SubjectResultResponse;
import com.velrarix.model.web.SubmitHwRequest;
import com.velrarix.model.web.SubmitHwResponse;
import com.velrarix.model.web.UpdateRequest;
import com.velrarix.model.web.UpdateResponse;
import com.velrarix.model.web.UserCodeRequest;
import com.velrarix.model.web.UserCodeResponse;
import com.velrarix.model.web.UserCouponUqcodeRequest;
import com.velrarix.model.web.UserCouponUqcodeResponse;
import com.velrarix.model.web.UserLoginRequest;
import com.velrarix.model.web.UserLoginResponse;
import com.velrarix.model.web.UserLogoutRequest;
import com.velrarix.model.web.UserLogoutResponse;
import com.velrarix.model.web.UserRegisteRequest;
import com.velrarix.model.web.UserRegisteResponse;
import com.velrarix.utils.GlobalUtils;
import com.velrarix.utils.JsonUtility;
import com.velrarix.view.Toaster;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiRequestListener itself, so every request sent from here comes back through
 * onSuccess or onFailure in this same object, and the request tag is the only link between a send
 * and its reply.
 */
public class UserConnecter implements ApiRequestListener {
	private Context context;
	/**
	 * The activity-side callback receives only a tag, or an error text and a tag. It never
	 * receives result objects, which is why those are kept in the fields below.
	 */
	private ActivityListener nListener;
	/**
	 * Set by the register, login, phone-change and info-edit branches of onSuccess. The nickname
	 * branch updates only UserCache and leaves this field unchanged.
	 */
	private User user;
	private Update update;
	/**
	 * Each result field holds only the latest successful reply of its kind. A second request of
	 * the same kind overwrites it, and it stays null until the first success.
	 */
	private PollingResult mPollingResultData;
	private QiangResult mQiangResult;
	private List<Grade> mGradeList;
	private ExamResult mExamResult;
	private List<SubjectExam> mExamList;
	private HomeWork mHomeWork;
	private ResultPrice mResultPrice;
	private Uqcode uqcode;
	/**
	 * Built from the upload response by GlobalUtils.objToMap with the arguments "image" and true.
	 * If that conversion throws, the previous map remains.
	 */
	private HashMap<String, String> imageMd5;

	/**
	 * Stores the activity as a plain Context and keeps the listener that every onSuccess branch
	 * later calls.
	 */
	public UserConnecter(Activity context, ActivityListener nListener) {
		this.context = context;
		this.nListener = nListener;
	}

	/**
	 * Tags are compared by string value in the onSuccess switch, so every value must stay
	 * distinct. A duplicate would route one request's reply into the other's case.
	 */
	public static final String UserRegisteRequestTag = "UserRegisteRequestTag";
	public static final String UserLoginRequestTag = "UserLoginRequestTag";
	public static final String CommonOnlyMarkRequestTag = "CommonOnlyMarkRequestTag";
	public static final String UserCodeRequestTag = "UserCodeRequestTag";
	public static final String ChangePhoneRequestTag = "ChangePhoneRequestTag";
	public static final String UserLogoutRequestTag = "UserLogoutRequestTag";
	public static final String SubjectAssessMentRequestTag = "SubjectAssessMentRequestTag";
	public static final String SubmitHwRequestTag = "SubmitHwRequestTag";
	public static final String SubjectChooseRequestTag = "SubjectChooseRequestTag";
	public static final String UpdateRequestTag = "UpdateRequestTag";
	public static final String ImageUploadRequestTag = "ImageUploadRequestTag";
	public static final String SubjectExamRequestTag = "SubjectExamRequestTag";
	public static final String DoHwRequestTag = "DoHwRequestTag";
	public static final String SubjectResultRequestTag = "SubjectResultRequestTag";
	public static final String NewHwRequestTag = "NewHwRequestTag";
	public static final String SmsVoiceCodeRequsetTag = "SmsVoiceCodeRequsetTag";
	public static final String FeedbackRequsetTag = "FeedbackRequsetTag";
	public static final String ChangeNickNameRequestTag = "ChangeNickNameRequestTag";
	/**
	 * The value of this constant is not the same as its name. Only the constant is used by the
	 * switch, so code that compares against the literal must use the value shown here.
	 */
	public static final String UserCouponUqcodeRequestTag = "UserCouponUqcodeRequest";
	public static final String QiangHwRequesTag = "QiangHwRequesTag";
	public static final String FindPwdRequestTag = "FindPwdRequestTag";
	public static final String AppInfoRequestTag = "AppInfoRequestTag";
	public static final String EditUseInfoRequestTag = "EditUseInfoRequestTag";
	public static final String EditPwdRequestTag = "EditPwdRequestTag";

	/**
	 * 修改密码
	 * 
	 * @param oldpwd
	 * @param pwd
	 * @param repwd
	 */
	public void sendEditPwdRequest(String oldpwd, String pwd, String repwd) {
		EditPwdRequest req = new EditPwdRequest();
		// The token is read from UserCache when the request is built. A request sent before any
		// login carries whatever the cache returns at that moment.
		req.setToken(UserCache.getInstance().getToken());
		req.setOldpwd(oldpwd);
		req.setPwd(pwd);
		req.setRepwd(repwd);
		req.setRequestTag(EditPwdRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 修改用户信息
	 * 
	 * @param nickname
	 * @param sex
	 * @param avatar
	 * @param birth_date
	 */
	public void sendEditUseInfoRequest(String nickname, String sex,
			String avatar, String birth_date) {
		EditUseInfoRequest req = new EditUseInfoRequest();
		// Unlike the GET requests, this one sends its fields as a form. The request object carries
		// only the tag that routes the reply.
		RequestParams mParams = new RequestParams();
		mParams.put("token", UserCache.getInstance().getToken());
		mParams.put("nickname", nickname);
		mParams.put("birth_date", birth_date);
		mParams.put("sex", sex);
		// When avatar is null or empty, no avatar key is sent at all. Nickname, sex and birth date
		// are always put, whatever their values.
		if (!TextUtils.isEmpty(avatar))
			mParams.put("avatar", avatar);

		req.setRequestTag(EditUseInfoRequestTag);
		// The reply is handled in the EditUseInfoRequestTag case, which replaces the cached
		// current user only when the response carries data.
		ConnectionUtil.postUrl(req, this, mParams);
	}

	/**
	 * 获取应用信息
	 */
	public void sendAppInfoRequest() {
		AppInfoRequest req = new AppInfoRequest();
		req.setRequestTag(AppInfoRequestTag);
		// The request sets no token and no other field besides the tag. A successful reply is
		// stored in CommonCache, not in this object.
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 找回密码
	 * 
	 * @param mobile
	 * @param pwd
	 * @param repwd
	 * @param smscode
	 */
	public void sendFindPwdRequest(String mobile, String pwd, String repwd,
			String smscode) {
		// This request carries no token, because it relies on mobile plus SMS code. The reply is
		// accepted on its response type alone, without reading data.
		FindPwdRequest req = new FindPwdRequest();
		req.setMobile(mobile);
		req.setPwd(pwd);
		req.setRepwd(repwd);
		req.setSmscode(smscode);
		req.setRequestTag(FindPwdRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 抢作业
	 */
	public void sendQiangHwRequest(String wid) {
		// Only the wid is sent, with no token. The reply's data goes to mQiangResult, and an empty
		// data payload is reported as a failure.
		QiangHwRequest req = new QiangHwRequest();
		req.setWid(wid);
		req.setRequestTag(QiangHwRequesTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 抓取新作业
	 */
	public void sendNewHwRequest() {
		NewHwRequest req = new NewHwRequest();
		// On success the polling field is filled either from parsed data or, for an unparsed
		// reply, from a synthesized placeholder. See the NewHwRequestTag case.
		req.setToken(UserCache.getInstance().getToken());
		req.setRequestTag(NewHwRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 获取邀请码
	 */
	public void sendUqcodeShareUrlRequest() {
		UserCouponUqcodeRequest req = new UserCouponUqcodeRequest();
		req.setRequestTag(UserCouponUqcodeRequestTag);
		// The tag is set before the token here, which has no effect because both are plain fields
		// read only when ConnectionUtil sends.
		req.setToken(UserCache.getInstance().getToken());
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 提交作业
	 */
	public void sendSubmitHwRequest(String wid, HashMap map, String status) {
		SubmitHwRequest req = new SubmitHwRequest();
		RequestParams mParams = new RequestParams();
		mParams.put("token", UserCache.getInstance().getToken());
		mParams.put("wid", wid);
		mParams.put("status", status);
		// A null map omits the ayicmtdata key, so only token, wid and status are posted.
		if (map != null) {
			mParams.put("ayicmtdata", map);
		}
		req.setRequestTag(SubmitHwRequestTag);
		// The reply lands in the SubmitHwRequestTag case, which also accepts a null parsed result
		// and then inspects the raw content.
		ConnectionUtil.postUrl(req, this, mParams);
	}

	/**
	 * 学段科目列表
	 */
	public void sendSubjectExamRequest() {
		SubjectExamRequest req = new SubjectExamRequest();
		req.setRequestTag(SubjectExamRequestTag);
		// Success needs a non-null getExamList() rather than getData(). A null list is reported as
		// a failure.
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 详情
	 */
	public void sendDoHwRequest(String wid) {
		DoHwRequest req = new DoHwRequest();
		// The returned homework detail is kept in mHomeWork. An empty payload is reported as a
		// failure rather than ignored.
		req.setToken(UserCache.getInstance().getToken());
		req.setWid(wid);
		req.setRequestTag(DoHwRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 设置学生科目，年级
	 */
	public void sendSubjectChooseRequest(String gid, String sid) {
		SubjectChooseRequest req = new SubjectChooseRequest();
		req.setToken(UserCache.getInstance().getToken());
		// sid and gid are passed through unchanged. The reply is accepted on its response type,
		// and nothing from it is stored.
		req.setSid(sid);
		req.setGid(gid);
		req.setRequestTag(SubjectChooseRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 修改用户信息
	 */
	public void sendChangeNickNameRequest(String nickName, String avatar,
			String sex, String birth_date, String occupation, String passport) {
		ChangeNicknameRequest req = new ChangeNicknameRequest();
		// Every field is put unconditionally, unlike sendEditUseInfoRequest, which skips an empty
		// avatar.
		RequestParams mParams = new RequestParams();
		mParams.put("token", UserCache.getInstance().getToken());
		mParams.put("avatar", avatar);
		mParams.put("sex", sex);
		mParams.put("nickname", nickName);
		mParams.put("passport", passport);
		mParams.put("birth_date", birth_date);
		mParams.put("occupation", occupation);
		req.setRequestTag(ChangeNickNameRequestTag);
		ConnectionUtil.postUrl(req, this, mParams);
	}

	/**
	 * Uploads several images in one form. Keys come from list positions, so drawable entries and
	 * missing files leave gaps in the numbering.
	 */
	public void sendImageUpload(List<String> images, String token) {
		// A null or empty list sends nothing and triggers no callback.
		if (images != null && images.size() > 0) {
			FileUploadRequest req = new FileUploadRequest();
			req.setToken(token);

			RequestParams params = new RequestParams();

			try {
				for (int i = 0; i < images.size(); i++) {
					// 跳过"drawable://"开头的资源图片

					Log.e("TTTTT地址1", images.get(i));

					if (!images.get(i).contains("drawable://")) {
						// A remote address is not fetched here. The file handed to params comes
						// from GlobalUtils.getInCacheFile for that address.
						if (images.get(i).contains("http://")
								|| images.get(i).contains("https://")) {
							// 网络图片上传
							File imageFile = GlobalUtils.getInCacheFile(
									images.get(i),
									GlobalUtils.getApplicationContext());
							params.put("image" + (i + 1), imageFile,
									"application/octet-stream");
						} else {
							// A local path that does not exist is only logged and skipped, and the
							// rest of the list still uploads.
							File imageFile = new File(images.get(i));
							// 图片上传
							if (imageFile.exists()) {
								// The size uses integer division by 1000, so a 2500-byte file logs
								// as 2KB and a 900-byte file as 0KB.
								Log.e("TTTT", "upload images size = "
										+ imageFile.length() / 1000 + "KB");
								params.put("image" + (i + 1), imageFile,
										"application/octet-stream");
							} else {
								Log.e("TTTT", "file not exist ");
							}
						}
					}
				}
			} catch (FileNotFoundException e) {
				// An image that cannot be opened fails the whole upload; none is posted.
				e.printStackTrace();
				nListener.onAPIDataFailure("图片读取失败", ImageUploadRequestTag);
				return;
			}
			// This is reached even when no image was added, for example when every entry is a
			// drawable, so a form with no image keys is still posted.
			req.setRequestTag(ImageUploadRequestTag);
			// This variant passes an extra argument, 9000, to postUrl that the single-image
			// variant below does not pass.
			ConnectionUtil.postUrl(req, this, params, 9000);
		}
	}

	/**
	 * Single-image form of the list upload with the same drawable, remote and local rules. The
	 * file always goes under the key image1.
	 */
	public void sendImageUpload(String image, String token) {
		// A null or empty string sends nothing and calls no listener method.
		if (image != null && image.length() > 0) {
			FileUploadRequest req = new FileUploadRequest();
			req.setToken(token);

			RequestParams params = new RequestParams();
			try {

				Log.e("TTTTTurl", image);

				if (!image.contains("drawable://")) {
					if (image.contains("http://") || image.contains("https://")) {
						// 网络图片上传
						File imageFile = GlobalUtils.getInCacheFile(image,
								GlobalUtils.getApplicationContext());
						params.put("image1", imageFile,
								"application/octet-stream");
					} else {
						File imageFile = new File(image);
						// 图片上传
						if (imageFile.exists()) {
							Log.e("TTTT", "upload images size = "
									+ imageFile.length() / 1000 + "KB");
							params.put("image1", imageFile,
									"application/octet-stream");
						} else {
							Log.e("TTTT", "file not exist ");
						}
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				nListener.onAPIDataFailure("图片读取失败", ImageUploadRequestTag);
				return;
			}
			req.setRequestTag(ImageUploadRequestTag);
			// This call uses the three-argument postUrl, without the 9000 argument of the list
			// variant.
			ConnectionUtil.postUrl(req, this, params);
		}
	}

	/**
	 * 提交答案
	 */
	public void sendExamResultRequest(List<HashMap<String, String>> answerdata) {
		// The whole answer list goes under one parameter named answerdata, next to the token. The
		// reply's data becomes mExamResult.
		SubjectResultRequest req = new SubjectResultRequest();
		req.setRequestTag(SubjectResultRequestTag);
		RequestParams mParams = new RequestParams();
		Log.e("answerdata", answerdata.toString());
		mParams.put("answerdata", answerdata);
		mParams.put("token", UserCache.getInstance().getToken());
		ConnectionUtil.postUrl(req, this, mParams);
	}

	/**
	 * 用户注册
	 */
	public void sendUserRegRequest(String mobile, String smsCode, String pwd,
			String uniquecode) {
		// Registration sends no token. On success the returned user replaces both the field and
		// the cached current user, the same as a login.
		UserRegisteRequest request = new UserRegisteRequest();
		request.setMobile(mobile);
		request.setPwd(pwd);
		request.setSmscode(smsCode);
		request.setUniquecode(uniquecode);
		request.setRequestTag(UserRegisteRequestTag);
		ConnectionUtil.getUrl(request, this, false);
	}

	/**
	 * 修改手机号
	 */
	public void sendChangePhoneRequest(String smscode, String mobile) {
		ChangePhoneRequest req = new ChangePhoneRequest();
		req.setSmscode(smscode);
		req.setMobile(mobile);
		req.setRequestTag(ChangePhoneRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 意见反馈
	 */
	public void sendFeedbackRequest(String content) {
		FeedbackRequest req = new FeedbackRequest();

		// The token is set on the request object and also put into the form, since postUrl sends
		// the form.
		req.setToken(UserCache.getInstance().getToken());
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("token", UserCache.getInstance().getToken());
		req.setRequestTag(FeedbackRequsetTag);
		ConnectionUtil.postUrl(req, this, params);
	}

	/**
	 * 用户登录
	 */
	public void sendUserLoginRequest(String mobile, String pwd) {
		UserLoginRequest req = new UserLoginRequest();
		req.setMobile(mobile);
		req.setPwd(pwd);
		// getUuid is called once for the request and again for the log, so the two values match
		// only if getUuid returns the same value each time.
		req.setMark_id(GlobalUtils.getUuid());
		Log.e("mark_id", GlobalUtils.getUuid());
		Log.e("mobile", mobile);
		req.setRequestTag(UserLoginRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 发送获取验证码请求
	 * 
	 * @param mobile
	 * @param mode
	 */
	public void sendUserCodeRequest(String mobile, String mode) {
		UserCodeRequest req = new UserCodeRequest();
		req.setMobile(mobile);
		// mode is passed through unchanged. The reply is accepted on its response type, and
		// nothing from it is stored.
		req.setMode(mode);
		req.setRequestTag(UserCodeRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 发送获取语音
	 */
	public void sendVoiceCodeRequest(String mobile, String mode) {
		SmsVoiceCodeRequest req = new SmsVoiceCodeRequest();
		req.setMobile(mobile);
		req.setMode(mode);
		req.setRequestTag(SmsVoiceCodeRequsetTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 用户登出
	 */
	public void sendUserLogoutRequest() {
		UserLogoutRequest req = new UserLogoutRequest();
		req.setRequestTag(UserLogoutRequestTag);
		// No token is attached. On a typed reply the onSuccess case clears the cached current
		// user.
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 发送设备唯一标识
	 */
	public void sendOnlyMarkRequest(String cid) {
		CommonOnlyMarkRequest req = new CommonOnlyMarkRequest();
		// The given cid is sent as the mark. Success is reported for any reply, without checking
		// its type.
		req.setMark(cid);
		req.setRequestTag(CommonOnlyMarkRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 检测是否需要更新
	 */
	public void sendUpdateRequest(String channelId) {
		UpdateRequest req = new UpdateRequest();
		// channelId is sent as the request's id. Update data is stored only when the reply carries
		// it, and otherwise no callback is made.
		req.setId(channelId);
		req.setRequestTag(UpdateRequestTag);
		ConnectionUtil.getUrl(req, this, false);
	}

	/**
	 * 评估年级列表
	 */
	public void sendSubjectsAssessMentRequest() {
		SubjectAssessMentRequest mRequest = new SubjectAssessMentRequest();
		mRequest.setRequestTag(SubjectAssessMentRequestTag);
		// On success the grade list is stored and read back through getGradeList.
		ConnectionUtil.getUrl(mRequest, this, false);
	}

	@Override
	public void onSuccess(ApiResponse result, ApiRequest request, String content) {
		// The switch below compares by string value. A tag with no case produces no callback at
		// all.
		String requestTag = request.getRequestTag();
		SubjectResultResponse mResponse;
		QiangHwResponse qResponse;
		UserLoginResponse mUserLoginResponse;
		NewHwResponse nResponse;
		UpdateResponse mUpdateResponse;
		// This local variable hides the user field, so the field changes only where setUser is
		// called explicitly.
		User user;
		UserRegisteResponse mRegisteResponse;
		ChangePhoneResponse mChangePhoneResponse;
		SubjectAssessMentResponse mAssessMentResponse;
		FileUploadResponse mFileUploadResponse;
		AppInfoResponse mAppInfoResponse;
		SubmitHwResponse mSubmitHwResponse;
		DoHwResponse mDohwResponse;
		SubjectExamResponse mExamResponse;
		ChangeNicknameResponse mChangeNicknameResponse;
		UserCouponUqcodeResponse responseUqcode;

		switch (requestTag) {
		case UserRegisteRequestTag:
			// Most cases check the runtime type before casting. A reply of another type falls
			// through to break, and no listener method is called.
			if (result instanceof UserRegisteResponse) {
				mRegisteResponse = (UserRegisteResponse) result;
				if (mRegisteResponse.getData() != null) {
					user = mRegisteResponse.getData();
					setUser(user);
					// The cached user is reset before the new one is set, so no fields from the
					// previous user are kept alongside the new one.
					UserCache.getInstance().resetCurrentUser();
					UserCache.getInstance().setCurrentUser(user);
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;

		case UserLoginRequestTag:
			if (result instanceof UserLoginResponse) {
				mUserLoginResponse = (UserLoginResponse) result;
				if (mUserLoginResponse.getData() != null) {
					user = mUserLoginResponse.getData();
					setUser(user);
					UserCache.getInstance().resetCurrentUser();
					UserCache.getInstance().setCurrentUser(user);
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;
		case UserLogoutRequestTag:
			if (result instanceof UserLogoutResponse) {
				// Only the cached user is cleared. The user field of this object keeps its last
				// value.
				UserCache.getInstance().resetCurrentUser();
				nListener.onAPIDataSuccess(requestTag);
			}
			break;
		case UserCodeRequestTag:
			if (result instanceof UserCodeResponse) {
				nListener.onAPIDataSuccess(requestTag);
			}
			break;
		case SmsVoiceCodeRequsetTag:
			if (result instanceof SmsVoiceCodeResponse) {
				nListener.onAPIDataSuccess(requestTag);
			}
			break;
		case CommonOnlyMarkRequestTag:
			// Success is reported for any result, including null or a reply of another type.
			nListener.onAPIDataSuccess(requestTag);
			break;
		case NewHwRequestTag:
			// ConnectionUtil can hand over a null result for this tag. The raw content is then
			// read as JSON, and success is reported only when code is 0 and msg is exactly "请求成功".
			// Any other reply is reported as a failure.
			if (result == null) {
				// 返回数据未解析时，直接按原始内容处理
				JSONObject dataJsonObject = null;
				try {
					dataJsonObject = new JSONObject(content);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				JsonUtility jsonUtility = new JsonUtility();
				int code = jsonUtility.getJsonIntegerResult(dataJsonObject,
						"code");
				String msg = jsonUtility.getJsonStringResult(dataJsonObject,
						"msg");
				if (code == 0 && TextUtils.equals(msg, "请求成功")) {
					// All four fields are set to the string "-100", and that object is stored in
					// place of parsed data before success is reported.
					PollingResult mPollingResult = new PollingResult();
					mPollingResult.setWid("-100");
					mPollingResult.setIs_check("-100");
					mPollingResult.setName("-100");
					mPollingResult.setSub_time("-100");
					setPollingResultData(mPollingResult);
					nListener.onAPIDataSuccess(requestTag);
				} else {
					nListener.onAPIDataFailure("数据异常", requestTag);
				}
				break;
			}
			// When result is not null but is not a NewHwResponse, no callback is made.
			if (result instanceof NewHwResponse) {
				nResponse = (NewHwResponse) result;
				if (nResponse.getData() != null) {
					setPollingResultData(nResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				} else {
					nListener.onAPIDataFailure("数据异常", requestTag);
				}
			}
			break;
		case UpdateRequestTag:
			if (result instanceof UpdateResponse) {
				mUpdateResponse = (UpdateResponse) result;
				if (mUpdateResponse.getData() != null) {
					setUpdate(mUpdateResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;
		case ChangePhoneRequestTag:
			if (result instanceof ChangePhoneResponse) {
				mChangePhoneResponse = (ChangePhoneResponse) result;
				if (mChangePhoneResponse.getData() != null) {
					user = mChangePhoneResponse.getData();
					setUser(user);
					UserCache.getInstance().resetCurrentUser();
					UserCache.getInstance().setCurrentUser(user);
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;
		case ChangeNickNameRequestTag:
			if (result instanceof ChangeNicknameResponse) {
				mChangeNicknameResponse = (ChangeNicknameResponse) result;
				// Unlike the register and login cases, this case does not call setUser, so getUser
				// keeps returning the earlier user.
				user = mChangeNicknameResponse.getData();
				if (user != null) {
					UserCache.getInstance().resetCurrentUser();
					UserCache.getInstance().setCurrentUser(user);
					nListener.onAPIDataSuccess(request.getRequestTag());
				} else {
					nListener.onAPIDataFailure("数据异常", requestTag);
				}
				// The message is logged whether the data was null or not.
				Log.e("TTTT", result.getMsg());
			}
			break;
		case SubjectAssessMentRequestTag:
			if (result instanceof SubjectAssessMentResponse) {
				mAssessMentResponse = (SubjectAssessMentResponse) result;
				if (mAssessMentResponse.getData() != null) {
					setGradeList(mAssessMentResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;
		case ImageUploadRequestTag:
			// This is the only case that reports a failure for a reply of the wrong type rather
			// than ignoring it.
			if (result instanceof FileUploadResponse) {
				mFileUploadResponse = (FileUploadResponse) result;
				try {
					setImageMd5(GlobalUtils.objToMap(
							mFileUploadResponse.getData(), "image", true));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// Success is reported even when objToMap threw, and in that case imageMd5 keeps
				// its previous value.
				nListener.onAPIDataSuccess(requestTag);
				Log.e("TTTT", result.getMsg());
			} else {
				nListener.onAPIDataFailure("数据异常", requestTag);
			}
			break;
		
		case AppInfoRequestTag:
			if (result instanceof AppInfoResponse) {
				mAppInfoResponse = (AppInfoResponse) result;
				if (mAppInfoResponse.getData() != null) {
					// The app info is saved to CommonCache, which is shared, instead of to a field
					// of this object.
					CommonCache.getInstance().saveAppInfo(
							mAppInfoResponse.getData());
					nListener.onAPIDataSuccess(request.getRequestTag());
				}

			}
			break;
		case SubmitHwRequestTag:
			// The raw content is parsed the same way as in the NewHwRequestTag case. Only code 0
			// with the msg "请求成功" stores a ResultPrice whose price is "-100", and any other reply
			// makes no callback.
			if (result == null) {
				// 返回数据未解析时，直接按原始内容处理
				JSONObject dataJsonObject = null;
				try {
					dataJsonObject = new JSONObject(content);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				JsonUtility jsonUtility = new JsonUtility();
				int code = jsonUtility.getJsonIntegerResult(dataJsonObject,
						"code");
				String msg = jsonUtility.getJsonStringResult(dataJsonObject,
						"msg");
				if (code == 0 && TextUtils.equals(msg, "请求成功")) {
					ResultPrice mRsult = new ResultPrice();
					mRsult.setPrice("-100");
					setResultPrice(mRsult);
					nListener.onAPIDataSuccess(requestTag);
				}
				break;
			}

			if (result instanceof SubmitHwResponse) {
				mSubmitHwResponse = (SubmitHwResponse) result;
				if (mSubmitHwResponse.getData() != null) {
					setResultPrice(mSubmitHwResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				} else {
					nListener.onAPIDataFailure("数据异常", request.getRequestTag());
				}

			}
			break;
		case DoHwRequestTag:
			if (result instanceof DoHwResponse) {
				mDohwResponse = (DoHwResponse) result;
				if (mDohwResponse.getData() != null) {
					setHomeWork(mDohwResponse.getData());
					nListener.onAPIDataSuccess(request.getRequestTag());
				} else {
					nListener.onAPIDataFailure("数据异常", requestTag);
				}
			}

			break;
		case SubjectChooseRequestTag:
			if (result instanceof SubjectChooseResponse) {
				nListener.onAPIDataSuccess(requestTag);
			}
			break;
		case SubjectExamRequestTag:
			if (result instanceof SubjectExamResponse) {
				mExamResponse = (SubjectExamResponse) result;
				// This response exposes its payload through getExamList, not getData.
				if (mExamResponse.getExamList() != null) {
					setExamList(mExamResponse.getExamList());
					nListener.onAPIDataSuccess(requestTag);
				} else {
					nListener.onAPIDataFailure("数据异常", request.getRequestTag());
				}
			}
			break;
		case UserCouponUqcodeRequestTag:
			if (result instanceof UserCouponUqcodeResponse) {
				responseUqcode = (UserCouponUqcodeResponse) result;
				// A null payload makes no callback, so the caller gets neither success nor
				// failure.
				if (responseUqcode.getData() != null) {
					setUqcode(responseUqcode.getData());
					nListener.onAPIDataSuccess(request.getRequestTag());
				}
			}
			break;
		case SubjectResultRequestTag:
			if (result instanceof SubjectResultResponse) {
				mResponse = (SubjectResultResponse) result;
				if (mResponse.getData() != null) {
					setExamResult(mResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;

		case QiangHwRequesTag:
			if (result instanceof QiangHwResponse) {
				qResponse = (QiangHwResponse) result;
				if (qResponse.getData() != null) {
					setQiangResult(qResponse.getData());
					nListener.onAPIDataSuccess(requestTag);
				} else {
					nListener.onAPIDataFailure("数据异常", requestTag);
				}
			}
			break;

		case FindPwdRequestTag:
			if (result instanceof FindPwdResponse) {
				nListener.onAPIDataSuccess(requestTag);
			}
			break;
		case FeedbackRequsetTag:
			// Success is reported for any result, without a type check.
			nListener.onAPIDataSuccess(requestTag);
			break;
		case EditUseInfoRequestTag:
			if (result instanceof EditUseInfoResponse) {
				EditUseInfoResponse EditResponse = (EditUseInfoResponse) result;
				if (EditResponse.getData() != null) {
					user = EditResponse.getData();
					setUser(user);
					UserCache.getInstance().resetCurrentUser();
					UserCache.getInstance().setCurrentUser(user);
					nListener.onAPIDataSuccess(requestTag);
				}
			}
			break;
		case EditPwdRequestTag:
				// Success is reported for any result, without a type check, and nothing from the
				// reply is stored.
				nListener.onAPIDataSuccess(requestTag);
				break;
		}
	}

	/**
	 * Forwards the error and the tag to the listener. When no listener is set, the failure is
	 * dropped.
	 */
	@Override
	public void onFailure(String error, ApiRequest request) {
		if (nListener != null) {
			// The only difference for "relogin" is the toast. Both branches pass the same error
			// and tag to onAPIDataFailure.
			if (error.equals("relogin")) {
				Toaster.showToast("请重新登录");
				nListener.onAPIDataFailure(error, request.getRequestTag());
			} else {
				nListener.onAPIDataFailure(error, request.getRequestTag());
			}
		}
	}

	/**
	 * Called from the QiangHwRequesTag case. The getter returns null until the first successful
	 * reply.
	 */
	public void setQiangResult(QiangResult mQiangResult) {
		this.mQiangResult = mQiangResult;
	}

	public QiangResult getQiangResult() {
		return mQiangResult;
	}

	/**
	 * Leaves context and nListener null. onFailure skips its callback in that case.
	 */
	public UserConnecter() {
	}

	/**
	 * Null until an image upload succeeds and objToMap returns a map.
	 */
	public HashMap<String, String> getImageMd5() {
		return imageMd5;
	}

	public void setImageMd5(HashMap<String, String> imageMd5) {
		this.imageMd5 = imageMd5;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Update getUpdate() {
		return update;
	}

	public void setUpdate(Update update) {
		this.update = update;
	}

	public List<Grade> getGradeList() {
		return mGradeList;
	}

	public void setGradeList(List<Grade> mGradeList) {
		this.mGradeList = mGradeList;
	}

	public ExamResult getExamResult() {
		return mExamResult;
	}

	public void setExamResult(ExamResult mExamResult) {
		this.mExamResult = mExamResult;
	}

	public List<SubjectExam> getExamList() {
		return mExamList;
	}

	public void setExamList(List<SubjectExam> mExamList) {
		this.mExamList = mExamList;
	}

	public HomeWork getHomeWork() {
		return mHomeWork;
	}

	public void setHomeWork(HomeWork mHomeWork) {
		this.mHomeWork = mHomeWork;
	}

	/**
	 * Holds either the parsed submit reply or the "-100" ResultPrice built from an unparsed reply.
	 */
	public ResultPrice getResultPrice() {
		return mResultPrice;
	}

	public void setResultPrice(ResultPrice mResultPrice) {
		this.mResultPrice = mResultPrice;
	}

	public Uqcode getUqcode() {
		return uqcode;
	}

	public void setUqcode(Uqcode mUqcode) {
		this.uqcode = mUqcode;
	}

	/**
	 * Holds either parsed polling data or the "-100" object built when the reply arrives unparsed.
	 */
	public PollingResult getPollingResultData() {
		return mPollingResultData;
	}

	public void setPollingResultData(PollingResult pollingResultData) {
		this.mPollingResultData = pollingResultData;
	}

}
