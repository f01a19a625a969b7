// Stand-in for the in-app billing helper (a billing service): a bought item.
package com.game.itechno.util;

public class Purchase {
	String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
