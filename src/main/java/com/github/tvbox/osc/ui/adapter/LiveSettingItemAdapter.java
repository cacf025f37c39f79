package com.github.tvbox.osc.ui.adapter;

/**
 * The chosen settings group's items, shown as the groups are.
 */
public class LiveSettingItemAdapter extends LiveSettingGroupAdapter {
}
