/*
 * An Android activity that plays one of eight bundled scream sounds when the logo is tapped. The
 * chosen sound, the volume, the play-on-start choice and the animation choice are kept in small
 * text files in internal storage. On first launch onCreate builds a process-wide BA and then polls
 * until the layout has a real size. afterFirstLayout then raises "globals", "activity_create" and
 * "activity_resume" through that BA, which dispatch to the underscore-prefixed static handlers.
 * Static fields keep the player, timer, lists and settings across activity recreations, while
 * _globals rebuilds the view wrappers for each new instance. Menu items and on-screen icons both
 * route into the same click handlers.
 */
package galmeria.com.scream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it and onPause clears it; static
	 * handlers reach views and activityBA through it.
	 */
	static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed on as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Makes _process_globals run at most once per process, so static settings survive activity
     * recreation.
     */
    private static boolean processGlobalsRun = false;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide event dispatcher created on the first onCreate; it holds a weak reference to
     * the current activity's BA.
     */
    public static BA processBA;
    BA activityBA;
    BALayout layout;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up the activity_keypress handler; null until the first key press.
     */
    private Boolean onKeySubExist = null;
    public Common __c = null;
/**
 * These static values outlive the activity, so a recreated activity keeps the loaded player, timer
 * and choices.
 */
public static MediaPlayerWrapper _mediaplayer1 = null;
public static Timer _timer1 = null;
/**
 * Volume as shown on the seekbar, as a percentage; it is divided by 100 before reaching SetVolume.
 */
public static int _nowvolume = 0;
/**
 * Counts activity_create calls, so the start-up animation runs only on the first one.
 */
public static int _createcount = 0;
public static String _theversion = "";
public static String _thescream = "";
public static List _thescreams = null;
public static List _playwhen = null;
public static List _ifanim = null;
/**
 * Index 0 to 7 into _thescreams; index n maps to the file scream(n+1).mp3.
 */
public static int _selectedscream = 0;
/**
 * 1 plays on start, 0 starts silent; it is also the index into _playwhen.
 */
public static int _playonstart = 0;
/**
 * Stored as a number string; "1" enables the logo animation.
 */
public static String _doanim = "";
public static int _adleft = 0;
/**
 * Instance view wrappers, replaced on each creation by _globals before activity_create runs.
 */
public ImageViewWrapper _logo = null;
public SeekBarWrapper _volume = null;
public ButtonWrapper _bsave = null;
public LabelWrapper _vollabel = null;
public ImageViewWrapper _imagespeaker = null;
public ImageViewWrapper _imagequit = null;
public ImageViewWrapper _imageselect = null;
public ImageViewWrapper _imagesettings = null;
public ImageViewWrapper _imageanim = null;
public ImageViewWrapper _imageinfo = null;
public ImageViewWrapper _imagelink = null;
public AdViewWrapper _adview1 = null;

	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Posted from onResume. It raises activity_resume only if the captured activity is still
	 * mostCurrent, so a resume queued for an instance that has since paused or been replaced is
	 * dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation this builds processBA and loads the handler subs; on later creations
        // it finishes the previous paused instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "galmeria.com.scream", "main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		// requestFeature must come before setContentView, otherwise Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Detaches the old activity BA until afterFirstLayout creates a fresh one.
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Starts a 5 ms poll that waits for the layout to be measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the layout has not been measured yet, so the poll reposts itself
			// and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so views added later are placed against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // The order matters here. Process globals and then "globals" must run before
        // activity_create, because _globals creates the view wrappers that _activity_create uses.
        // isFirst is cleared only after create, so FirstTime is true exactly once.
        activityBA = new BA(this, layout, processBA, "galmeria.com.scream", "main");
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// If another instance became current while create ran, the resume is left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
    @Override 
   	public boolean onCreateOptionsMenu(Menu menu) {
     super.onCreateOptionsMenu(menu);
	     if (menuItems == null)
	    	 return false;
	     for (final B4AMenuItem bmi : menuItems) {
	         MenuItem mi = menu.add(bmi.title);
	         if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
        	 // Event names are lowercased and given "_click", so the menu event "ShowVolume"
        	 // reaches _showvolume_click.
        	 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
         }
     	return true;
   	}  
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The handler lookup is done once and cached for later key presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false passes it to the default handling.
			if (res == null || res)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null)
        	return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to the handler rather than raised directly, so it runs
        	// after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		        processBA.onActivityResult(requestCode, resultCode, data);
		}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				// Checked exceptions from the handler are rethrown unchecked because this method
				// declares none.
				throw new RuntimeException(e);
			}
		}
	}
