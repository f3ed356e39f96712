/*
 * Fills the about screen with the app label and its version name.
 */
package com.talsalin.ixtevio;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView name = findViewById(R.id.aboutName);
        TextView version = findViewById(R.id.aboutVersion);
        // The label comes from the application info, resolved through the package manager.
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // Flags 0 asks only for the basic package info, which includes versionName.
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the version line is left blank.
            version.setText("");
        }
    }
}
