/*
 * Static launchers that open the app's screens from a calling Activity. Most build an explicit
 * Intent for one target screen, put that screen's arguments in as extras under fixed string keys,
 * start it, and then call overridePendingTransition so the new screen fades in.
 * enterGetPicActivity, enterPhoneFromCamera and enterSubmitHwActivity start for a result, so their
 * callers receive the outcome in onActivityResult under the request code each one uses. A target
 * screen must read its extras back with the same keys and the same value types that are written
 * here.
 */
package com.velrarix.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.velrarix.activitys.MainActivity;
import com.velrarix.activitys.WebViewActivity;
import com.velrarix.activitys.dohomewk.DoHomeWorkActivity;
import com.velrarix.activitys.dohomewk.DoHwResultActivity;
import com.velrarix.activitys.dohomewk.SubmitHwActivity;
import com.velrarix.activitys.loginreggister.AddUseInfoActivity;
import com.velrarix.activitys.loginreggister.FindPwdActivity;
import com.velrarix.activitys.loginreggister.LoginActivity;
import com.velrarix.activitys.loginreggister.LoginRegActivity;
import com.velrarix.activitys.loginreggister.RegisteActivity;
import com.velrarix.activitys.loginreggister.SubjectExamResultActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamActivity;
import com.velrarix.activitys.loginreggister.SubjectsExamingActivity;
import com.velrarix.activitys.menu.AddCardActivity;
import com.velrarix.activitys.menu.EditInfoActivity;
import com.velrarix.activitys.menu.InvateActivity;
import com.velrarix.activitys.menu.MyAccountActivity;
import com.velrarix.activitys.menu.TixianActivity;
import com.velrarix.activitys.menu.TixianResultActivity;
import com.velrarix.activitys.pickImage.PhotoActivity;
import com.velrarix.activitys.pickImage.PhotoSmoothActivity;
import com.velrarix.activitys.pickImage.PickBucketActivity;
import com.velrarix.activitys.setting.AboutActivity;
import com.velrarix.activitys.setting.ChangePhoneActivity;
import com.velrarix.activitys.setting.FeedbackActivity;
import com.velrarix.activitys.setting.ModifyPwdActivity;
import com.velrarix.activitys.setting.SettingActivity;
import com.velrarix.lib.GetPicActivity;
import com.velrarix.model.app.MyCard;
import com.velrarix.model.app.PollingResult;
import com.velrarix.model.app.Subject;
import com.velrarix.model.app.SubjectExam;

import java.io.File;
import java.util.ArrayList;

public class IntentUtils {
	
