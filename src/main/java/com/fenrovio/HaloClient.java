/*
 * Builds authorization and payment requests, sends them to the target app by explicit intent, and
 * turns the returned intent extras into Result objects for a ResultListener. init must run first
 * so that the static appId is set, because authorize and pay copy it into each request. When the
 * target app is missing or too old, action starts the caller's own .halo.HaloEntryActivity with
 * result code -1 instead, so handleIntent reports the failure through the same path as a real
 * reply.
 */
package com.fenrovio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrovio.model.AuthorizeInfo;
import com.fenrovio.model.AuthorizeResult;
import com.fenrovio.model.PayInfo;
import com.fenrovio.model.PayResult;
import com.fenrovio.model.Result;
import com.fenrovio.model.internal.Constants;
import com.fenrovio.util.EncryptUtil;
import com.fenrovio.util.LogUtil;

import java.util.List;

/**
 * 开放接口客户端
 */
public final class HaloClient implements IHaloClient {

    private Context mContext;
    /**
     * Static and shared by all clients; it stays null until init is called.
     */
    private static String mAppId;

    /**
     * 在Application初始化
     *
     * @param appId 分配的appId
     */
    public static void init(String appId) {
        mAppId = appId;
    }

    HaloClient(Context context) {
        mContext = context;
        // Every construction resets logging to match this library's build type.
        LogUtil.setDebug(BuildConfig.DEBUG);
    }

    /**
     * 判断是否安装目标应用且版本满足要求
     *
     * @return 是否安装
     */
    public boolean isInstalled() {
        PackageManager pm = mContext.getPackageManager();
        if (pm == null) {
            return false;
        }
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        if (packageInfo.isEmpty())
            return false;

        // Only the first package named Constants.APP_NAME decides the result, and it must have a
        // versionCode of at least VERSION_MIN: 11329 returns false and 11330 returns true.
        for (PackageInfo p : packageInfo) {
            String pName = p.packageName;
            if (pName != null) {
                if (pName.equals(Constants.APP_NAME)) {
                    return p.versionCode >= Constants.VERSION_MIN;
                }
            }

        }
        return false;
    }

    private void action(Context context, String encrypt, int type) {
        Intent intent = new Intent();
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            //需要添加该flag
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (isInstalled()) {
            //安装了目标应用进行跳转
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(Constants.EXTRA_INFO, encrypt);
            //目标应用的入口
            intent.setClassName(Constants.APP_NAME,
                    "lxtx.conch.ui.activity.other.OtherActivity");
        } else {
            //未安装
            intent.putExtra(Constants.RESULT_CODE, -1);
            // The type is echoed back so that handleIntent builds the matching result class.
            intent.putExtra(Constants.RESULT_TYPE, type);
            //直接回到本应用的入口activity
            intent.setClassName(context.getPackageName(),
                    context.getPackageName() + ".halo.HaloEntryActivity");
        }

        try {
            // If the start fails, the error is only logged and no listener ever receives a result.
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 发起授权
     */
    public void authorize() {
        //授权信息
        AuthorizeInfo authorizeInfo = new AuthorizeInfo();
        authorizeInfo.setType(Constants.INFO_TYPE_AUTHORIZE);
        authorizeInfo.setAppKey(mAppId);
        authorizeInfo.setScope(Constants.INFO_DEFAULT_SCOPE);
        authorizeInfo.setResponseType(Constants.INFO_DEFAULT_RESPONSE_TYPE);
        authorizeInfo.setPackageName(mContext.getPackageName());

        // The request is JSON text from authorizeEncrypt and is sent as the EXTRA_INFO extra.
        String encrypt = EncryptUtil.authorizeEncrypt(authorizeInfo);

        action(mContext, encrypt, Constants.INFO_TYPE_AUTHORIZE);
    }

    /**
     * 发起支付
     *
     * @param payInfo 支付信息
     */
    public void pay(PayInfo payInfo) {
        //支付信息
        payInfo.setType(Constants.INFO_TYPE_PAY);
        // The caller's payInfo is changed in place: its type, appKey and packageName are
        // overwritten.
        payInfo.setAppKey(mAppId);
        payInfo.setPackageName(mContext.getPackageName());

        String encrypt = EncryptUtil.payEncrypt(payInfo);

        action(mContext, encrypt, Constants.INFO_TYPE_PAY);
    }

    /**
     * 在入口activity onNewIntent调用
     *
     * @param intent   包含处理结果的通知
     * @param listener 处理结果监听
     */
    @Override
    public void handleIntent(Intent intent, ResultListener listener) {
        if (listener == null || intent == null)
            return;

        // An intent missing either extra is ignored, and the listener is not called.
        if (intent.hasExtra(Constants.RESULT_CODE) && intent.hasExtra(Constants.RESULT_TYPE)) {
            int code = intent.getIntExtra(Constants.RESULT_CODE, -3);
            int type = intent.getIntExtra(Constants.RESULT_TYPE, Constants.INFO_TYPE_AUTHORIZE);

            Result result;
            // Any type other than INFO_TYPE_AUTHORIZE (7) yields a PayResult, so both 6 and
            // unknown values are reported as payments.
            if (type == Constants.INFO_TYPE_AUTHORIZE) {
                result = new AuthorizeResult();
                if (intent.hasExtra(Constants.RESULT_AUTHORIZE_CODE)) {
                    ((AuthorizeResult) result).setAuthCode(intent.getStringExtra(Constants.RESULT_AUTHORIZE_CODE));
                }
            } else {
                result = new PayResult();
            }
            result.setResultCode(code);
            if (intent.hasExtra(Constants.RESULT_MSG)) {
                result.setMessage(intent.getStringExtra(Constants.RESULT_MSG));
            }
            listener.onResult(result);
        }
    }
}
