/*
 * Checks that saveScreenshot(x, y, width, height) writes screenshot1.png to external storage at
 * the asked size, here a 400 by 240 region taken at 32, 16 of the 800 by 480 frame.
 */
package screenShot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class ScreenShotTest {

	@Test
	public void writesAPngOfTheAskedPartOfTheFrame() throws Exception {
		new Device();
		ScreenShot.saveScreenshot(32, 16, 400, 240);
		Pixmap png = new Pixmap(Gdx.files.external("screenshot1.png"));
		assertEquals(400, png.getWidth());
		assertEquals(240, png.getHeight());
	}
}