	/**
	 * Passed as the exit animation to overridePendingTransition; 0 is no animation.
	 */
	private static final int NO_ANIMOTION=0;//去除动画
	/**
	 * Request code of the submit screen. It must not be negative, or no result is delivered.
	 */
	private static final int SUBMIT_HW=1;
	
	
	/**
	 * finish runs after startActivity, so the caller leaves the back stack and Back from the main
	 * screen does not return to it. overridePendingTransition comes after both because the
	 * platform applies it to the transition just requested.
	 */
	public static void enterMainActivity(Activity context){
		Intent intent=new Intent(context,MainActivity.class);
		context.startActivity(intent);
		context.finish();
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	
	/**
	 * Both values go in as String extras under "title" and "url". A null argument is stored as a
	 * null extra rather than rejected.
	 */
	public static void enterWebViewActivity(Activity context,String title,String url){
		Intent intent =new Intent(context, WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	
	public static void enterLoginActivity(Activity context){
		Intent intent=new Intent(context, LoginActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	
	}
	
	public static void enterLoginRegActivity(Activity context){
		Intent intent=new Intent(context, LoginRegActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	public static void enterRegisteActivity(Activity context){
		Intent intent=new Intent(context, RegisteActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	/**
	 * This is the only launcher here with no overridePendingTransition call, so the system's
	 * default transition is used.
	 */
	public static void enterSubjectsTestActivity(Activity context){
		Intent intent=new Intent(context, SubjectsExamActivity.class);
		context.startActivity(intent);
	}
	public static void enterSubjectsTestingActivity(Activity context,Subject  mSubject){
		Intent intent=new Intent(context, SubjectsExamingActivity.class);
		intent.putExtra("mSubject", mSubject);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	public static void enterSettingActivity(Activity context){
		Intent intent=new Intent(context, SettingActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	public static void enterChangeActivity(Activity context){
		Intent intent=new Intent(context, ChangePhoneActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void enterFeedbackActivity(Activity context){
		Intent intent=new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, NO_ANIMOTION);
	}
	
	/**
	 * The list goes under "data" and the starting index under "position". The index is not checked
	 * against the list size here.
	 */
	public static void enterPhotoActivity(Activity context,ArrayList<String> mImgUrl,int position){
		Intent intent=new Intent(context, PhotoActivity.class);
		intent.putStringArrayListExtra("data", mImgUrl);
		intent.putExtra("position",position);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	/**
	 * putParcelableArrayListExtra requires SubjectExam to be Parcelable. The list and the subject
	 * travel under separate keys, so the result screen reads both.
	 */
	public static void enterExamResultActivity(Activity context,Subject  mSubject,ArrayList<SubjectExam> mSubjectExams){
		Intent intent=new Intent(context, SubjectExamResultActivity.class);
		intent.putParcelableArrayListExtra("mSubjectExamList", mSubjectExams);
		intent.putExtra("mSubject", mSubject);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void enterModifyPwdActivity(Activity context){
		Intent intent=new Intent(context, ModifyPwdActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void enterEditUseInfoActivity(Activity context){
		Intent intent=new Intent(context, AddUseInfoActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	/**
	 * type is written both as an extra and as the request code. A caller can therefore match
	 * requestCode against the type it passed, and type must not be negative or no result comes
	 * back.
	 */
	public static void enterGetPicActivity(Activity context,int type,boolean crop){
		Intent intent=new Intent(context, GetPicActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("crop", crop);
		intent.setFlags(0);
		context.startActivityForResult(intent, type);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	/**
	 * Both animation arguments are NO_ANIMOTION, so this screen does not use the fade-in that the other
	 * launchers here use.
	 */
	public static void enterDoHomeWorkActivity(Activity context,PollingResult mPollingResult){
		Intent intent=new Intent(context, DoHomeWorkActivity.class);
		intent.putExtra("mPollingResult", mPollingResult);
		context.startActivity(intent);
		context.overridePendingTransition(NO_ANIMOTION,NO_ANIMOTION);
	}
	
	/**
	 * type is sent as an int extra, but unlike enterGetPicActivity this screen starts without a
	 * result.
	 */
	public static void enterPickBucketActivity(Activity context,int type){
		Intent intent =new Intent(context, PickBucketActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}

	/**
	 * Asks a camera app to save its photo to a new file inside the directory from
	 * GlobalUtils.getScreenshot, under the name from GlobalUtils.getFileName. It returns that
	 * file's absolute path so the caller can load the image once onActivityResult arrives with
	 * requestCode. An empty string comes back when external storage is not mounted or no app
	 * handles the capture intent.
	 */
	@SuppressWarnings("unused")
	public static String enterPhoneFromCamera(Activity context,
			int requestCode) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File filePicScreenshot = GlobalUtils.getScreenshot();
				String fileName = GlobalUtils.getFileName();
				// Creates the directory and any missing parents before the camera app tries to
				// write into it.
				if (!filePicScreenshot.exists()) {
					filePicScreenshot.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(filePicScreenshot, fileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra("orientation", 0);
				// EXTRA_OUTPUT tells the camera app where to write the full-size image instead of
				// returning a small thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				context.startActivityForResult(intent, requestCode);
				context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
				// The path is returned as soon as the camera starts, before any photo exists. The
				// file appears only if the user actually takes a picture.
				return f.getAbsolutePath();
				
			} catch (ActivityNotFoundException ex) {
				
			}
		} else {
			// Tells the user to insert an SD card and try again, after which the method falls
			// through to return an empty string.
			Toast.makeText(GlobalUtils.getApplicationContext(),
					"\"请插入SD后，再试一下.\"", Toast.LENGTH_LONG).show();
		}
		return "";
	}
	
	
	/**
	 * Started for result with request code SUBMIT_HW, so the caller's onActivityResult receives
	 * the "isFirst" flag the submit screen hands back.
	 */
	public static void enterSubmitHwActivity(Activity context,long timeLimit,String wid,boolean isFirst){
		Intent intent =new Intent(context, SubmitHwActivity.class);
		// Stored as a long extra, so the receiver must read it with getLongExtra. Reading it with
		// getIntExtra returns the supplied default instead.
		intent.putExtra("timeLimit", timeLimit);
		intent.putExtra("wid", wid);
		intent.putExtra("isFirst", isFirst);
		context.startActivityForResult(intent,SUBMIT_HW);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	/**
	 * The amount travels as a String, not a number, under the key "price".
	 */
	public static void  enterDoHwResultActivity(Activity context,String price){
		Intent intent =new Intent(context, DoHwResultActivity.class);
		intent.putExtra("price",price);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterPhotoSmoothActivity(Activity context,String price){
		Intent intent =new Intent(context, PhotoSmoothActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterInvateActivity(Activity context){
		Intent intent =new Intent(context, InvateActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterMyAccountActivity(Activity context){
		Intent intent =new Intent(context, MyAccountActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterAboutActivity(Activity context){
		Intent intent =new Intent(context, AboutActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterFindPwdActivity(Activity context){
		Intent intent =new Intent(context, FindPwdActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterTixianActivity(Activity context){
		Intent intent =new Intent(context, TixianActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterAddCardActivity(Activity context){
		Intent intent =new Intent(context, AddCardActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	/**
	 * The card goes under "myCard", a key that differs from the parameter name, and the amount
	 * goes under "price" as a String.
	 */
	public static void  enterTixianResultActivity(Activity context,String price,MyCard  mMyCard){
		Intent intent =new Intent(context, TixianResultActivity.class);
		intent.putExtra("price", price);
		intent.putExtra("myCard",mMyCard );
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
	public static void  enterEditInfoActivity(Activity context){
		Intent intent =new Intent(context, EditInfoActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in,NO_ANIMOTION);
	}
	
}
