/*
 * Collects a new user's profile (avatar, nickname, gender, job, birthday and an identity photo),
 * uploads each picture as soon as it is chosen, and then submits everything in one request. A
 * picture travels from the click through the popup, the picker activity, onActivityResult and
 * setImage to the upload, whose reply lands in onAPIDataSuccess. The crop flag is the state shared
 * along that path: it is set at the click, read when the picker opens and when the bitmap is
 * shown, and read again when the reply arrives. Submitting is refused until both upload results
 * are stored and every field passes its check.
 */
package com.velrarix.activitys.loginreggister;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseNoSwipeActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
import com.velrarix.lib.SweetAlert.SweetAlertDialog;
import com.velrarix.lib.utils.SnackbarUtil;
import com.velrarix.lib.view.ProgressDialog;
import com.velrarix.listener.ActivityListener;
import com.velrarix.listener.OnItemClickListener;
import com.velrarix.model.app.User;
import com.velrarix.popup.ItemClickPopupWindow;
import com.velrarix.utils.DateTimeUtil;
import com.velrarix.utils.GlobalUtils;
import com.velrarix.utils.IntentUtils;
import com.velrarix.utils.pickimage.Bimp;
import com.velrarix.utils.pickimage.FileUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class AddUseInfoActivity extends BaseNoSwipeActivity implements View.OnClickListener, ActivityListener, DatePickerDialog.OnDateSetListener {
	/**
	 * true sends the next picked picture to the avatar slot and false sends it to the identity
	 * slot; the flag is also handed to the picker activity.
	 */
	private boolean crop = true;

	@Bind(R.id.user_avatar)
	ImageView userAvatar;

	@Bind(R.id.userAvatarline)
	FrameLayout userAvatarline;

	@Bind(R.id.nickName)
	EditText nickName;

	@Bind(R.id.mydata_layout_nickname)
	LinearLayout mydataLayoutNickname;

	@Bind(R.id.male_img)
	ImageView maleImg;

	@Bind(R.id.mydata_layout_male)
	LinearLayout mydataLayoutMale;

	@Bind(R.id.female_img)
	ImageView femaleImg;

	@Bind(R.id.mydata_layout_female)
	LinearLayout mydataLayoutFemale;

	@Bind(R.id.mydata_layout_sex)
	LinearLayout mydataLayoutSex;

	@Bind(R.id.jobLine)
	LinearLayout jobLine;

	@Bind(R.id.job)
	EditText jobEt;

	SweetAlertDialog myDialog;

	/**
	 * Starts false, so a user who never taps a gender is submitted with sex "2".
	 */
	private boolean isMalel;

	@Bind(R.id.birthday)
	TextView birthdayTv;

	@Bind(R.id.identyfyLine)
	LinearLayout identyfyLine;

	private User mUser;
	private UserConnecter mUserConnecter;

	/**
	 * avatar and identify stay empty until their upload succeeds, and the submit checks block on
	 * that emptiness.
	 */
	private String avatar = "";

	private String identify = "";

	@Bind(R.id.ok)
	TextView ok;

	@Bind(R.id.identyfyImg)
	ImageView identyfyImg;

	@Bind(R.id.birth_line)
	LinearLayout birthLine;

	/**
	 * Stays null until a date is chosen in onDateSet.
	 */
	private String birthday;
	private Calendar birthdayDate;

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_add_use_info;
	}

	@Override
	protected Activity getActivity() {
		return this;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("完善资料");
		//初始化生日选择器,不指定具体的日期默认当前日期
		birthdayDate = Calendar.getInstance();
		birthdayDate.setTime(new Date());

		// A current user must already be cached, because its nickname is read at once to prefill
		// the field.
		mUser = UserCache.getInstance().getcurrentUser();
		nickName.clearFocus();
		nickName.setText(mUser.getNickname());
		setListener();
	}

	private void setListener() {
		// The connecter gets this activity as its listener, so request results come back through
		// onAPIDataSuccess and onAPIDataFailure.
		mUserConnecter = new UserConnecter(this, this);
		mydataLayoutMale.setOnClickListener(this);
		mydataLayoutFemale.setOnClickListener(this);
		birthLine.setOnClickListener(this);
		userAvatarline.setOnClickListener(this);
		mydataLayoutNickname.setOnClickListener(this);
		identyfyLine.setOnClickListener(this);
		ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			// crop is set before the popup opens because onItemClickListener reads it when it
			// launches the picker.
			case R.id.userAvatarline:
				crop = true;
				ItemClickPopupWindow.getInstance().createSelectPicturePopup(this, v, onItemClickListener);
				break;
			case R.id.mydata_layout_female:
				isMalel = false;
				reflashGender();
				break;
			case R.id.mydata_layout_nickname:
				nickName.requestFocus();
				nickName.requestFocusFromTouch();
				break;
			case R.id.mydata_layout_male:
				isMalel = true;
				reflashGender();
				break;
			case R.id.male_img:
				isMalel = true;
				reflashGender();
				break;
			case R.id.female_img:
				isMalel = false;
				reflashGender();
				break;
			case R.id.birth_line:
				showBirthdayPicker();
				break;
			case R.id.identyfyLine:
				crop = false;
				ItemClickPopupWindow.getInstance().createSelectPicturePopup(this, v, onItemClickListener);
				break;
			case R.id.ok:
				// Checks run in order and the first failure shows its snackbar and stops, so
				// nothing is sent until every check passes.
				if (TextUtils.isEmpty(avatar)) {
					SnackbarUtil.show(toolbar, "您还没有上传头像，请选择您的头像");
					break;
				}
				String nickName1 = nickName.getText().toString().trim();
				if (TextUtils.isEmpty(nickName1)) {
					SnackbarUtil.show(toolbar, "请填写昵称");
					break;
				}
				if (nickName1.length() > 20) {
					SnackbarUtil.show(toolbar, "昵称长度不能超过20位");
					break;
				}
				// Sex is sent as "1" for male and "2" otherwise.
				String sex = "1";
				if (!isMalel)
					sex = "2";
				String job = jobEt.getText().toString().trim();
				if (TextUtils.isEmpty(job)) {
					SnackbarUtil.show(toolbar, "请输入您的职业");
					break;
				}
				if (job.length() > 20) {
					SnackbarUtil.show(toolbar, "难道是你是国际宇航局NASA项目火星住人计划家里蹲大学研究主任，职业名称这么长？？？");
					break;
				}

				if (TextUtils.isEmpty(birthday)) {
					SnackbarUtil.show(toolbar, "请选择生日");
					break;
				}
				// The birthday format "yyyy年MM月dd日 " yields exactly 12 characters, for example
				// "1990年03月05日 ", so any date picked through onDateSet passes this check.
				if (birthday.length() > 12) {
					SnackbarUtil.show(toolbar, "难道是你是万年活化石，生日字符这么长？？？");
					break;
				}
				if (TextUtils.isEmpty(identify)) {
					SnackbarUtil.show(toolbar, "你没有提交证件照，我怎么知道你是谁");
					break;
				}
				// All six values go out in one request, whose success reply carries the tag
				// ChangeNickNameRequestTag.
				mUserConnecter.sendChangeNickNameRequest(nickName1, avatar, sex, birthday, job, identify);
				break;
			default:
				break;
		}
	}

	/**
	 * Swaps the checked and unchecked images so exactly one gender shows as selected.
	 */
	private void reflashGender() {
		if (isMalel) {
			maleImg.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.gender_check));
			femaleImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gender_uncheck));
		} else {
			femaleImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gender_check));
			maleImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gender_uncheck));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result codes 48 and 49 read the "url" extra; these are the same numbers the popup
		// passes to enterGetPicActivity. Any other code, a cancelled pick included, is ignored.
		switch (resultCode) {
			case 48:// 从图库选取图片
			case 49:
				String mUrl = data.getStringExtra("url");
				setImage(mUrl);
				break;
			default:
				break;
		}
	}

	private void setImage(String mUrl) {
		Bitmap bm = null;
		try {
			bm = Bimp.revitionImageSize(mUrl);
		} catch (IOException e) {
			e.printStackTrace();
			SnackbarUtil.show(toolbar, "图片读取失败");
			return;
		}
		// The file name without folder or extension becomes the name of the saved copy, for
		// example "/sdcard/DCIM/a.jpg" gives "a".
		String newStr = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.lastIndexOf("."));
		String url = FileUtils.saveBitmap(bm, newStr);
		// The preview goes to whichever slot crop selects.
		if (crop) {
			userAvatar.setImageBitmap(bm);
		} else
			identyfyImg.setImageBitmap(bm);
		// The saved copy is uploaded; the progress dialog stays up until the upload ends.
		sendImageUploadRequest(url);
	}


	private void sendImageUploadRequest(String url) {
		// The progress dialog shown here is dismissed in onAPIDataSuccess or in onAPIDataFailure.
		ProgressDialog.getInstance().showDialog(this);
		mUserConnecter.sendImageUpload(url, UserCache.getInstance().getToken());
	}


	private OnItemClickListener onItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(String index) {
			//隐藏键盘
			GlobalUtils.hideKeyboard(AddUseInfoActivity.this);
			// "album" launches the picker with 48 and "camera" with 49; any other index does
			// nothing.
			if (index.equals("album")) {
				IntentUtils.enterGetPicActivity(AddUseInfoActivity.this, 48, crop);
			} else if (index.equals("camera")) {
				IntentUtils.enterGetPicActivity(AddUseInfoActivity.this, 49, crop);
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// The popup is dismissed on pause so it is not left showing once the activity leaves the
		// foreground.
		ItemClickPopupWindow.getInstance().dismissPopup();
	}

	@Override
	public void onAPIDataSuccess(String requestTag) {
		if (requestTag.equals("ImageUploadRequestTag")) {
			// crop is read again at reply time, so the "image1" value is stored in the slot of the
			// most recent pick.
			if (crop)
				avatar = mUserConnecter.getImageMd5().get("image1");
			else identify = mUserConnecter.getImageMd5().get("image1");
			ProgressDialog.getInstance().dismissDialog();
			SnackbarUtil.show(toolbar, "图片上传成功");
		} else if (requestTag.equals("ChangeNickNameRequestTag")) {
			// A successful submit shows a toast and calls dismissDialog, which also finishes the
			// activity. It then opens the main screen and posts one more finish on the toolbar
			// after 100 ms.
			Toast.makeText(this, "信息修改成功", Toast.LENGTH_LONG).show();
			dismissDialog();
			IntentUtils.enterMainActivity(this);
			toolbar.postDelayed(new Runnable() {
				@Override
				public void run() {
					AddUseInfoActivity.this.finish();
				}
			}, 100);

		}
	}

	@Override
	public void onAPIDataFailure(String error, String requestTag) {
		// Shows the error for either request; a failed upload also takes down its progress dialog.
		ProgressDialog.getInstance().dismissDialog();
		SnackbarUtil.show(toolbar, error);
	}

	private void dismissDialog() {
		// Closes myDialog if it is set, swallowing any exception from dismiss, then hides the
		// keyboard and finishes the activity.
		if (myDialog != null)
			try {
				myDialog.dismiss();
			} catch (Exception e) {
			}
		GlobalUtils.hideKeyboard(this);
		finish();
	}

	//选择生日
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged: picking 5
		// March 1990 gives 2, which formats as 03. birthdayDate keeps the chosen date, so the
		// picker reopens on it.
		birthdayDate.set(Calendar.YEAR, year);
		birthdayDate.set(Calendar.MONTH, monthOfYear);
		birthdayDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		birthday = DateTimeUtil.format("yyyy年MM月dd日 ", birthdayDate.getTime());
		birthdayTv.setText(birthday);
		Log.e("birthday", birthday);
		// The text color switches to content_text once a real date replaces the placeholder.
		birthdayTv.setTextColor(ContextCompat.getColor(this, R.color.content_text));
	}

	private void showBirthdayPicker() {
		// The picker opens on birthdayDate, which is today the first time and the last chosen date
		// after that.
		DatePickerDialog birthdayDialog = new DatePickerDialog(this, this,
				birthdayDate.get(Calendar.YEAR), birthdayDate.get(Calendar.MONTH), birthdayDate.get(Calendar.DAY_OF_MONTH));
		// getDatePicker exists from API level 11, so the calendar pane is hidden only on those
		// versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			birthdayDialog.getDatePicker().setCalendarViewShown(false);
		}
		birthdayDialog.setCanceledOnTouchOutside(false);//设置点击Dialog外部时是否自动关闭
		birthdayDialog.setCancelable(false);//设置窗口不可取消
		birthdayDialog.show();
	}
}
