/*
 * Groups achievement identifiers as constant strings. Interface fields are implicitly public
 * static final, so every class using these names reads the same fixed values.
 */
package interfaces;

public interface Game_Id {
	
	// Achievement.
	String Old_Memories="CgkI-qTQm58JEAIQAQ";
	String I_m_On_Fire="CgkI-qTQm58JEAIQAA";
	String New_Birth="CgkI-qTQm58JEAIQAg";
	String Wrecking_Ball="CgkI-qTQm58JEAIQAw";
	String Patience="CgkI-qTQm58JEAIQBA";
	String Champion="CgkI-qTQm58JEAIQBQ";
	String RIP="CgkI-qTQm58JEAIQBg";
	String Sliver="CgkI-qTQm58JEAIQCA";
	String Gold="CgkI-qTQm58JEAIQCQ";
	String Bronze="CgkI-qTQm58JEAIQBw";
	String Unlocker="CgkI-qTQm58JEAIQCg";
	String High_Score="CgkI-qTQm58JEAIQCw";
}
