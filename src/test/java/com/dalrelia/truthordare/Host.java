package com.dalrelia.truthordare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's part under Robolectric: the Play Store's billing service (the unpaid stand-in),
 * the launcher, and the activity manager that starts what the app asks for.
 */
public final class Host {

    private Host() {
    }

    /** Binds the billing service that IabHelper asks for, as the device's Play Store would. */
    public static void installPlayStore(BillingServiceStandIn service) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", service.getClass().getName()), service);
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon would. */
    public static Activity launch() throws Exception {
        // Statics live as long as the process: a fresh launch starts a fresh process.
        TruthOrDare.SplashActivity.setSplashShown(false);
        TruthOrDare.isGameFirstStarted = false;
        TruthOrDare.isPlayerListLoaded = false;
        TruthOrDare.isPackListLoaded = false;
        TruthOrDare.isProductsQueried = false;
        com.dalrelia.truthordare.billingutils.BillingHelper.skuDetails.clear();
        // ... and no animation left running (the rating dialog's stars turn forever).
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity that an intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper while background work goes on, until the activity asks to start
     * another one; starts that one and returns it (null after ten seconds).
     */
    public static Activity follow(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null)
                return start(next);
            Thread.sleep(10);
        }
        return null;
    }

    /** Launches the app with the unpaid Play Store and follows the splash to the set-up screen. */
    public static SetUpActivity launchToSetUp() throws Exception {
        installPlayStore(new BillingServiceStandIn(RuntimeEnvironment.getApplication()));
        return (SetUpActivity) follow(launch());
    }
}
