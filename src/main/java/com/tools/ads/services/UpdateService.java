/*
 * Background service that, given a package name through its start intent, runs UpdateRunnable on a
 * worker thread and shows each update entry it reports. Entries arrive through the UpdateHandler,
 * and showNotification picks a non-cancellable dialog for forced updates, a status-bar
 * notification when the show model ends in 1, or a cancellable dialog otherwise. The static fields
 * are shared with CheckUpdateTask: checkUpdate stores the context and a one-minute deadline, then
 * starts the polling timer that eventually starts this service. workerThread and the static
 * promoting flag keep a second start from running another check.
 */
package com.tools.ads.services;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.tools.ads.util.LogHelper;

import java.util.Timer;

import org.json.JSONObject;

/**
 * Update Service
 *  update notification showup methods
 *
 */
public class UpdateService extends  Service {

	 //基本权限
    static String[] requiredPermissions = new String[] {
            android.Manifest.permission.INTERNET
        };
    /**
     * Set by UpdateRunnable when a check begins; while it is true, onStart stops the service at
     * once.
     */
    static boolean promoting=false;
    /** package name */
    private String packageName;
    /** version code from client */
    private int versionCode;
    /**显示的更新标题*/
    private String title;

    /**
     * Display mode from the current JSON entry, defaulting to "1"; only its ending is tested.
     */
    private String showModel;
    
    /** Worker Thread */
    Thread workerThread;
    /**
     * Non-null while CheckUpdateTask is polling; the task cancels and clears it so checkUpdate can
     * schedule a new one.
     */
    static  Timer checkTimer=null;
    /**
     * Epoch milliseconds after which CheckUpdateTask stops the timer.
     */
    static long checkDeadline=0;
    /**
     * Context from checkUpdate, used by the timer task, the worker and the dialog builders.
     */
    static Context appContext;
    static String logTag="Service";
    /**
     * 检测权限
     * @param requiredPermissions
     */
    public static void checkPermissions(Context context, String... requiredPermissions) {
        // Stops at the first denied permission with a RuntimeException naming the manifest line to
        // add; an empty list passes.
        for(String permission : requiredPermissions) {
            if(context.checkCallingOrSelfPermission(permission)==PackageManager.PERMISSION_DENIED) {
                throw new RuntimeException("You must add permission:<uses-permission android:name=\""+permission+ "\" />");
            }
        }
    }

    /**
     * 检测是否需要更新
     * @param context 
     */
    public static void checkUpdate(Context context){
        appContext=context;
        // Each call resets the deadline to one minute from now even if a timer is already running,
        // so repeated calls extend the polling window.
        checkDeadline=System.currentTimeMillis()+60000;
        
        // Only one timer at a time; the task runs immediately and then every 1000 ms.
        if(checkTimer==null){
            checkTimer=new Timer();
            checkTimer.schedule(new CheckUpdateTask(), 0, 1000);
        }
    }
    
    /*
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }
    
    /*
     * Verify Application is installed or not
     */
    public boolean isPackageInstalled(String packageName,int versionCode) {
        boolean isInstalled = false;
        
        try{
            // A missing package makes getPackageInfo throw, leaving the result false; an installed
            // version below the target, for example 3 against 4, is also false.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            if(packageInfo.versionCode>=versionCode){
                isInstalled=true;
            }
        }catch(Exception e){ }
        
