/*
 * Holds per-level ratings and lock flags in parallel lists, and is serializable so the level
 * screen can save it.
 */
package levelScreen;

import java.io.Serializable;
import java.util.ArrayList;

public class LevelMaintain implements Serializable {
	private static final long serialVersionUID = 1L;
	  public ArrayList<Integer> rateing = new ArrayList<Integer>();
	  public ArrayList<Boolean> locked = new ArrayList<Boolean>();
	}
