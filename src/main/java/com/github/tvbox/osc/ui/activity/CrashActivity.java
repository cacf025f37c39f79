/*
 * Shows the details of the caught crash in the screen's error text. The details come from the
 * intent that CustomActivityOnCrash launched this activity with.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * The crash screen: shows the error that CustomActivityOnCrash caught.
 */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        TextView error = findViewById(R.id.error);
        // The library builds a single text from the intent's extras, including the stack trace.
        error.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
    }
}
