/*
 * Stand-in for the PlayPhone MultiNet SDK (com.playphone.multinet.providers.MNVShopProvider): no billing.
 * A checkout is answered on the main looper: onCheckoutVShopPackFail with an error message
 * (unpaid), unless a test's own call to setCheckoutSucceeds(true) has set it to succeed.
 */
package com.playphone.multinet.providers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class MNVShopProvider {
	public static final String UNPAID_MESSAGE = "The shop is not available: nothing was bought.";
	private static boolean checkoutSucceeds = false;
	private final CopyOnWriteArrayList<IEventHandler> handlers = new CopyOnWriteArrayList<IEventHandler>();

	public interface IEventHandler {
		void onCheckoutVShopPackSuccess(CheckoutVShopPackSuccessInfo result);

		void onCheckoutVShopPackFail(CheckoutVShopPackFailInfo result);

		class CheckoutVShopPackSuccessInfo {
		}

		class CheckoutVShopPackFailInfo {
			private final String errorMessage;

			public CheckoutVShopPackFailInfo(String errorMessage) {
				this.errorMessage = errorMessage;
			}

			public String getErrorMessage() {
				return errorMessage;
			}
		}
	}

	public static abstract class EventHandlerAbstract implements IEventHandler {
		public void onCheckoutVShopPackSuccess(CheckoutVShopPackSuccessInfo result) {
		}

		public void onCheckoutVShopPackFail(CheckoutVShopPackFailInfo result) {
		}
	}

	/** For tests only: whether a checkout succeeds. */
	public static void setCheckoutSucceeds(boolean succeeds) {
		checkoutSucceeds = succeeds;
	}

	public void addEventHandler(IEventHandler handler) {
		handlers.add(handler);
	}

	public void removeEventHandler(IEventHandler handler) {
		handlers.remove(handler);
	}

	public boolean isVShopInfoNeedUpdate() {
		return false;
	}

	public void doVShopInfoUpdate() {
	}

	public void execCheckoutVShopPacks(int[] packIdArray, int[] packCount,
			long clientTransactionId) {
		final boolean succeeds = checkoutSucceeds;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (IEventHandler handler : handlers) {
					if (succeeds) {
						handler.onCheckoutVShopPackSuccess(
								new IEventHandler.CheckoutVShopPackSuccessInfo());
					} else {
						handler.onCheckoutVShopPackFail(
								new IEventHandler.CheckoutVShopPackFailInfo(UNPAID_MESSAGE));
					}
				}
			}
		});
	}
}