/**
 * On the first creation only, this restores the saved settings, prepares the player and creates
 * the timer. On every creation it loads the layout, menu and ad, places the views and rebuilds the
 * lists.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
if (_firstTime) { 
// restore the saved scream selection
if (File.Exists(File.getDirInternal(),"screamwho.txt")) { 
// The file holds a number string, parsed as a double and truncated; for example "3" gives 3, which
// selects scream4.mp3. Any value outside 0 to 7 leaves _thescream unchanged.
_selectedscream = (int)(Double.parseDouble(File.ReadString(File.getDirInternal(),"screamwho.txt")));
if (_selectedscream==0) { 
_thescream = "scream1.mp3";};
if (_selectedscream==1) { 
_thescream = "scream2.mp3";};
if (_selectedscream==2) { 
_thescream = "scream3.mp3";};
if (_selectedscream==3) { 
_thescream = "scream4.mp3";};
if (_selectedscream==4) { 
_thescream = "scream5.mp3";};
if (_selectedscream==5) { 
_thescream = "scream6.mp3";};
if (_selectedscream==6) { 
_thescream = "scream7.mp3";};
if (_selectedscream==7) { 
_thescream = "scream8.mp3";};
 };
// The player is loaded with the current scream and set not to loop, so each tap plays it once.
_mediaplayer1.Initialize();
_mediaplayer1.Load(File.getDirAssets(),_thescream);
_mediaplayer1.setLooping(false);
mostCurrent._volume.Initialize(mostCurrent.activityBA,"");
// restore the saved volume, default 50
if (File.Exists(File.getDirInternal(),"screamvol.txt")) { 
final String _savedvolume = File.ReadString(File.getDirInternal(),"screamvol.txt");
mostCurrent._volume.Initialize(mostCurrent.activityBA,"");
// For example, a saved "75" sets the seekbar to 75 and SetVolume to 0.75 on both channels.
mostCurrent._volume.setValue((int) (Double.parseDouble(_savedvolume)));
_nowvolume = (int) (Double.parseDouble(_savedvolume));
_mediaplayer1.SetVolume((float) (mostCurrent._volume.getValue()/(double)100),(float) (mostCurrent._volume.getValue()/(double)100));
 }else {
_nowvolume = 50;
mostCurrent._volume.setValue(_nowvolume);
_mediaplayer1.SetVolume((float) (mostCurrent._volume.getValue()/(double)100),(float) (mostCurrent._volume.getValue()/(double)100));
 };
if (File.Exists(File.getDirInternal(),"screamact.txt")) { 
// Without this file _playonstart keeps its default of 1, so the sound plays on start.
_playonstart = (int)(Double.parseDouble(File.ReadString(File.getDirInternal(),"screamact.txt")));
 };
if (File.Exists(File.getDirInternal(),"screamani.txt")) { 
_doanim = File.ReadString(File.getDirInternal(),"screamani.txt");
 };
// Plays at once, and only on the first creation, because this whole block is guarded by FirstTime.
if (_playonstart==1) { 
_mediaplayer1.Play();};
// The timer is created disabled here; _activity_resume enables it.
_timer1.Initialize(processBA,"Timer1",(long) (100));
 };
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(),"bgmono.png",Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject());
// Each event name plus "_click" selects a handler below; for example "ByeBye" reaches
// _byebye_click.
mostCurrent._activity.AddMenuItem2("Volume","showVolume",Common.LoadBitmap(File.getDirAssets(),"volume-36.png").getObject());
mostCurrent._activity.AddMenuItem2("Screams","showList",Common.LoadBitmap(File.getDirAssets(),"small-tiles-36.png").getObject());
mostCurrent._activity.AddMenuItem2("Animation","setAnimation",Common.LoadBitmap(File.getDirAssets(),"small-tiles-36.png").getObject());
mostCurrent._activity.AddMenuItem2("samplesoft.example","LinkTo",Common.LoadBitmap(File.getDirAssets(),"link-36.png").getObject());
mostCurrent._activity.AddMenuItem2("Exit","ByeBye",Common.LoadBitmap(File.getDirAssets(),"exit-36.png").getObject());
mostCurrent._activity.AddMenuItem2("Start Up","showSettings",Common.LoadBitmap(File.getDirAssets(),"settings-36.png").getObject());
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"AdView1","YOUR_ADMOB_PUBLISHER_ID");
// center the 320dip wide banner horizontally
_adleft = (int) (0.5*Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-0.5*Common.DipToCurrent(320));
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),_adleft,Common.DipToCurrent(0),Common.DipToCurrent(320),Common.DipToCurrent(50));
mostCurrent._adview1.LoadAd();
_dolayout();
_makelists();
// The start-up animation runs only on the first creation and only when play-on-start is set;
// _doanimation also checks _doanim.
if (_createcount==0) { 
if (_playonstart==1) { 
_doanimation();
 };
 };
_createcount = _createcount+1;
return "";
}
/**
 * Saves the seekbar volume and then leaves through _byebye_click, so every pause ends the
 * application.
 */
