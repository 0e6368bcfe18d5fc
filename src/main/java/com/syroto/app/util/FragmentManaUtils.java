package com.syroto.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 同一容器内多个 Fragment 的添加与切换。切换用 hide/show，Fragment 会收到 onHiddenChanged。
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
