/*
 * Builds a Gson whose dates use the ZULU pattern, whose java.util.Date values go through
 * DateTypeAdapter and whose parsing is lenient; the module is only null-checked.
 */
package app.di.api;

import app.util.DateTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.symetia.android.myt.services.util.DateFormat;

import java.util.Date;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GsonFactory implements Provider {
    public final DataModule module;

    public GsonFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        DataModule m = module;
        Objects.requireNonNull(m);
        // A new builder runs on each call, so each get returns a separate Gson; lenient mode lets
        // the reader accept JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setDateFormat(DateFormat.ZULU.getIt())
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .setLenient()
                .create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          …t()\n            .create()");
        return gson;
    }
}
