package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A folder's grid of videos (plain screen so far).
 */
public class GridActivity extends AppCompatActivity {
}
