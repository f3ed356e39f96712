/*
 * Shows the splash layout, then posts SplashNavigator for this activity to run 1200 ms later on a
 * Handler tied to the current thread's looper.
 */
package com.talsalin.ixtevio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.ixtevio.callbacks.SplashNavigator;

public class MainSplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash_screen);
        getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        (new Handler()).postDelayed(new SplashNavigator(this), 1200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