public static String  _activity_pause(boolean _UserClosed) throws Exception{
_nowvolume = mostCurrent._volume.getValue();
_savevolume();
_byebye_click();
return "";
}
/**
 * Enables the 100 ms timer, ticks it once at once, then puts the seekbar back to _nowvolume.
 */
public static String  _activity_resume() throws Exception{
_timer1.setEnabled(true);
_timer1_tick();
mostCurrent._volume.setValue(_nowvolume);
return "";
}
/**
 * Saves the volume, hides the volume panel and shows the logo again.
 */
public static String  _bsave_click() throws Exception{
_savevolume();
mostCurrent._logo.setVisible(true);
mostCurrent._logo.BringToFront();
mostCurrent._volume.setVisible(false);
mostCurrent._bsave.setVisible(false);
mostCurrent._vollabel.setVisible(false);
return "";
}
public static String  _byebye_click() throws Exception{
// let the current scream finish before exiting
while (_mediaplayer1.IsPlaying()) {
// DoEvents keeps UI messages flowing while the loop waits. After the loop the player is released,
// so it cannot play again in this process.
Common.DoEvents();
 }
;
_mediaplayer1.Stop();
_mediaplayer1.Release();
_savevolume();
Common.ExitApplication();
return "";
}
public static String  _doanimation() throws Exception{
AnimationWrapper _animate = null;
if ((_doanim).equals(BA.NumberToString(1))) { 
_animate = new AnimationWrapper();
// Scales the logo from full size to 10% around its centre in 500 ms. Three repeats in reverse mode
// give shrink, grow, shrink, grow, which is 2000 ms in all.
_animate.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1.0),(float) (1.0),(float) (0.1),(float) (0.1),(android.view.View)(mostCurrent._logo.getObject()));
_animate.setDuration((long) (500));
_animate.setRepeatCount(3);
_animate.setRepeatMode(android.view.animation.Animation.REVERSE);
// The tag keeps a reference to the running animation on the logo view.
mostCurrent._logo.setTag((Object)(_animate.getObject()));
_animate.Start((android.view.View)(mostCurrent._logo.getObject()));
 };
