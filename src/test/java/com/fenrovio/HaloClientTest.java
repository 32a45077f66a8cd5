/*
 * Robolectric tests of HaloClient. Helpers fake the target app at a chosen version and read the
 * next activity that the shadow application started. The tests check the launch intent and its
 * JSON info, how handleIntent maps returned extras to typed results, and how an entry activity
 * subclass receives them.
 */
package com.fenrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenrovio.model.AuthorizeResult;
import com.fenrovio.model.PayInfo;
import com.fenrovio.model.PayResult;
import com.fenrovio.model.Result;
import com.fenrovio.model.internal.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HaloClientTest {

    /**
     * 接入应用的入口activity
     */
    public static class HaloEntryActivity extends BaseHaloEntryActivity {
        final List<Result> results = new ArrayList<>();

        @Override
        public void onResult(Result result) {
            results.add(result);
        }
    }

    private Application app;
    private HaloClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // init is static and runs before createClient, so every client sends app-42 as its appId.
        HaloClient.init("app-42");
        client = HaloFactory.createClient(app);
    }

    private void installTarget(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = Constants.APP_NAME;
        info.versionCode = versionCode;
        // Installing again under the same package name replaces the earlier entry, which lets one
        // test raise the version step by step.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Carries every result extra at once; for a pay type the auth code extra goes nowhere, since
     * PayResult has no field for it.
     */
    private static Intent resultIntent(int type, int code) {
        return new Intent().putExtra(Constants.RESULT_TYPE, type).putExtra(Constants.RESULT_CODE, code)
                .putExtra(Constants.RESULT_MSG, "msg").putExtra(Constants.RESULT_AUTHORIZE_CODE, "auth-1");
    }

    private JSONObject startedTargetInfo() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.APP_NAME, intent.getComponent().getPackageName());
        assertTrue(intent.getComponent().getClassName().endsWith(".OtherActivity"));
        // Masking with the flag checks only that NEW_TASK is set and lets other flags through; the
        // client was built on the Application, not on an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request travels as a JSON string extra, where appId must echo init and packageName
        // must be the calling app.
        JSONObject info = new JSONObject(intent.getStringExtra(Constants.EXTRA_INFO));
        assertEquals("app-42", info.getString("appId"));
        assertEquals(app.getPackageName(), info.getString("packageName"));
        return info;
    }

    private List<Result> deliverToEntry(Intent intent) {
        // Only create() runs, so the results are those the base activity dispatched from onCreate
        // for this intent.
        return Robolectric.buildActivity(HaloEntryActivity.class, intent).create().get().results;
    }

    @Test
    public void isInstalledNeedsTargetAtMinimumVersion() {
        assertFalse(client.isInstalled());
        // The minimum version is inclusive: one below it counts as not installed, just as no
        // package at all does.
        installTarget(Constants.VERSION_MIN - 1);
        assertFalse(client.isInstalled());
        installTarget(Constants.VERSION_MIN);
        assertTrue(client.isInstalled());
    }

    @Test
    public void authorizeStartsTargetWithAuthorizeInfo() throws Exception {
        installTarget(Constants.VERSION_MIN);
        client.authorize();
        JSONObject info = startedTargetInfo();
        assertEquals(Constants.INFO_TYPE_AUTHORIZE, info.getInt("type"));
        // authorize takes no arguments, so the client itself fixes the response type code and the
        // scope userinfo.
        assertEquals("code", info.getString("responseType"));
        assertEquals("userinfo", info.getString("scope"));
    }

    @Test
    public void payStartsTargetWithOrder() throws Exception {
        installTarget(Constants.VERSION_MIN);
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderNo("order-7");
        client.pay(payInfo);
        JSONObject info = startedTargetInfo();
        assertEquals(Constants.INFO_TYPE_PAY, info.getInt("type"));
        // The order number set with setOrderNo is sent under the key orderId.
        assertEquals("order-7", info.getString("orderId"));
    }

    @Test
    public void handleIntentBuildsResultByType() {
        List<Result> results = new ArrayList<>();
        client.handleIntent(resultIntent(Constants.INFO_TYPE_AUTHORIZE, 0), results::add);
        client.handleIntent(resultIntent(Constants.INFO_TYPE_PAY, 1), results::add);
        // This intent has no type extra, so handleIntent must not call the listener, which is why
        // only two results arrive.
        client.handleIntent(new Intent().putExtra(Constants.RESULT_CODE, 0), results::add);

        assertEquals(2, results.size());
        AuthorizeResult authorize = (AuthorizeResult) results.get(0);
        assertEquals(0, authorize.getResultCode());
        assertEquals("msg", authorize.getMessage());
        assertEquals("auth-1", authorize.getAuthCode());
        assertTrue(results.get(1) instanceof PayResult);
        assertEquals(1, results.get(1).getResultCode());
    }

    @Test
    public void entryActivityReportsOnCreateAndOnNewIntent() {
        ActivityController<HaloEntryActivity> controller = Robolectric.buildActivity(HaloEntryActivity.class,
                resultIntent(Constants.INFO_TYPE_AUTHORIZE, 0)).create();
        assertEquals(1, controller.get().results.size());
        // A second intent arriving through onNewIntent must reach onResult too, giving two results
        // on the same instance.
        controller.newIntent(resultIntent(Constants.INFO_TYPE_PAY, 0));
        assertEquals(2, controller.get().results.size());
        assertTrue(controller.get().results.get(1) instanceof PayResult);
    }

    @Test
    public void withoutTargetEntryActivityGetsFailedResult() {
        // With no target installed the client still starts an activity, and handing that intent to
        // the entry activity yields a result of the matching type with code -1.
        client.authorize();
        List<Result> results = deliverToEntry(shadowOf(app).getNextStartedActivity());
        assertTrue(results.get(0) instanceof AuthorizeResult);
        assertEquals(-1, results.get(0).getResultCode());

        client.pay(new PayInfo());
        results = deliverToEntry(shadowOf(app).getNextStartedActivity());
        assertTrue(results.get(0) instanceof PayResult);
        assertEquals(-1, results.get(0).getResultCode());
    }
}
