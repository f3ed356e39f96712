package com.talsalin.ixtevio;

import android.app.Application;

import io.realm.Realm;

/**
 * The app's Application: Realm must be initialised before any screen opens its default instance.
 */
public class IxtevioApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before any Realm.getDefaultInstance call, and onCreate runs before
        // every activity.
        Realm.init(this);
    }
}
