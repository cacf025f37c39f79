package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import unnamed.SettingsFragment;

/**
 * The settings screen: hosts the settings page.
 */
public class SettingActivity extends BaseActivity {

    /**
     * A message waiting to be shown; cleared once handled.
     */
    public String pendingText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Only on first creation; after a recreation the restored fragment is kept instead of
        // being replaced by a new one.
        if (savedInstanceState == null) {
            // commitNow runs the replace before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commitNow();
        }
    }
}
