package interfaces;

public interface I_playServices {
	
	//login and logout
	void Login();
	void LogOut();
	
	// get login or not
	boolean  getSignedIn();
	
	//Archivement.
	void showAchivement();
	
	//For leaderBoard.
	void submitScore(int Score,String leaderBoardId);
	void showLeaderBoard();
	void showgooglepulse(boolean show);
	void videoAd(int type);
}
