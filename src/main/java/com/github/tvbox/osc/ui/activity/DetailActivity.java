package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

/**
 * A video's detail screen; so far it shows the title it was opened with.
 */
public class DetailActivity extends BaseActivity {

    /**
     * While set, a focus change in the episode list does not move the selection.
     */
    public boolean focusLocked;
    /**
     * The player asked to leave to the home screen.
     */
    public boolean backToHome;
    /**
     * The floating player left the app for the launcher.
     */
    public boolean launchedHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
    }

    /**
     * An item of the detail's TV list got focus or a click: it becomes the selected one.
     */
    public static void handleItemClick(DetailActivity activity, View view, int position) {
        if (activity.focusLocked) return;
        view.setSelected(true);
    }
}
