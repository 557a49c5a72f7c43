package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.pelnenex.android.activity.LoginScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = DriverAppHost.setUpDevice();
    }

    @Test
    public void launcherOpensTheLoginForm() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginScreenActivity.class.getName(), launch.getComponent().getClassName());
        LoginScreenActivity activity = Robolectric.buildActivity(LoginScreenActivity.class, launch).setup().get();
        assertNotNull((EditText) activity.findViewById(R.id.input_mobile));
        assertNotNull((EditText) activity.findViewById(R.id.input_password));
        assertEquals("Login", ((Button) activity.findViewById(R.id.btn_login)).getText().toString());
    }
}
