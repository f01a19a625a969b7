/*
 * Merges the event, play service, achievement and purchase interfaces into one type.
 */
package interfaces;

public interface I_play_Event extends I_Events,I_playServices,I_Achivement,IabInterface {

}
