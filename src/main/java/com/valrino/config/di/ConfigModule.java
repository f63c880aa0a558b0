/*
 * Builds the app-wide AppConfig and Moshi instances. Only the base URL is taken from outside, from
 * the sport.baseUrl system property read on each provideAppConfig call, and every other AppConfig
 * value is fixed here.
 */
package com.valrino.config.di;

import app.home.json.AdapterFactory;

import com.valrino.config.adapter.AdsAdapter;
import com.valrino.config.adapter.DateAdapter;
import com.valrino.core.model.AppConfig;
import com.squareup.moshi.Moshi;

public abstract class ConfigModule {

    public static AppConfig provideAppConfig() {
        return new AppConfig(
                "YOUR_APP_KEY",
                "m",
                "StreamApp",
                System.getProperty("sport.baseUrl", "https://www.streamapp.example/api/fa/"),
                false,
                40505111,
                "https://gateway.media.example/v1/",
                "myket://comment?id=com.norbevex.sport",
                true,
                "android_app",
                "3.7.1",
                "com.norbevex.sport"
        );
    }

    public static Moshi provideMoshi() {
        Moshi.Builder moshi = new Moshi.Builder();

        // Moshi asks its factories in list order and takes the first adapter returned, so
        // DateAdapter and AdsAdapter win over the AdapterFactory instances for any type that both
        // handle.
        moshi.add(new DateAdapter());
        moshi.add(new AdsAdapter());
        moshi.add(new AdapterFactory(1));
        moshi.add(new AdapterFactory(0));
        // Appended after all other factories
        moshi.addLast(new AdapterFactory(2));

        return moshi.build();
    }
}
