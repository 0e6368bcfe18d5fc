package app.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syroto.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import briletor.PgLive;
import briletor.pgLibJNINode;
import entity.MeetingDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import listener.MeetingListener;
import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MeetingControllerTest {
    private StandInServer mServer;
    /**
     * Entries have the form "apply:peer:name:type", built in applySpeak.
     */
    private final List<String> mChair = new ArrayList<>();
    /**
     * Entries are "act:data" or "member:action:uuid", in arrival order; the asserts read them by
     * index.
     */
    private final List<String> mMember = new ArrayList<>();
    private String mRecord;

    @Before
    public void setUp() {
        // A new server for each test, so the single upload counted at the end comes from this run.
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void meetingFromStartToStop() {
        // the chair: the logged-in user's node, as the log-in started it
        Activity home = TestServer.login("user");
        P2PSdk sdk = P2PSdk.getInstance();
        String chair = sdk.getDeviceId();
        MeetingController meeting = new MeetingController(home);
        meeting.setListener(new Listener());
        // Recording is enabled before the meeting starts; the startRecord callback stores the file
        // path checked at the end.
        meeting.setRecordEnabled(true);
        meeting.startMeeting(1, home, "meeting", null);
        meeting.startRecord();
        // The group number is reused for the member's Initialize and in the expected message
        // texts.
        String group = meeting.getMeetingBean().getMeetingGroup();

        // the member: a second phone, its own node logged in under its own peer name
        String member = "_DEV_5f1c0a2e00044a10900000000000a004";
        pgLibJNINode node = new pgLibJNINode();
        // The member's node uses the same host and port as the chair's SDK.
        node.Server = "Name=pgConnectSvr;Addr=" + sdk.getServerHost() + ":" + sdk.getServerPort();
        node.Start(0);
        node.ObjectRequest("pgConnectSvr", 32, "(User){" + member + "}(Pass){}(Param){}", "pgLogin");
        PgLive live = new PgLive(1);
        // The member joins the same objects by passing the meeting's video, audio and data class
        // names and its group.
        live.Initialize(0, member, "", "", "", 6, "", home, node, null, meeting.getMeetingBean().getMeetingVideoClassName(),
                meeting.getMeetingBean().getMeetingAudioClassName(), group, meeting.getMeetingBean().getMeetingDataClassName(), false);
        live.setOnEventListener(new PgLive.OnEventListener() {
            public void event(String sAct, String sData, String sRender) {
                mMember.add(sAct + ":" + sData);
            }

            public void memberUpdate(int action, String uuid) {
                mMember.add("member:" + action + ":" + uuid);
            }

            public void notifyMessage(String date, String peer) {
            }
        });
        // After Start and idle, the chair must list exactly one device, the member's uuid.
        live.Start(chair);
        TestServer.idle();
        assertEquals(1, meeting.getDevices().size());
        assertEquals(member, meeting.getDevices().get(0).getUuid());

        // the chair routes its video and audio to the member, who applies to speak
        meeting.routeToDevice(meeting.getDevices().get(0));
        // From the member to the chair: a "0203@0@" request with the group, tp "1" and a device
        // name; the chair's applySpeak must get that peer, name and type 1.
        node.ObjectRequest(chair, 36, "0203@0@{\"gn\":\"" + group + "\",\"tp\":\"1\",\"deviceName\":\"集团用户\"}", "");
        TestServer.idle();
        assertTrue(mChair.contains("apply:" + member + ":集团用户:1"));

        meeting.stop();
        TestServer.idle();
        // After stop, the member receives three "0202@0@" messages in order: code 1 carrying group
        // and "group:111:chair", code 2, and code 100 exactly, then a member update with action 1
        // for the chair.
        assertTrue(mMember.get(0).startsWith("MeetingMessage:0202@0@1@" + group + "@" + group + ":111:" + chair + "@"));
        assertTrue(mMember.get(1).startsWith("MeetingMessage:0202@0@2@" + group));
        assertEquals("MeetingMessage:0202@0@100@" + group, mMember.get(2));
        assertEquals("member:1:" + chair, mMember.get(3));

        // the recording the meeting started reached the server
        assertEquals(1, mServer.store().uploads().size());
        Store.Upload kept = mServer.store().uploads().get(0);
        assertEquals(new File(mRecord).getName(), kept.name);
        assertTrue(kept.name.endsWith(".avi"));
        assertTrue(kept.bytes.length > 0);
    }

    /**
     * Only applySpeak and startRecord record anything; getCategory answers every uuid with
     * "person", a fixed name and "0".
     */
    private class Listener implements MeetingListener {
        public void applyJoinMeeting(String peer, String deviceName, int type) {
        }

        public void isAdministrator() {
        }

        public void meetingStop() {
        }

        public void groupMemberUpdate(MeetingDevice bean, int action) {
        }

        public void startRecord(int index, String liveName, Long startTime, String path) {
            mRecord = path;
        }

        public void speakChange(String peer, int type) {
        }

        public void applySpeak(String peer, String deviceName, int type) {
            mChair.add("apply:" + peer + ":" + deviceName + ":" + type);
        }

        /**
         * The callback is called at once, inside this method.
         */
        public void getCategory(String uuid, Function3<? super String, ? super String, ? super String, Unit> callback) {
            callback.invoke("person", "集团用户", "0");
        }
    }
}
