/*
 * Boots the music and template server, picks the activity class to launch, and registers a binder
 * for each manifest service so that bindService calls connect. It then builds and sets up the
 * activity with the -DstartExtras string extras and lets two seconds of main-looper time pass.
 * Next it walks the decor view tree printing the visible texts, and draws the decor into an ARGB
 * bitmap saved as a PNG. Everything runs as one JUnit test under Robolectric with native graphics
 * on a 360x640 dp xhdpi screen.
 */
package com.brinedor.instavideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): Robolectric is the host. It launches the manifest's launcher activity, or the
 * one named by -Dstart (a class name, or a manifest name such as .activity.HomeActivity) with the string extras
 * of -DstartExtras (key=value,...), lets it settle, prints the texts of the visible views and saves a PNG of the
 * window under target/. The stand-in music and template server (stubs/server) serves the app's network requests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartActivity {

	@Test
	public void start() throws Exception {
		// Started before the activity is built, since setup() below runs onCreate through onResume
		// at once.
		server.MusicServer.start();
		String name = System.getProperty("start", "");
		if (name.isEmpty()) {
			// The launcher query is limited to this app's package, and get(0) takes the first
			// match, throwing if the manifest declares no launcher activity.
			Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
					.queryIntentActivities(main, 0).get(0);
			name = info.activityInfo.name;
		} else if (name.startsWith(".")) {
			// For example ".activity.HomeActivity" becomes
			// "com.brinedor.instavideo.activity.HomeActivity"; a name without a leading dot is
			// used as given.
			name = "com.brinedor.instavideo" + name;
		}
		// Robolectric runs no bound service: each of the manifest's gets its binder, as on a device.
		Application app = RuntimeEnvironment.getApplication();
		ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_SERVICES).services;
		// The services array can be null when the package declares none; the empty array keeps the
		// loop from failing.
		for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
			Class<? extends Service> type = Class.forName(service.name).asSubclass(Service.class);
			Intent bind = new Intent(app, type);
			// Each service is created once here and its onBind result is registered for an intent
			// naming that component, so a later bindService for it receives this binder.
			// Class.forName fails the run if a declared service class cannot be loaded.
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
					Robolectric.buildService(type, bind).create().get().onBind(bind));
		}
		Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		// For example -DstartExtras=a=1,b=x=y gives a="1" and b="x=y", because only the first '='
		// splits; entries without '=', including the empty default, are skipped.
		for (String extra : System.getProperty("startExtras", "").split(",")) {
			if (extra.contains("=")) {
				intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
			}
		}
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Advances the main looper's clock by two seconds, running the posted and delayed tasks
		// that fall due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		View decor = activity.getWindow().getDecorView();
		System.out.println("Started " + name);
		printTexts(decor);
		// Math.max(1, ...) keeps createBitmap from getting a zero width or height when the decor
		// has no size.
		Bitmap shot = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		// Named by the simple class name, so a later run of the same activity overwrites its shot;
		// the target folder must already exist.
		File png = new File("target", "start-" + cls.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window saved to " + png.getAbsolutePath());
	}

	/**
	 * Depth-first walk printing non-empty texts in child order. A view that is INVISIBLE or GONE
	 * is skipped together with its whole subtree, but the visibility of ancestors above the
	 * starting view is not checked.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