return "";
}
public static String  _dolayout() throws Exception{
int _logosize = 0;
int _logotop = 0;
int _bartop = 0;
// logo fills the space below the top bar, at most 222dip, scaled to 90%
_logosize = Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(88)-Common.DipToCurrent(32);
// For example, a screen 640 px tall at density 1 gives 640 - 88 - 32 = 520. That is capped to 222
// and then scaled to 199.
if (_logosize>Common.DipToCurrent(222)) { 
_logosize = Common.DipToCurrent(222);};
_logosize = (int) (_logosize*0.9);
mostCurrent._logo.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"scream1_512x512mono.png",_logosize,_logosize).getObject());
mostCurrent._logo.setHeight(_logosize);
mostCurrent._logo.setWidth(_logosize);
// Centres the logo in the area below the top 88 dip. With the numbers above: (640 - 88 - 199) / 2
// + 88 = 264 px after truncation.
_logotop = (int) (((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(88)-mostCurrent._logo.getHeight()))/(double)2+Common.DipToCurrent(88));
mostCurrent._logo.setTop(_logotop);
mostCurrent._logo.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._logo.getWidth()/(double)2)));
mostCurrent._logo.SendToBack();
mostCurrent._volume.setVisible(false);
// The volume panel starts hidden but in front of the logo, centred on the screen.
mostCurrent._volume.BringToFront();
mostCurrent._volume.setWidth(Common.DipToCurrent(200));
mostCurrent._volume.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._volume.getHeight()/(double)2)));
mostCurrent._volume.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._volume.getWidth()/(double)2)));
mostCurrent._bsave.setVisible(false);
mostCurrent._bsave.BringToFront();
// The save button sits 10 dip below the seekbar, and the label sits directly above it.
mostCurrent._bsave.setTop(mostCurrent._volume.getTop()+mostCurrent._volume.getHeight()+Common.DipToCurrent(10));
mostCurrent._bsave.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._bsave.getWidth()/(double)2)));
mostCurrent._vollabel.setVisible(false);
mostCurrent._vollabel.BringToFront();
mostCurrent._vollabel.setTop(mostCurrent._volume.getTop()-mostCurrent._vollabel.getHeight());
mostCurrent._vollabel.setLeft((int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._vollabel.getWidth()/(double)2)));
// top icon bar
_bartop = Common.DipToCurrent(54);
mostCurrent._imagespeaker.setTop(_bartop);
// The five icons span 320 dip around the screen centre. Speaker's left edge is at centre - 145
// dip, select's at centre - 81 dip, and anim is centred. Settings' right edge is at centre + 81
// dip and quit's at centre + 145 dip.
mostCurrent._imagespeaker.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(Common.DipToCurrent(160))+(Common.DipToCurrent(15)));
mostCurrent._imageselect.setTop(_bartop);
mostCurrent._imageselect.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent(80)-Common.DipToCurrent(1));
mostCurrent._imageanim.setTop(_bartop);
mostCurrent._imageanim.setLeft((int) ((Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._imageanim.getWidth()/(double)2))));
mostCurrent._imagesettings.setTop(_bartop);
mostCurrent._imagesettings.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent(80)-mostCurrent._imagesettings.getWidth()+Common.DipToCurrent(1));
mostCurrent._imagequit.setTop(_bartop);
mostCurrent._imagequit.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent(160)-mostCurrent._imagequit.getWidth()-Common.DipToCurrent(15));
// bottom icons
mostCurrent._imageinfo.setTop(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imageinfo.getHeight()-Common.DipToCurrent(15));
mostCurrent._imageinfo.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent(160)+Common.DipToCurrent(15)+Common.DipToCurrent(3));
mostCurrent._imagelink.setTop(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imagelink.getHeight()-Common.DipToCurrent(15));
mostCurrent._imagelink.setLeft(Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent(160)-mostCurrent._imagelink.getWidth()-Common.DipToCurrent(15));
// keep the logo below the icon bar
if (mostCurrent._logo.getTop()<mostCurrent._imageanim.getTop()+mostCurrent._imageanim.getHeight()+Common.DipToCurrent(20)) { 
mostCurrent._logo.setTop(mostCurrent._imageanim.getTop()+mostCurrent._imageanim.getHeight()+Common.DipToCurrent(20));
 };
return "";
}
/**
 * Runs for each new activity before activity_create, giving fresh wrappers that the layout then
 * fills.
 */
