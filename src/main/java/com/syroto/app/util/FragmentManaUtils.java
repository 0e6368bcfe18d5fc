package com.syroto.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Adds and switches several Fragments in one container. Switching uses hide/show, so the Fragments
 * get onHiddenChanged.
 */
public class FragmentManaUtils {

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        addFragment(fm, fragment, containerId, false);
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId, boolean hide) {
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment);
        if (hide) ft.hide(fragment);
        ft.commit();
    }

    /**
     * Both fragments must have been added to the same FragmentManager.
     */
    public static void hideShowFragment(Fragment hide, Fragment show) {
        show.getFragmentManager().beginTransaction().hide(hide).show(show).commit();
    }

    public static void showFragment(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().show(fragment).commit();
    }
}
