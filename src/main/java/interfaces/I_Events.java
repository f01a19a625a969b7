/*
 * Declares game event callbacks for exit, menu, game over, level up, sharing, rating, banner and
 * counter visibility.
 */
package interfaces;

public interface I_Events {
	public void exit();
	public void facebookShare();
	public void gotomenu();
	public void gameOver();
	public void bannerV(boolean show);
	public void levelUp();
	public void share();
	public void rateme();
	public void counterReset(boolean show);
}
