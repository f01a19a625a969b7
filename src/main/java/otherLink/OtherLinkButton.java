/*
 * A single shared button drawn straight with a SpriteBatch, which rotates through five atlas
 * images and opens the address paired with the image shown when it is tapped. Start() must run
 * before update(), because it builds the button rectangle and loads the image regions. update()
 * calls begin and end on the batch itself, so it must be called outside any other begin/end pair.
 * A frame-time counter steps the image forward every delay seconds, and show() and hide() toggle
 * whether update() draws and listens at all.
 */
package otherLink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class OtherLinkButton {
	private static OtherLinkButton INSTANCE;
	private int currentImage;
	private Rectangle button;
	private boolean is_shown;
	public static enum I_Anchor {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};
	public Texture img;
	public float paddingX;
	public float paddingY;
	public float size;
	public I_Anchor anchor;
	private float delay;
	private float count;
	public TextureAtlas images;
	private final int maximumImage=5;
	public TextureRegion[] moreButton=new TextureRegion[maximumImage];

	public OtherLinkButton() {}
	
	public static synchronized OtherLinkButton getInstance() {
		if(INSTANCE == null)
			INSTANCE = new OtherLinkButton();
		return INSTANCE;
	}
	
	/**
	 * Places the button at the given corner and loads the regions "img0" to "img4" from the atlas.
	 */
	public void Start(final I_Anchor anchor, final float padding_X, final float padding_Y, final float size, final boolean is_shown, final float delay) {	
		this.paddingX = padding_X;
		this.paddingY = padding_Y;
		// The rectangle is placed from the chosen screen corner. For example, BOTTOM_RIGHT with
		// padding 10 and size 64 on an 800-wide screen gives x = 800 - 10 - 64 = 726 and y = 10.
		switch(anchor) {
		case BOTTOM_LEFT:
			button = new Rectangle(paddingX, paddingY, size, size);
			break;
		case BOTTOM_RIGHT:
			button = new Rectangle(Gdx.graphics.getWidth() - paddingX - size, paddingY, size, size);
			break;
		case TOP_LEFT:
			button = new Rectangle(paddingX, Gdx.graphics.getHeight() - size - paddingY, size, size);
			break;
		case TOP_RIGHT:
			button = new Rectangle(Gdx.graphics.getWidth() - size - paddingX, Gdx.graphics.getHeight() - size - paddingY, size, size);
			break;
		default:
			break;
		}
		this.is_shown = is_shown;
		this.delay = delay;
		// MathUtils.random with ints includes both bounds, so the starting image is one of indices
		// 0 to 4.
		currentImage = MathUtils.random(0, 4);
		images = new TextureAtlas(Gdx.files.internal("images/moregame.pack"),Gdx.files.internal("images/"));
			for (int i = 0; i < 5; i++) {
				moreButton[i]=images.findRegion("img"+i);
			}
		
	}
	
	public void show() {
		is_shown = true;
	}
	
	public void update(SpriteBatch batch) {
		if(is_shown) {
			batch.begin();
			batch.draw(moreButton[currentImage], button.getX(), button.getY(), button.getWidth(), button.getHeight());
			batch.end();
			change();
			if(Gdx.input.justTouched())
				if(button.contains(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY()))
					openLink();
		}
	}
	
	private void openLink() {
		// Each image index is paired with its own fixed address, so a tap opens the one that
		// matches the image on screen.
		switch (currentImage) {
		case 0:
			Gdx.net.openURI("https://www.google.com");
			break;
		case 1:
			Gdx.net.openURI("https://www.facebook.com");
			break;
		case 2:
			Gdx.net.openURI("https://www.twitter.com");
			break;
		case 3:
			Gdx.net.openURI("https://www.yahoo.com");
			break;
		case 4:
			Gdx.net.openURI("https://www.olx.in");
			break;
		default:
			break;
		}
	}

	private void change() {
		count += Gdx.graphics.getDeltaTime();
		// The counter resets to zero rather than subtracting delay, so any overshoot is dropped.
		// With delay 2 at 60 frames a second, the image changes about every 120 frames and wraps
		// from 4 back to 0.
		if(count >= delay){
			currentImage ++;
			if(currentImage == maximumImage)
				currentImage = 0;
			count = 0;
		}
		
	}

	public void hide() {
		is_shown = false;
	}
	
}
