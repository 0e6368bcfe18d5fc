/*
 * Receives Xiaomi push callbacks. Registration, pass-through and command results are only passed
 * to the superclass and logged, while a notification click opens a screen. The click handler reads
 * type and companyId from the message extras and switches the company. It then starts the thermal
 * or temperature-humidity screen for two types and the electrical safety screen for every other
 * type.
 */
package com.syroto.app.ui.broast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.activity.TemperHumidityActivity;
import com.syroto.app.ui.activity.ThermalMonitActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;

public class XiaomiBroadcastReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaomiBroadcastReceiver";


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Log.e(TAG, "onReceiveRegisterResult: " );
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e(TAG, "onNotificationMessageClicked--> "+"content:"+message.getContent()
                +"\ntopic:"+message.getTopic()+"\nalias:"+message.getAlias());
        String type=null;
        String companyId=null;
        // The extras are copied into a JSONObject; optString gives an empty string for a missing
        // key, so a message with no type reaches the fallback branch.
        try {
            JSONObject jsonObject=new JSONObject(message.getExtra());
            type=jsonObject.optString("type");
            companyId=jsonObject.optString("companyId");
        }catch (Exception e){
            return;
        }
        AppCookie.switchCompany(companyId);
        // Unlike the JPush receiver, the smoke, gas, fiber and breaker types all fall through to
        // ElecSafeActivity here, and no activities are finished first.
        if(type!=null&&type.equals("hot")){
            Intent intent1=new Intent(context,ThermalMonitActivity.class);
            intent1.putExtra("companyId",companyId);
            intent1.putExtra("index",1);
            // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP reuses an
            // existing instance and removes what is above it.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }else if(type!=null&&type.equals("humiture_error")){
            Intent intent1=new Intent(context, TemperHumidityActivity.class);
            intent1.putExtra("companyId",companyId);
            intent1.putExtra("index",1);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }else {
            // The fallback passes the type string instead of an index, so ElecSafeActivity
            // receives the original push type.
            Intent intent1=new Intent(context,ElecSafeActivity.class);
            intent1.putExtra("type",type);
            intent1.putExtra("companyId",companyId);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.e(TAG, "onReceivePassThroughMessage: "+message.getExtra());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.e(TAG, "onCommandResult: "+message.getCommand()+","+"resultcode:"+message.getResultCode() );
    }
}
