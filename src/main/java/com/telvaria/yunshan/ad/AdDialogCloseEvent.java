/*
 * Event with no data, posted by AdManager when an interstitial request ends, and handled by
 * AdBaseActivity.adDialogClose.
 */
package com.telvaria.yunshan.ad;

public class AdDialogCloseEvent {
}
