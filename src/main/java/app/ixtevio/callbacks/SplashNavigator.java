/*
 * Leaves the splash screen for the main screen. It starts MainActivity, finishes the splash so
 * that back does not return to it, then sets the enter and exit animations.
 */
package app.ixtevio.callbacks;

import android.content.Intent;

import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.MainSplashScreen;
import com.talsalin.ixtevio.R;

public final class SplashNavigator implements Runnable {
	public final MainSplashScreen splashScreen;

	public SplashNavigator(MainSplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	@Override
	public void run() {
		splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
		splashScreen.finish();
		// Called right after startActivity and finish so that the given animations apply to this
		// transition.
		splashScreen.overridePendingTransition(R.anim.entry_animation, R.anim.exit_animation);
	}
}
