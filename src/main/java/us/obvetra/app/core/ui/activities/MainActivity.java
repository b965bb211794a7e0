package us.obvetra.app.core.ui.activities;

import android.os.Bundle;

import com.leanondigital.ibxrunning.R;

import base.AppState;

/**
 * The launcher activity, hosting the app's main screens in its container.
 */
public class MainActivity extends AppState {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
