package com.syroto.app.ui.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syroto.app.R;
import com.syroto.app.TestServer;

/** What the module screen tests share: open a module from the home screen, find its pages and rows. */
final class ModuleViews {
    private ModuleViews() {
    }

    /** Signs in and taps a module button of the home screen; the screen it opened, or null. */
    static Activity open(String user, int button) {
        Activity home = TestServer.login(user);
        TestServer.tap(home.findViewById(button));
        TestServer.idle();
        return TestServer.next(home);
    }

    /** The fragment of that class in the activity or in one of its fragments. */
    static <F extends Fragment> F frag(Activity a, Class<F> type) {
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The view of a list row, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view, one per line. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The alarm badge of the second tab, or null when it is hidden. */
    static String badge(Activity a) {
        View tab = ((SmartTabLayout) a.findViewById(R.id.tab_video)).getTabAt(1);
        View badge = tab.findViewById(R.id.txt_badge);
        return badge.getVisibility() == View.VISIBLE ? text(tab, R.id.txt_badge) : null;
    }

    /** Selects a tab page as the user's tap on the tab does. */
    static void tab(Activity a, int index) {
        TestServer.tap(((SmartTabLayout) a.findViewById(R.id.tab_video)).getTabAt(index));
        TestServer.idle();
    }
}
