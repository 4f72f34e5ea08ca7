package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ir.cybevik.operator.toosan.R;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.DispatchServer;

/**
 * The program's start: runs the dispatch server stand-in, boots the app from its manifest in Robolectric
 * (the Application, then the launcher activity), prints the texts on screen and writes target/start-screen.png.
 * With no stored session that is the sign-in screen: the start then signs in as the seeded operator (operator1 / 1234,
 * or the user name and password given after the port) and shows the home menu, written to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static String user = "operator1";
    private static String password = "1234";

    public static void main(String[] args) throws Exception {
        if (args.length > 2) {
            user = args[1];
            password = args[2];
        }
        DispatchServer server = new DispatchServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("dispatch.baseUrl", server.baseUrl());
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ShadowEnvironment.addExternalDir("sdcard");   // the device's shared storage, which the home screen checks
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        idle(30);
        show(activity, type.getSimpleName(), "target/start-screen.png");
        EditText userName = activity.findViewById(R.id.edtUserName);
        if (userName != null && userName.isShown()) {
            userName.setText(user);
            ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
            ((CheckBox) activity.findViewById(R.id.chkTerms)).setChecked(true);
            activity.findViewById(R.id.btnLogin).performClick();
            idle(50);
            show(activity, type.getSimpleName() + " after signing in as " + user, "target/home-screen.png");
        }
    }

    /** Lets the server's replies arrive and be shown. */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void show(Activity activity, String title, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + title + " ==");
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
