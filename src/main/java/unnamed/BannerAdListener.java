package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Listens to the game screen's banner. A loaded banner stays; after a failed load the next turn
 * requests a new one.
 */
public class BannerAdListener extends AdListener {

	final GameScreenActivity activity;

	public BannerAdListener(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		GameScreenActivity.setAdNeedsReload(activity, false);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		GameScreenActivity.setAdNeedsReload(activity, true);
	}

	@Override
	public void onAdOpened() {
		// Blank Override
	}

	@Override
	public void onAdClosed() {
		// Blank Override
	}

	@Override
	public void onAdLeftApplication() {
		// Blank Override
	}
}
