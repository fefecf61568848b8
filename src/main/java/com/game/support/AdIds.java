/*
 * Static ad and store switches, plus the ad unit ids handed out by the two getters; StoreLinks
 * reads the test and store flags.
 */
package com.game.support;

public class AdIds {
	
	public static boolean bannerEnabled=true;	
	public static boolean useTestAds=false;
	public static boolean useAmazonStore=false;
	public static boolean debugBuild=false;
	
	public static String bannerAdId="YOUR_BANNER_AD_UNIT_ID";
	public static String interstitialAdId="YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	public static String adIdPlaceholder="";

	public static String getBannerAdId(){
		
		// The getter overwrites the static id, so the alternate id stays in place even if
		// useTestAds is later cleared.
		if(useTestAds){
			bannerAdId="YOUR_ALT_BANNER_AD_UNIT_ID";
		}
		return bannerAdId;		
	}
	
	public static String getInterstitialAdId(){
		
		if(useTestAds){
			interstitialAdId="YOUR_ALT_INTERSTITIAL_AD_UNIT_ID";
		}
		return interstitialAdId;
	}
}