public static String  _globals() throws Exception{
mostCurrent._logo = new ImageViewWrapper();
mostCurrent._volume = new SeekBarWrapper();
mostCurrent._bsave = new ButtonWrapper();
mostCurrent._vollabel = new LabelWrapper();
mostCurrent._imagespeaker = new ImageViewWrapper();
mostCurrent._imagequit = new ImageViewWrapper();
mostCurrent._imageselect = new ImageViewWrapper();
mostCurrent._imagesettings = new ImageViewWrapper();
mostCurrent._imageanim = new ImageViewWrapper();
mostCurrent._imageinfo = new ImageViewWrapper();
mostCurrent._imagelink = new ImageViewWrapper();
mostCurrent._adview1 = new AdViewWrapper();
return "";
}
/**
 * The icon handlers delegate to the menu handlers, so both routes behave the same way.
 */
public static String  _imageanim_click() throws Exception{
_setanimation_click();
return "";
}
public static String  _imageinfo_click() throws Exception{
_infoshow_click();
return "";
}
public static String  _imagelink_click() throws Exception{
_linkto_click();
return "";
}
public static String  _imagequit_click() throws Exception{
_byebye_click();
return "";
}
public static String  _imageselect_click() throws Exception{
_showlist_click();
return "";
}
public static String  _imagesettings_click() throws Exception{
_showsettings_click();
return "";
}
public static String  _imagespeaker_click() throws Exception{
_showvolume_click();
return "";
}
public static String  _infoshow_click() throws Exception{
// Shows the version on the first line and a credit line below it, for a long duration.
Common.ToastMessageShow("Scream "+_theversion+Common.CRLF+"C. 2011 by samplesoft.example",true);
return "";
}
public static String  _linkto_click() throws Exception{
Phone.PhoneIntents _i = null;
_i = new Phone.PhoneIntents();
// Starts a browser intent for the web page.
Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://www.samplesoft.example/m/")));
return "";
}
public static String  _logo_click() throws Exception{
// While idle, a tap stops the player and reloads the selected file so a new choice takes effect,
// then plays it and animates. While playing, it shows a wait dialog that _timer1_tick hides once
// playback ends.
if (!_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Stop();
_mediaplayer1.Load(File.getDirAssets(),_thescream);
_mediaplayer1.Play();
_doanimation();
 }else {
Common.ProgressDialogShow(mostCurrent.activityBA,"Not done screaming..."+Common.CRLF+"Please wait.");
 };
return "";
}
public static String  _makelists() throws Exception{
// Initialize starts each list empty, so rebuilding on every creation adds no duplicates. The index
// order matches the numbers stored in the setting files.
_thescreams.Initialize();
_thescreams.Add((Object)("Scream One"));
_thescreams.Add((Object)("Scream Two"));
_thescreams.Add((Object)("Scream Three"));
_thescreams.Add((Object)("Scream Four"));
_thescreams.Add((Object)("Scream Five"));
_thescreams.Add((Object)("Scream Six"));
_thescreams.Add((Object)("Scream Seven"));
_thescreams.Add((Object)("Scream Eight"));
_playwhen.Initialize();
_playwhen.Add((Object)("Silent Start"));
_playwhen.Add((Object)("Play on Start"));
_ifanim.Initialize();
_ifanim.Add((Object)("No Animation"));
_ifanim.Add((Object)("Do Animation"));
return "";
}
/**
 * These are the defaults when no setting files exist: scream1.mp3, play on start, and animation
 * on.
 */
