/*
 * Stand-in for com.android.vending.billing.IInAppBillingService, the Play Store's in-app billing
 * (version 3) interface that the AIDL compiler generates from IInAppBillingService.aidl. Only the
 * in-process part is here: the service is always a local object (see BillingServiceStandIn), so there
 * is no transaction code and no remote proxy.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The billing calls of the Play Store, in the AIDL-generated shape.
 */
public interface IInAppBillingService extends IInterface {

	/**
	 * Base of a billing service object that is handed out as a binder.
	 */
	public static abstract class Stub extends Binder implements IInAppBillingService {

		private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the service object behind the binder, or null when the binder holds none.
		 */
		public static IInAppBillingService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			return iin instanceof IInAppBillingService ? (IInAppBillingService) iin : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
