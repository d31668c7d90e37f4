package com.lorbera.driver.app;

import android.content.Context;

import com.lorbera.net.api.APIUrl;
import com.lorbera.utils.PreferencesUtil;

import stubserver.BackendServer;

/**
 * The host's part for tests: runs the stand-in backend in-process and points the app's BASE_URL
 * setting at it, as WrapperApplication applies that setting at start.
 */
public final class Backend {

    /** The app builds its Retrofit clients once per run, so every server of a run takes the first one's port. */
    private static int port;

    private Backend() {
    }

    /** Starts a fresh stand-in backend on a free port (the same for the whole run) and points the app at it. */
    public static BackendServer start(Context context) throws Exception {
        BackendServer server = new BackendServer(port);
        port = server.start();
        pointAt(context, server.baseUrl());
        return server;
    }

    /** Sets the BASE_URL preference, and applies it as WrapperApplication does on start. */
    public static void pointAt(Context context, String baseUrl) {
        PreferencesUtil.putString(context, APIUrl.BASE_URL.name(), baseUrl);
        APIUrl.BASE_URL.setPath(baseUrl);
    }
}