        return isInstalled;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared so the first onStart can start a worker.
        workerThread=null;
    }
    
    @Override
    public void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);
        
        // Rejects a start while a worker exists, when the intent is null, or while a check is
        // promoting.
        if(workerThread!=null || intent==null || promoting){
            stopSelf();
            return ;
        }

        packageName=intent.getStringExtra("packageName");
        intent.getStringExtra("server_url");
        versionCode=intent.getIntExtra("versionCode", 0);
        title=intent.getStringExtra("title");
        
        if(TextUtils.isEmpty(packageName)){
            return;
        }
        
        // updateRunnable and handler are field initializers, so both exist once the service is
        // constructed.
        workerThread=new Thread(updateRunnable);
        workerThread.start();
    }
    
    /** Update Processor */
    private Runnable updateRunnable=new UpdateRunnable(this);
    /**
     * Built during construction, so it posts to the looper of the thread that creates the service,
     * the main thread for a service.
     */
    Handler handler=new UpdateHandler(this);
    
    /*
     * 
     * Show Notification when There have new updates
     */
    public void showNotification(Object msgObj) {
        try{

            NotificationManager mgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            
            // msgObj is the JSONObject posted by UpdateRunnable; any missing required field throws
            // into the catch below, so that entry shows nothing.
            JSONObject jsonObj=(JSONObject) msgObj;
            
            String uTitle=jsonObj.getString("Title");
            String uNotificationTitle=jsonObj.getString("NotificationTitle");
            boolean  uForceUpdate=jsonObj.getBoolean("ForceUpdate");
            String uUpdateNote = jsonObj.getString("UpdateNote");
            String uDownloadUrl=jsonObj.getString("DownloadUrl");
            //显示模式
            showModel = jsonObj.optString("ShowModel","1");
            
            Intent intent=new Intent(this, UpdateActivity.class);
            intent.putExtra("UpdateToVersionCode", jsonObj.getInt("UpdateToVersionCode"));
            intent.putExtra("UpdateToPackageName", jsonObj.getString("UpdateToPackageName"));
            intent.putExtra("Title",uTitle);
            intent.putExtra("UpdateNote", jsonObj.getString("UpdateNote"));
            intent.putExtra("DownloadUrl", jsonObj.getString("DownloadUrl"));
            intent.putExtra("VersionCode", versionCode);
            intent.putExtra("ForceUpdate", uForceUpdate);
            
            // A forced update uses the title from the start intent rather than the entry's Title,
            // and the dialog cannot be dismissed with Back.
            if(uForceUpdate){

                LogHelper.d(logTag, "ShowUpdate Dialog:");
                LogHelper.d(logTag, "Url:"+uDownloadUrl);
                LogHelper.d(logTag, "Content:"+uUpdateNote);
                LogHelper.d(logTag, "Title:"+title);
                
                AlertDialog.Builder downFileDialog = new AlertDialog.Builder(appContext);
                downFileDialog.setTitle(title);
                downFileDialog.setMessage(uUpdateNote);
                downFileDialog.setCancelable(false);
                // OK passes the URL to ForceDownloadListener; Cancel restarts this app's package
                // through RestartListener.
                downFileDialog.setPositiveButton("OK",new ForceDownloadListener(this, uDownloadUrl));
                downFileDialog.setNegativeButton("Cancel",new RestartListener(this));
                AlertDialog downfilealert = downFileDialog.create();  
                downfilealert.show();
                
                
            }else if(showModel.endsWith("1")){//非强制
                // Only this branch adds task flags; the intent carries the entry fields to
                // UpdateActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                Notification m = new Notification(android.R.drawable.ic_menu_info_details,
                        uNotificationTitle,System.currentTimeMillis());
                // The Title hash code is both the request code and the notification id, so a later
                // entry with the same Title replaces the earlier notification and, with
                // FLAG_CANCEL_CURRENT, its pending intent.
                PendingIntent contentIntent = PendingIntent.getActivity(this, uTitle.hashCode(), intent,PendingIntent.FLAG_CANCEL_CURRENT);
                CharSequence uContent=jsonObj.getString("NotificationText");
                m.setLatestEventInfo(this,uNotificationTitle,uContent,contentIntent);
                // Tapping the notification removes it.
                m.flags=Notification.FLAG_AUTO_CANCEL;
                mgr.notify(uTitle.hashCode(),m);
            }else{
                
                  // Any other show model gets a cancellable dialog with the entry's Title, whose
                  // OK goes to DownloadListener and whose Cancel just closes it.
                  AlertDialog.Builder downFileDialog = new AlertDialog.Builder(appContext);
                  downFileDialog.setTitle(uTitle);
                  downFileDialog.setMessage(uUpdateNote);
                  downFileDialog.setCancelable(true);
                  LogHelper.d(logTag, "ShowUpdate Dialog:");
                  LogHelper.d(logTag, "Url:"+uDownloadUrl);
                  LogHelper.d(logTag, "Content:"+uUpdateNote);
                  LogHelper.d(logTag, "Title:"+uTitle);
                  
                  downFileDialog.setPositiveButton("OK",new DownloadListener(this, uDownloadUrl));
                  downFileDialog.setNegativeButton("Cancel",new CancelListener(this));
                  AlertDialog downfilealert = downFileDialog.create();  
                  downfilealert.show();
            }

            // stop the service once no further update messages are pending
            if(!handler.hasMessages(1)){
                // Queued rather than calling stopSelf directly, so the stop is handled after the
                // current message returns.
                handler.sendEmptyMessage(0);
            }
        }catch(Exception ex){
            // Errors from a malformed entry or a failed dialog are logged, and the stop message
            // above is then skipped for this entry.
            Log.e(logTag, ex.toString());
            ex.printStackTrace();
        }
    }

   
}
