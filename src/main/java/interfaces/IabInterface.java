package interfaces;

public interface IabInterface {

    void processPurchases();

    void unlockAll();
    void removeAds();
    
    static final String SKU_JET_1 = "player_2";
	static final String SKU_JET_2 = "player_3";

	// Activity return code for any purchase request
	static final int RC_REQUEST_1 = 10001;
	static final int RC_REQUEST_2 = 10002;
	
}