public static String  _process_globals() throws Exception{
_mediaplayer1 = new MediaPlayerWrapper();
_timer1 = new Timer();
_nowvolume = 0;
_createcount = 0;
_theversion = "1.01";
_thescream = "scream1.mp3";
_thescreams = new List();
_playwhen = new List();
_ifanim = new List();
_selectedscream = 0;
_playonstart = 1;
_doanim = BA.NumberToString(1);
_adleft = 0;
return "";
}
public static String  _savevolume() throws Exception{
String _volumetext = "";
_volumetext = BA.NumberToString(mostCurrent._volume.getValue());
// never store a volume below 3
if (Double.parseDouble(_volumetext)<3) { 
_volumetext = BA.NumberToString(3);
_nowvolume = 3;
mostCurrent._volume.setValue(3);
_mediaplayer1.SetVolume((float) (mostCurrent._volume.getValue()/(double)100),(float) (mostCurrent._volume.getValue()/(double)100));
 };
File.WriteString(File.getDirInternal(),"screamvol.txt",_volumetext);
return "";
}
public static String  _setanimation_click() throws Exception{
int _getselected = 0;
// The list opens on the current choice. A negative result means nothing was chosen, and the
// settings stay as they were.
_getselected = Common.InputList(_ifanim,"Select:",(int) (Double.parseDouble(_doanim)),mostCurrent.activityBA);
if (_getselected<0) { 
return "";};
_doanim = BA.NumberToString(_getselected);
Common.ToastMessageShow(BA.ObjectToString(_ifanim.Get(_getselected))+" selected.",false);
File.WriteString(File.getDirInternal(),"screamani.txt",BA.NumberToString(_getselected));
return "";
}
public static String  _showlist_click() throws Exception{
int _getselected = 0;
_getselected = Common.InputList(_thescreams,"Select Scream:",_selectedscream,mostCurrent.activityBA);
if (_getselected<0) { 
return "";};
// Resets to the first file first, then maps index n to scream(n+1).mp3.
_thescream = "scream1.mp3";
if (_getselected==0) { 
_thescream = "scream1.mp3";};
if (_getselected==1) { 
_thescream = "scream2.mp3";};
if (_getselected==2) { 
_thescream = "scream3.mp3";};
if (_getselected==3) { 
_thescream = "scream4.mp3";};
if (_getselected==4) { 
_thescream = "scream5.mp3";};
if (_getselected==5) { 
_thescream = "scream6.mp3";};
if (_getselected==6) { 
_thescream = "scream7.mp3";};
if (_getselected==7) { 
_thescream = "scream8.mp3";};
_selectedscream = _getselected;
Common.ToastMessageShow(BA.ObjectToString(_thescreams.Get(_getselected))+" selected.",false);
// Only the index is saved; _activity_create maps it back to a file name on the next launch.
File.WriteString(File.getDirInternal(),"screamwho.txt",BA.NumberToString(_getselected));
return "";
}
public static String  _showsettings_click() throws Exception{
int _getselected = 0;
_getselected = Common.InputList(_playwhen,"Select:",_playonstart,mostCurrent.activityBA);
if (_getselected<0) { 
return "";};
_playonstart = _getselected;
Common.ToastMessageShow(BA.ObjectToString(_playwhen.Get(_getselected))+" selected.",false);
File.WriteString(File.getDirInternal(),"screamact.txt",BA.NumberToString(_getselected));
return "";
}
public static String  _showvolume_click() throws Exception{
// Toggles between the volume panel and the logo, saving the volume on each toggle.
if (mostCurrent._volume.getVisible()) { 
mostCurrent._volume.setVisible(false);
mostCurrent._bsave.setVisible(false);
mostCurrent._vollabel.setVisible(false);
mostCurrent._logo.setVisible(true);
 }else {
mostCurrent._volume.setVisible(true);
mostCurrent._bsave.setVisible(true);
mostCurrent._vollabel.setVisible(true);
mostCurrent._logo.setVisible(false);
 };
_savevolume();
return "";
}
public static String  _timer1_tick() throws Exception{
// Runs every 100 ms and reapplies the seekbar value, so slider moves take effect. It hides the
// wait dialog once the player is idle.
_mediaplayer1.SetVolume((float) (mostCurrent._volume.getValue()/(double)100),(float) (mostCurrent._volume.getValue()/(double)100));
if (!_mediaplayer1.IsPlaying()) { 
Common.ProgressDialogHide();
 };
return "";
}
public static String  _volume_valuechanged(int _value,boolean _userchanged) throws Exception{
// Applies the new seekbar value to the player at once and records it in _nowvolume for resume and
// pause.
_mediaplayer1.SetVolume((float) (mostCurrent._volume.getValue()/(double)100),(float) (mostCurrent._volume.getValue()/(double)100));
_nowvolume = mostCurrent._volume.getValue();
return "";
}
}
