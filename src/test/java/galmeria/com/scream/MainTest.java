/*
 * Robolectric tests that drive the scream activity main from start to finish. Each test calls
 * start() to build a fresh activity with its process-wide statics reset. It then clicks views,
 * menu items or list entries and checks the shared media player, the logo's last animation, toasts
 * and the settings files in the app's files folder. Every sound reports a length of one second, so
 * idling the looper 1100 ms lets a scream finish. A list dialog is answered by posting the click
 * before the action that opens it, because InputList blocks inside that action until the dialog
 * closes.
 */
package galmeria.com.scream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Both are replaced on each start(); a is the activity that controller built.
	 */
	ActivityController<main> controller;
	main a;

	@Before
	public void screamsLastOneSecond() {
		// Runs before every test, so any media source, whatever its file, reports 1000 ms duration
		// and no preparation delay; the wait dialog and exit timing rely on that one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
	//starts the app as a new process would: main's statics as they are at class load.
	void start() throws Exception {
		main.isFirst = true;
		// Reflection is needed because processGlobalsRun is private to main.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		// setup() runs the activity through create, start and resume in one call.
		controller = Robolectric.buildActivity(main.class).setup();
		a = controller.get();
		// Runs whatever setup posted that falls due within 10 ms, so the start-up sound and
		// animation are under way before a test checks them.
		idle(10);
	}
	void idle(long ms) {
		// The main looper is paused under Robolectric; idleFor moves its clock on by ms and runs
		// every message due in that span.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	File file(String name) {
		// The same folder that File.getDirInternal() returns, so these helpers see the files main
		// writes.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}
	String read(String name) throws Exception {
		return Files.readString(file(name).toPath());
	}
	void write(String name, String text) throws Exception {
		Files.writeString(file(name).toPath(), text);
	}
	ShadowMediaPlayer player() {
		return shadowOf(main._mediaplayer1.getObject());
	}
	//clicks item `which` of the modal list that `action` opens.
	void choose(int which, Runnable action) {
		// Posted rather than run now: action blocks in InputList's DoEvents loop, which runs
		// posted messages while the list is showing, so getLatestDialog() is then that list.
		new Handler(getMainLooper()).post(() -> shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).clickOnItem(which));
		action.run();
	}
	//closes the list that `action` opens without a choice.
	void cancel(Runnable action) {
		// Cancelling takes InputList's cancel path, which returns -1 instead of an index.
		new Handler(getMainLooper()).post(() -> ShadowDialog.getLatestDialog().cancel());
		action.run();
	}
	//main keeps the logo's last animation as its tag.
	Animation animation() {
		return (Animation)a._logo.getObject().getTag();
	}
	void menu(String title) {
		// A new menu is filled through the activity's own onCreateOptionsMenu; the item whose
		// title matches is clicked.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		menu.findMenuItem(title).click();
	}

	@Test
	public void startFirstRunPlaysAndAnimatesWithDefaults() throws Exception {
		start();
		assertTrue(main._mediaplayer1.getObject().isPlaying());
		assertEquals("scream1.mp3", main._thescream);
		assertEquals(50, a._volume.getValue());
		assertEquals(0.5f, player().getLeftVolume(), 0.001);
		assertSame(a.layout, a._logo.getObject().getParent());
		assertSame(a.layout, a._bsave.getObject().getParent());
		assertNotNull(a.layout.getBackground());
		RoboMenu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		assertEquals(6, menu.size());
		assertEquals("Start Up", menu.getItem(5).getTitle());
		// The menu icon's width is checked in pixels.
		assertEquals(36, ((BitmapDrawable)menu.getItem(5).getIcon()).getBitmap().getWidth());
		AbsoluteLayout.LayoutParams ad = (AbsoluteLayout.LayoutParams)a._adview1.getObject().getLayoutParams();
		assertEquals(320, ad.width);
		// The 320 px banner is centred: a 480 px wide layout gives x = (480 - 320) / 2 = 80.
		assertEquals((a.layout.getWidth() - 320) / 2, ad.x);
		assertTrue(animation().hasStarted());
		// The volume panel starts hidden.
		assertFalse(a._volume.getVisible());
	}

	@Test
	public void startRestoresSavedSettings() throws Exception {
		// Saved settings: who 2 picks the third file (index 2 gives scream3.mp3); volume 30 gives
		// a left volume of 0.30; act 0 is Silent Start; ani 0 is No Animation.
		write("screamwho.txt", "2");
		write("screamvol.txt", "30");
		write("screamact.txt", "0");
		write("screamani.txt", "0");
		start();
		assertEquals("scream3.mp3", main._thescream);
		assertFalse(main._mediaplayer1.getObject().isPlaying());
		assertEquals(30, a._volume.getValue());
		assertEquals(0.3f, player().getLeftVolume(), 0.001);
		assertNull(animation());
	}

	@Test
	public void tapScreamsAndAnimatesOnlyWhenNotScreaming() throws Exception {
		start();
		// A tap while the start-up scream still plays shows a progress dialog instead of screaming
		// again.
		a._logo.getObject().performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertEquals("Not done screaming...\nPlease wait.", shadowOf((android.app.ProgressDialog)wait).getMessage());
		// 1100 ms outlasts the 1000 ms scream, and the dialog is gone by then.
		idle(1100);
		assertFalse(wait.isShowing());
		// Clearing the tag means animation() can only return what the next tap starts.
		a._logo.setTag(null);
		a._logo.getObject().performClick();
		assertTrue(main._mediaplayer1.getObject().isPlaying());
		assertEquals(500, animation().getDuration());
		assertEquals(3, animation().getRepeatCount());
		assertEquals(Animation.REVERSE, animation().getRepeatMode());
	}

	@Test
	public void chooseScreamSavesAndPlaysIt() throws Exception {
		start();
		// Item 2 of the Screams list is Scream Three.
		choose(2, () -> menu("Screams"));
		assertEquals("Scream Three selected.", ShadowToast.getTextOfLatestToast());
		assertEquals("2", read("screamwho.txt"));
		// Closing the list without a choice leaves the saved file unchanged.
		cancel(() -> menu("Screams"));
		assertEquals("2", read("screamwho.txt"));
		// Waits out the current scream so the tap plays instead of showing the wait dialog.
		idle(1100);
		a._logo.getObject().performClick();
		assertEquals("scream3.mp3", main._thescream);
		assertTrue(main._mediaplayer1.getObject().isPlaying());
	}

	@Test
	public void noAnimationSettingStopsTheLogoAnimating() throws Exception {
		start();
		// Item 0 of the animation list is No Animation.
		choose(0, () -> a._imageanim.getObject().performClick());
		assertEquals("No Animation selected.", ShadowToast.getTextOfLatestToast());
		assertEquals("0", read("screamani.txt"));
		cancel(() -> a._imageanim.getObject().performClick());
		assertEquals("0", read("screamani.txt"));
		idle(1100);
		a._logo.setTag(null);
		a._logo.getObject().performClick();
		assertTrue(main._mediaplayer1.getObject().isPlaying());
		assertNull(animation());
	}

	@Test
	public void silentStartSettingKeepsTheNextStartSilent() throws Exception {
		start();
		choose(0, () -> a._imagesettings.getObject().performClick());
		assertEquals("Silent Start selected.", ShadowToast.getTextOfLatestToast());
		assertEquals("0", read("screamact.txt"));
		cancel(() -> a._imagesettings.getObject().performClick());
		assertEquals("0", read("screamact.txt"));
		// Pausing finishes the activity, as the last test shows, so start() builds a new one that
		// reads screamact.txt again.
		controller.pause();
		start();
		assertFalse(main._mediaplayer1.getObject().isPlaying());
	}

	@Test
	public void volumePanelTogglesAndSaves() throws Exception {
		start();
		// Opening the panel shows the seek bar, Save button and label, hides the logo and already
		// writes the current 50.
		a._imagespeaker.getObject().performClick();
		assertTrue(a._volume.getVisible() && a._bsave.getVisible() && a._vollabel.getVisible());
		assertFalse(a._logo.getVisible());
		assertEquals("50", read("screamvol.txt"));
		// The change event sets the player's volume at once: 40 / 100 = 0.4, before anything is
		// saved.
		a._volume.getObject().setProgress(40);
		assertEquals(0.4f, player().getLeftVolume(), 0.001);
		a._bsave.getObject().performClick();
		assertEquals("40", read("screamvol.txt"));
		assertFalse(a._volume.getVisible() || a._bsave.getVisible() || a._vollabel.getVisible());
		assertTrue(a._logo.getVisible());
		controller.pause();
		start();
		assertEquals(40, a._volume.getValue());
	}

	@Test
	public void volumeUnderThreeIsSavedAsThree() throws Exception {
		start();
		// Save raises any value under 3 to 3: the file, the seek bar and the player volume (3 /
		// 100 = 0.03) all follow.
		a._volume.getObject().setProgress(1);
		a._bsave.getObject().performClick();
		assertEquals("3", read("screamvol.txt"));
		assertEquals(3, a._volume.getValue());
		assertEquals(0.03f, player().getLeftVolume(), 0.001);
	}

	@Test
	public void infoShowsVersionToast() throws Exception {
		start();
		a._imageinfo.getObject().performClick();
		assertEquals("Scream 1.01\nC. 2011 by samplesoft.example", ShadowToast.getTextOfLatestToast());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void linkOpensTheBrowser() throws Exception {
		start();
		menu("samplesoft.example");
		android.content.Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.samplesoft.example/m/", i.getDataString());
	}

	@Test
	public void exitWaitsForTheScreamThenReleasesSavesAndFinishes() throws Exception {
		start();
		MediaPlayer mp = main._mediaplayer1.getObject();
		// left is the scream time still to run out of the 1000 ms; the quit click must not return
		// until at least that much clock time has passed.
		long left = 1000 - shadowOf(mp).getCurrentPositionRaw(), tapped = SystemClock.uptimeMillis();
		a._imagequit.getObject().performClick();
		assertTrue(SystemClock.uptimeMillis() - tapped >= left);
		// END means the player was released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
		assertEquals("50", read("screamvol.txt"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void leavingDismissesTheDialogAndExits() throws Exception {
		start();
		// Opens the wait dialog by tapping during the start-up scream; pausing must close it,
		// release the player, save the volume and finish.
		a._logo.getObject().performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		controller.pause();
		assertFalse(wait.isShowing());
		assertEquals(ShadowMediaPlayer.State.END, player().getState());
		assertEquals("50", read("screamvol.txt"));
		assertTrue(a.isFinishing());
	}
}
