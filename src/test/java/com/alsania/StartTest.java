package com.alsania;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alsania.view.activities.ActivityRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: a fresh install goes from the splash, through the service-URL and version checks, to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallReachesLogin() {
        Intent next = AppRun.launch();
        assertEquals(ActivityRegistration.class.getName(), next.getComponent().getClassName());
    }
}
