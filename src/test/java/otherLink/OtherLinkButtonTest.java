/*
 * Checks the corner link button anchored top right with padding 10 across, 20 down and size 64. A
 * tap inside the padding must start nothing, while a tap on the button must open one of its five
 * links. tapAndUpdate presses, plays a frame and updates the button with the batch while the
 * finger is still down. It then lifts and idles the main looper so a started activity is on
 * record.
 */
package otherLink;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class OtherLinkButtonTest {

	private static void tapAndUpdate(Device device, OtherLinkButton button, SpriteBatch batch, float x, float y) throws Exception {
		device.touch(MotionEvent.ACTION_DOWN, x, y);
		device.frames(1);
		button.update(batch);
		device.touch(MotionEvent.ACTION_UP, x, y);
		device.frames(1);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theCornerButtonKeepsItsPaddingAndOpensTheLinkOfItsImage() throws Exception {
		Device device = new Device();
		OtherLinkButton button = new OtherLinkButton();
		button.Start(OtherLinkButton.I_Anchor.TOP_RIGHT, 10, 20, 64, true, 1);
		for (int i = 0; i < 5; i++) {
			assertTrue(button.moreButton[i] != null);
		}
		SpriteBatch batch = new SpriteBatch();
		// x 795, y 5 from the top lies within the 10 by 20 padding of the top right corner, so no
		// activity may start.
		tapAndUpdate(device, button, batch, Device.WIDTH - 5, 5);
		assertNull(shadowOf(device.activity).getNextStartedActivity());
		// x 800 - 10 - 60 = 730 and y 20 + 4 = 24 fall just inside the 64-pixel button, past its
		// padding.
		tapAndUpdate(device, button, batch, Device.WIDTH - 10 - 60, 20 + 4);
		String link = shadowOf(device.activity).getNextStartedActivity().getDataString();
		assertTrue(link, Arrays.asList("https://www.google.com", "https://www.facebook.com", "https://www.twitter.com",
				"https://www.yahoo.com", "https://www.olx.in")
				.contains(link));
	}
}
