/*
 * Declares an empty class with no fields or methods.
 */
package gamePlay;

public class Animation {
}
