/*
 * Chooses a store page URI from the AdIds flags and opens it with a view intent.
 */
package com.game.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StoreLinks {

	private static String marketUrl="market://details?id=com.game.word.search";
	private static String amazonUrl="http://www.amazon.com/gp/mas/dl/android?p=com.game.word.search";
	private static String samsungUrl="samsungapps://ProductDetail/com.game.word.search";

	public static String getStoreUrl(){	

		// useTestAds is checked first, so it wins even when useAmazonStore is also true; with
		// neither flag set, the market URI is returned.
		if(AdIds.useTestAds){
			return samsungUrl;
		}

		if(AdIds.useAmazonStore){
			return amazonUrl;
		}
		return marketUrl;
	}

	/**
	 * The grant flags are added to the clear-top flag.
	 */
	public static void openStore(Context context){

		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()));
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// If no installed app handles the URI scheme, startActivity throws
		// ActivityNotFoundException.
		context.startActivity(i);
	}
}
