/*
 * Logs in as the platform user, opens the device archive from the side menu and checks the
 * per-company rows. It then expands the first company and opens one of its devices. It reuses
 * AreaListActivityTest's text and open helpers. Like that test, it runs on a tall h800dp screen so
 * that the rows it reads are laid out.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DeviceListActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.idle();
        TestServer.stop();
    }

    @Test
    public void archiveByCompanyOpensADevice() {
        Activity home = MainActivityTest.home("platform");
        MainActivityTest.menu(home, R.id.btn_dev_archives);
        Activity list = TestServer.next(home);
        RecyclerView rv = list.findViewById(R.id.rv_comp_device);
        // The platform user sees three companies.
        assertEquals(3, rv.getAdapter().getItemCount());
        View c1 = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("恒远精密机械有限公司", AreaListActivityTest.text(c1, R.id.tv_item_dev_city));
        // energy meters and metering breakers: m1-m3, b2, b3
        assertEquals("（5台）", AreaListActivityTest.text(c1, R.id.tv_item_dev_count));
        TestServer.tap(c1.findViewById(R.id.rl_expand));
        // Advances the main looper's clock by one second so delayed work from the expand runs and
        // the nested list gets laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView devices = c1.findViewById(R.id.rv_dev_comp);
        View first = devices.findViewHolderForAdapterPosition(0).itemView;
        Activity detail = AreaListActivityTest.open(list, first, R.id.rl_all_search);
        View root = detail.getWindow().getDecorView();
        // The detail's name section must show the same name the list row showed.
        assertEquals(AreaListActivityTest.text(first, R.id.tv_item_device_name),
                AreaListActivityTest.text(root.findViewById(R.id.sv_name), R.id.tv_section_value));
    }
}
