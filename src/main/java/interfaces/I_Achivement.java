/*
 * Declares two achievement calls: one by id alone, one with a step count.
 */
package interfaces;

public interface I_Achivement {
	public void Achivement(String id);
	public void Achivement(String id , int steps);
}
