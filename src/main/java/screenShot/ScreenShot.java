package screenShot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Writes a part of the frame buffer to screenshot1.png in external storage, where the game-over
 * screen reads it back.
 */
public class ScreenShot {

	public static void saveScreenshot(int x, int y, int width, int height) {
		byte[] pixels = ScreenUtils.getFrameBufferPixels(x, y, width, height, true);
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		PixmapIO.writePNG(Gdx.files.external("screenshot1.png"), pixmap);
		pixmap.dispose();
	}
}
