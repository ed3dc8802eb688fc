/*
 * Sets up process-wide state when the app starts: it stores the application context and instance
 * statically, initialises the HTTP loader, turns on crash reporting, and initialises the EventBus
 * helper. A lifecycle callback tracks GoodsDetailActivity instances in a shared stack, capped in
 * size, and counts started activities to log when the app moves to the foreground or background.
 * toGoodsDetail and getCurActivity read that same stack, so they only reflect detail pages created
 * after onCreate.
 */
package com.obdatec.catpocket;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Stack;

public class PocketApplication extends Application {

    private static final String TAG = "PocketApplication";

    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so zero means no activity is
     * currently started.
     */
    public int count = 0; // APP存活Activity数量

    /**
     * Created in onCreate, so it is null before then, which toGoodsDetail checks. Pages are pushed
     * in onActivityCreated and removed in onActivityDestroyed.
     */
    public static Stack<GoodsDetailActivity> store;

    private static final int MAX_ACTIVITY_DETAIL_NUM = 2;
    private static PocketApplication mApplication;

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mApplication = this;
        HttpLoader.initOkGo(this);

        // Must exist before the callbacks are registered on the next step, because
        // onActivityCreated pushes onto it.
        store = new Stack<>();

        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());//注册即可

        //Bugly初始化
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // Crash uploads are enabled only when this process's name equals the package name, that
        // is, in the main process. A null name, returned when the read fails, also enables them.
        String processName = PocketApplication.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

        EventBusHelper.init();
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file is NUL-padded, and trim strips those trailing characters because
            // they are below the space character, so "com.app\0" becomes "com.app".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached after any exception, once the finally block has closed the reader.
        return null;
    }

    public static Context getContext() {
        return mContext;
    }

    public static PocketApplication getApplication(){
        return mApplication;
    }

    /**
     * @param ID 确定是否需要停止（在商品详情页）
     */
    public static boolean toGoodsDetail(String ID) {
        if (PocketApplication.store == null || PocketApplication.store.empty()){
            return false;
        }

        // Iterates oldest first. Only the first page whose ID matches, ignoring case, is finished.
        // It stays in store until its onActivityDestroyed removes it.
        for (GoodsDetailActivity activity : store) {
            if (ID.equalsIgnoreCase(activity.getID())) {
                activity.finish();
                return true;
            }
        }
        return false;
    }


    public Activity getCurActivity() {
        // Throws NoSuchElementException when store is empty. Otherwise it returns the newest
        // detail page still alive, not necessarily the activity on screen.
        return PocketApplication.store.lastElement();
    }

    private class SwitchBackgroundCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof GoodsDetailActivity) {
                // Example: with pages A then B in store, creating C finishes B (the top) and
                // pushes C. Store holds A, B, C until B's onDestroy removes it, leaving A, C.
                if (PocketApplication.store.size() >= MAX_ACTIVITY_DETAIL_NUM) {
                    PocketApplication.store.peek().finish();
                }
                PocketApplication.store.add((GoodsDetailActivity)activity);
            }


        }

        @Override
        public void onActivityStarted(Activity activity) {

            //是否处于后台
            if (count == 0) {
                Log.v("danxx", ">>>>>>>>>>>>>>>>>>>App切到前台");
            }
            count++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When one activity starts another, the new one is started before the old one stops,
            // so count only reaches zero when no activity is left started.
            count--;
            if (count == 0) {
                Log.v("danxx", ">>>>>>>>>>>>>>>>>>>App切到后台");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // remove(Object) does nothing for activities that are not detail pages.
            PocketApplication.store.remove(activity);
        }
    }

}
