package com.syroto.app.ui.fragment;

/**
 * The video page of ElecSafeActivity, added only while its isOpen is true: the thermal device list.
 */
public class VideoMonitorFragment extends VideoListFragment {
}
