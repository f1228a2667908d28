package galmeria.com.scream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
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
	ActivityController<main> controller;
	main a;

	@Before
	public void screamsLastOneSecond() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
	//starts the app as a new process would: main's statics as they are at class load.
	void start() throws Exception {
		main.isFirst = true;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		controller = Robolectric.buildActivity(main.class).setup();
		a = controller.get();
		idle(10);
	}
	void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	File file(String name) {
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
		new Handler(getMainLooper()).post(() -> shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).clickOnItem(which));
		action.run();
	}
	//main keeps the logo's last animation as its tag.
	Animation animation() {
		return (Animation)a._logo.getObject().getTag();
	}
	void menu(String title) {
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
		AbsoluteLayout.LayoutParams ad = (AbsoluteLayout.LayoutParams)a._adview1.getObject().getLayoutParams();
		assertEquals(320, ad.width);
		assertEquals((a.layout.getWidth() - 320) / 2, ad.x);
		assertTrue(animation().hasStarted());
		assertFalse(a._volume.getVisible());
	}

	@Test
	public void startRestoresSavedSettings() throws Exception {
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
}
