package com.lorbera.driver.app;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The host's part: a phone has a DRM module with a device unique id (the app's hardware_id),
 * Robolectric has none. Registered for every test in robolectric.properties.
 */
@Implements(MediaDrm.class)
public class ShadowMediaDrm {

    @Implementation
    protected void __constructor__(UUID uuid) {
    }

    @Implementation
    protected byte[] getPropertyByteArray(String name) {
        return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? "robolectric-device".getBytes(StandardCharsets.UTF_8) : new byte[0];
    }

    @Implementation
    protected void release() {
    }
}
