// Stand-in for the device (GPU, EGL and the GL thread): a GL20 that hands out ids and reports
// success, and a driver that starts AndroidLauncher under Robolectric and plays the GL thread,
// one frame a sixtieth of a second, with taps and keys sent to the game view.
package device;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;
import com.allezo.game.speedrace.AndroidLauncher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

public class Device {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_NANOS = 1000000000L / 60;

	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	public final AndroidGraphics graphics;
	public final View view;
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : defaultValue(method.getReturnType()));
	private int nextId = 1;
	public final GL20 gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
			(proxy, method, args) -> {
				switch (method.getName()) {
				case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
				case "glCreateShader": case "glCreateProgram":
					return nextId++;
				case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers":
					IntBuffer ids = (IntBuffer) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) {
						ids.put(ids.position() + i, nextId++);
					}
					return null;
				case "glGetShaderiv": case "glGetProgramiv":
					int pname = (Integer) args[1];
					((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					return null;
				case "glGetIntegerv":
					((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
					return null;
				case "glCheckFramebufferStatus":
					return GL20.GL_FRAMEBUFFER_COMPLETE;
				case "glGetString":
					return "OpenGL ES 2.0";
				case "glGetShaderInfoLog": case "glGetProgramInfoLog": case "glGetActiveAttrib": case "glGetActiveUniform":
					return "";
				default:
					return defaultValue(method.getReturnType());
				}
			});

	private static Object defaultValue(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		if (type == long.class) return 0L;
		return null;
	}

	/** Launches AndroidLauncher as Android would, then creates and sizes the game on this device. */
	public Device() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) field(AndroidApplication.class, "graphics").get(activity);
		view = graphics.getView();
		graphics.setGL20(gl20);
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public ToyRaceMain game() {
		return (ToyRaceMain) activity.getApplicationListener();
	}

	/** Plays n frames, each a sixtieth of a second after the one before. */
	public void frames(int n) throws Exception {
		Field lastFrameTime = field(AndroidGraphics.class, "lastFrameTime");
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper();
			lastFrameTime.setLong(graphics, System.nanoTime() - FRAME_NANOS);
			graphics.onDrawFrame(gl10);
		}
	}

	public void seconds(float seconds) throws Exception {
		frames(Math.round(seconds * 60));
	}

	/** Presses at x, y (from the top left) for a frame, then lifts. */
	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public void key(int action, int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(action, keyCode));
	}

	/** Keeps the GL thread's part going while the activity finishes, as destroy() waits on it. */
	public void finish() throws Exception {
		Thread gl = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					graphics.onDrawFrame(gl10);
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				} catch (RuntimeException e) {
					// the game is being torn down
				}
			}
		});
		gl.start();
		controller.pause().stop().destroy();
		gl.interrupt();
		gl.join();
		Gdx.app = null;
	}
}
