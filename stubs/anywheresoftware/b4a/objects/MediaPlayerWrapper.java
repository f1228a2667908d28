// B4A runtime replacement (stubs/): plays a sound file through android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper extends ObjectWrapper<MediaPlayer> {
	public void Initialize() {
		object = new MediaPlayer();
	}
	//loads and prepares the file; an asset is read through its descriptor.
	public void Load(String dir, String fileName) throws IOException {
		object.reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			object.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		}
		else
			object.setDataSource(new java.io.File(dir, fileName).toString());
		object.prepare();
	}
	public void setLooping(boolean looping) {
		object.setLooping(looping);
	}
	public void SetVolume(float left, float right) {
		object.setVolume(left, right);
	}
	public void Play() {
		object.start();
	}
	public void Stop() {
		object.stop();
	}
	public void Release() {
		object.release();
	}
	public boolean IsPlaying() {
		return object.isPlaying();
	}
}
