/*
 * Lets the logged-in user edit nickname, gender, birthday and avatar, and sends the changes
 * through UserConnecter. onCreate fills the form from the cached user with setUseInfo, creates the
 * connecter and registers the click listeners. Tapping the avatar opens a popup, and its album or
 * camera choice starts a picker activity. The returned image path is scaled, saved, shown and
 * uploaded, and a successful upload stores its result in newAvatar. Pressing ok checks the
 * nickname and birthday and sends the edit request, which closes the screen on success.
 */
package com.velrarix.activitys.menu;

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

import butterknife.Bind;

import com.velrarix.R;
import com.velrarix.activitys.BaseActivity;
import com.velrarix.cache.UserCache;
import com.velrarix.http.connect.UserConnecter;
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
import com.velrarix.view.CircleImageView;
import com.velrarix.view.Toaster;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class EditInfoActivity extends BaseActivity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener, ActivityListener {

	@Bind(R.id.user_avatar)
	CircleImageView userAvatar;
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
	@Bind(R.id.job)
	EditText jobEt;
	@Bind(R.id.jobLine)
	LinearLayout jobLine;
	@Bind(R.id.birthday)
	TextView birthdayTv;
	@Bind(R.id.birth_line)
	LinearLayout birthLine;
	@Bind(R.id.ok)
	TextView ok;
	private boolean isMalel = true;

	private static final String MALE = "1";
	private static final String FEMALE = "2";
	/**
	 * avatar holds the cached user's image URL. newAvatar stays empty until an upload succeeds and
	 * then holds the "image1" value from the connecter.
	 */
	private String avatar = "", newAvatar = "";
	private String gender = MALE, nickNameStr, occupation, birthday;
	/**
	 * Created only in setUseInfo; showBirthdayPicker and onDateSet read and change it, so both
	 * depend on setUseInfo having run.
	 */
	private Calendar birthdayDate;
	private UserConnecter mUserConnecter;

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_edit_info;
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setUseInfo runs only for a logged-in user; otherwise the form keeps its layout defaults
		// and birthday stays null.
		if (UserCache.getInstance().isLoginUser()) {
			User mUser = UserCache.getInstance().getcurrentUser();
			setUseInfo(mUser);
		}

		mUserConnecter = new UserConnecter(this, this);

		setListener();
	}

	private void setListener() {
		userAvatarline.setOnClickListener(this);
		userAvatar.setOnClickListener(this);
		birthLine.setOnClickListener(this);
		ok.setOnClickListener(this);
		maleImg.setOnClickListener(this);
		femaleImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
			case R.id.userAvatarline:
			case R.id.user_avatar:
				// Both the avatar row and the image itself open the same picture-source popup; the
				// choice arrives in onItemClickListener.
				ItemClickPopupWindow.getInstance().createSelectPicturePopup(this, v, onItemClickListener);
				break;
			case R.id.male_img:// 选择男
				gender = MALE;
				maleImg.setImageResource(R.drawable.gender_check);
				femaleImg.setImageResource(R.drawable.gender_uncheck);
				break;
			case R.id.female_img:// 选择女
				gender = FEMALE;
				maleImg.setImageResource(R.drawable.gender_uncheck);
				femaleImg.setImageResource(R.drawable.gender_check);
				break;
			case R.id.birth_line:
				showBirthdayPicker();
				break;
			case R.id.ok:
				// The nickname must have 1 to 20 characters after trimming.
				nickNameStr = nickName.getText().toString().trim();
				if (nickNameStr.length() == 0) {
					SnackbarUtil.show(toolbar, "请填写昵称");
					break;
				} else if (nickNameStr.length() > 20) {
					SnackbarUtil.show(toolbar, "昵称长度不能超过20位");
					break;
				}
				// gender keeps the user's sex or the last male/female tap unless isMalel is false.
				if (!isMalel) {
					gender = FEMALE;
				}

				// Both date formats used here pass the length check: setUseInfo's "yyyy年MM月dd日"
				// gives 11 characters, and onDateSet's pattern with its trailing space gives 12.
				if (TextUtils.isEmpty(birthday)) {
					SnackbarUtil.show(toolbar, "请选择生日");
					break;
				} else if (birthday.length() > 12) {
					SnackbarUtil.show(toolbar, "难道是你是万年活化石，生日字符这么长？？？");
					break;
				}

				// The avatar argument is empty unless an upload has stored a value in newAvatar
				// that contains no "http". A URL such as the cached avatar is never sent; in that
				// case newAvatar is reset to avatar.
				if (TextUtils.isEmpty(newAvatar)) {
					newAvatar = avatar;
					mUserConnecter.sendEditUseInfoRequest(nickNameStr, gender, "", birthday);
				} else {
					if (newAvatar.contains("http") || newAvatar.contains("http://")) {
						newAvatar = avatar;
						mUserConnecter.sendEditUseInfoRequest(nickNameStr, gender, "", birthday);
					} else {
						mUserConnecter.sendEditUseInfoRequest(nickNameStr, gender, newAvatar, birthday);
					}
				}
				break;
		}
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
		// unchanged.
		birthdayDate.set(Calendar.YEAR, year);
		birthdayDate.set(Calendar.MONTH, monthOfYear);
		birthdayDate.set(Calendar.DATE, dayOfMonth);
		birthday = DateTimeUtil.format("yyyy年MM月dd日 ", birthdayDate.getTime());
		birthdayTv.setText(birthday);
		Log.e("birthday", birthday);
		birthdayTv.setTextColor(ContextCompat.getColor(this, R.color.content_text));
	}

	private void showBirthdayPicker() {

		// The dialog opens at birthdayDate, which setUseInfo sets to the stored birthday or to
		// twenty years before today.
		DatePickerDialog dialog = new DatePickerDialog(this, EditInfoActivity.this,
				birthdayDate.get(Calendar.YEAR), birthdayDate.get(Calendar.MONTH),
				birthdayDate.get(Calendar.DAY_OF_MONTH));

		// With both cancel flags off, neither touches outside the dialog nor the back key close
		// it.
		dialog.setCanceledOnTouchOutside(false);
		// getDatePicker and setCalendarViewShown exist only from Honeycomb on, hence the version
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			dialog.getDatePicker().setCalendarViewShown(false);// 去掉日期控件
		}
		dialog.setCancelable(false);
		dialog.show();

	}

	private void setUseInfo(User mUser) {
		// Starts from today so that a missing birth date can fall back to twenty years earlier.
		birthdayDate = Calendar.getInstance();
		birthdayDate.setTime(new Date());

		if (mUser != null) {

			avatar = mUser.getAvatar();
			ImageLoader.getInstance().displayImage(avatar, userAvatar);
			nickName.setText(mUser.getNickname());// 昵称
			jobEt.setText(mUser.getOccupation());// 职位

			// Any sex value other than MALE, including null, selects female.
			if (TextUtils.equals(mUser.getSex(), MALE)) {
				gender = MALE;
				maleImg.setImageResource(R.drawable.gender_check);
				femaleImg.setImageResource(R.drawable.gender_uncheck);
			} else {
				gender = FEMALE;
				maleImg.setImageResource(R.drawable.gender_uncheck);
				femaleImg.setImageResource(R.drawable.gender_check);
			}

			Log.i("birthday : ", String.valueOf(mUser.getBirthDate()));
			// The stored date must be non-null, must not be the literal quoted text "null", and
			// must have at least 10 characters so that substring(8, 10) stays in range. Characters
			// 0 to 3 are the year, 5 to 6 the month and 8 to 9 the day, with 4 and 7 skipped. For
			// example, "1990-05-17" gives 1990, month index 4 (May) and day 17, because Calendar
			// months start at 0.
			if (mUser.getBirthDate() != null && !mUser.getBirthDate().equals("\"null\"") &&
					mUser.getBirthDate().length() > 9) {
				Log.i(mUser.getBirthDate().substring(0, 4), mUser.getBirthDate().substring(5, 7) +
						" " + mUser.getBirthDate().substring(8, 10));
				birthdayDate.set(Integer.parseInt(mUser.getBirthDate().substring(0, 4)),
						Integer.parseInt(mUser.getBirthDate().substring(5, 7)) - 1,
						Integer.parseInt(mUser.getBirthDate().substring(8, 10)));
			} else {
				birthdayDate.set(Calendar.YEAR, birthdayDate.get(Calendar.YEAR) - 20);
			}

			// This pattern has no trailing space, unlike the one in onDateSet, so the initial
			// birthday is 11 characters long.
			birthday = DateTimeUtil.format("yyyy年MM月dd日", birthdayDate.getTime());
			birthdayTv.setText(birthday);
		}
	}

	@Override
	public void onAPIDataSuccess(String requestTag) {
		if (TextUtils.equals(requestTag, "EditUseInfoRequestTag")) {
			Toaster.showToast("修改成功");
			finish();
		} else if (TextUtils.equals(requestTag, "ImageUploadRequestTag")) {
			// newAvatar takes the "image1" entry from the connecter's getImageMd5 map, and the
			// next ok press sends it as the avatar.
			newAvatar = mUserConnecter.getImageMd5().get("image1");
			ProgressDialog.getInstance().dismissDialog();
			SnackbarUtil.show(toolbar, "图片上传成功");
		}
	}

	@Override
	public void onAPIDataFailure(String error, String requestTag) {
		// Every failure is shown; a failed upload also takes down its progress dialog.
		ProgressDialog.getInstance().dismissDialog();
		SnackbarUtil.show(toolbar, error);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			// 48 and 49 are the codes onItemClickListener passes for album and camera. Any other
			// result code, including RESULT_CANCELED, is ignored.
			case 48:
			case 49:
				// Expects a "url" extra holding the local image path.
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

		// Takes the file name between the last "/" and the last ".", so "/sdcard/DCIM/abc.jpg"
		// becomes "abc". The path needs a "." after its last "/", or substring throws.
		String newStr = mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.lastIndexOf("."));
		// The saved copy's path, not the picked file, is what gets uploaded, while the preview
		// shows the same bitmap.
		String url = FileUtils.saveBitmap(bm, newStr);
		userAvatar.setImageBitmap(bm) ;
		sendImageUploadRequest(url) ;
	}

	private void sendImageUploadRequest(String url) {
		// The progress dialog stays up until the upload's success or failure callback dismisses it.
		ProgressDialog.getInstance().showDialog(this);
		// The upload carries the cached user's token, and onAPIDataSuccess handles its result in
		// the ImageUploadRequestTag branch.
		mUserConnecter.sendImageUpload(url, UserCache.getInstance().getToken());
	}

	/**
	 * Hides the keyboard first, then starts the picker with code 48 for "album" or 49 for
	 * "camera"; any other index does nothing.
	 */
	private OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(String index) {
			GlobalUtils.hideKeyboard(EditInfoActivity.this);
			if (index.equals("album")) {
				IntentUtils.enterGetPicActivity(EditInfoActivity.this, 48, true);
			} else if (index.equals("camera")) {
				IntentUtils.enterGetPicActivity(EditInfoActivity.this, 49, true);
			}
		}
	};
}
