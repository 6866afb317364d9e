/*
 * Event with no data, posted by AdManager when a full-screen video request ends, and handled by
 * AdBaseActivity.adClose.
 */
package com.telvaria.yunshan.ad;

public class AdCloseEvent {
}
