/*
 * Handles JPush broadcasts for two actions. When the user opens a notification, the JSON extras
 * supply a type and a companyId. The company is switched first, and the type then picks which
 * monitoring screen to start; unknown types go to the electrical safety screen. A received custom
 * message whose content type is "T" deletes the push alias and clears the stored user info and
 * tokens, and it returns to login when a Display is available. Any exception inside onReceive is
 * caught and dropped, so a failing broadcast ends silently.
 */
package com.syroto.app.ui.broast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.Display;
import com.syroto.app.ui.activity.EarlyWarnEventActivity;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.activity.FlameGasActivity;
import com.syroto.app.ui.activity.MainActivity;
import com.syroto.app.ui.activity.SmokeActivity;
import com.syroto.app.ui.activity.TemperFiberActivity;
import com.syroto.app.ui.activity.TemperHumidityActivity;
import com.syroto.app.ui.activity.ThermalMonitActivity;
import com.syroto.app.util.ActivityStack;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	private NotificationManager nm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			// The NotificationManager is fetched lazily from the application context and kept for
			// this receiver instance.
			if (null == nm) {
				nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
			}
			if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			    String json=bundle.getString(JPushInterface.EXTRA_EXTRA);
               String type=null;
				String companyId=null;
				// optString returns an empty string for a missing key, so after a successful parse
				// type and companyId are never null; malformed JSON returns before the company is
				// switched.
				try {
					JSONObject jsonObject=new JSONObject(json);
					type=jsonObject.optString("type");
					 companyId=jsonObject.optString("companyId");
				}catch (Exception e){
					return;
				}
				// The company is switched before any activity is started.
				AppCookie.switchCompany(companyId);
				// Example: {"type":"smoke_error","companyId":"7"} reaches SmokeActivity with
				// companyId "7" and index 1. The five sensor types pass index 1, while the breaker
				// and fallback branches pass the type instead.
				if(type!=null&&"hot".equals(type)){
					Intent intent1=new Intent(context,ThermalMonitActivity.class);
					intent1.putExtra("companyId",companyId);
					intent1.putExtra("index",1);
					// NEW_TASK is required when starting an activity from a receiver's context;
					// CLEAR_TOP drops activities above an existing instance of the target.
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else if(type!=null&&"humiture_error".equals(type)) {
					Intent intent1 = new Intent(context, TemperHumidityActivity.class);
					intent1.putExtra("companyId", companyId);
					intent1.putExtra("index", 1);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else if(type!=null&&"wtgl_error".equals(type)) {
					Intent intent1 = new Intent(context, TemperFiberActivity.class);
					intent1.putExtra("companyId", companyId);
					intent1.putExtra("index", 1);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else if(type!=null&&"smoke_error".equals(type)) {
					Intent intent1 = new Intent(context, SmokeActivity.class);
					intent1.putExtra("companyId", companyId);
					intent1.putExtra("index", 1);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else if(type!=null&&"gas_error".equals(type)) {
					Intent intent1 = new Intent(context, FlameGasActivity.class);
					intent1.putExtra("companyId", companyId);
					intent1.putExtra("index", 1);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else if(type!=null&&"breaker_warn".equals(type)){
					// The breaker branch calls ActivityStack with MainActivity and sets the
					// isBreaker flag on the application before starting the early-warning screen.
					ActivityStack.create().finishNotActivity(MainActivity.class);
					AppContext.getContext().isBreaker=true;
					Intent intent1=new Intent(context, EarlyWarnEventActivity.class);
					intent1.putExtra("type",type);
					intent1.putExtra("companyId",companyId);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else {
					// Reached for any other type, including an empty one from a missing key.
					ActivityStack.create().finishNotActivity(MainActivity.class);
					Intent intent1=new Intent(context,ElecSafeActivity.class);
					intent1.putExtra("type",type);
					intent1.putExtra("companyId",companyId);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				// A message without a content type throws here, and the outer catch drops it.
				if(bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE).equals("T")){

					JPushInterface.deleteAlias(context, 1);
					final Display display1 = AppContext.getDisplay_2();
					// The three stored values are cleared in both branches; finishActivity and
					// showLogin(true) run only when a Display exists.
					if (display1 != null) {
						AppCookie.saveUserInfo(null);
						AppCookie.saveAccessToken(null);
						AppCookie.saveRefreshToken(null);
						display1.finishActivity();
						display1.showLogin(true);
					}else {
						AppCookie.saveUserInfo(null);
						AppCookie.saveAccessToken(null);
						AppCookie.saveRefreshToken(null);
					}
				}
			}
		}catch (Exception e){

		}
	}

}
