package com.dalveno.generic;

import java.io.File;
import java.io.IOException;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The back end's stand-in for each test of a class that holds this as a @Rule: the device prepared,
 * the stand-in serving stubs/seed.json on a free port and backend.url pointing the app at it.
 */
public class StandIn extends ExternalResource {

    private Backend backend;

    @Override
    protected void before() throws Exception {
        Device.prepare(RuntimeEnvironment.getApplication());
        backend = new Backend(new File("stubs/seed.json"));
        System.setProperty("backend.url", backend.start(0));
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("backend.url");
        try {
            Device.release();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
