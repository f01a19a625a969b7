// Stand-in for Google Play's billing service interface (a billing service): nothing is bought here.
package com.android.vending.billing;

public interface IInAppBillingService {
}
