/*
 * Gives short constant names to view ids from the generated R.id class, so screens and tests can
 * call findViewById without naming the layout ids themselves.
 */
package com.telvaria.yunshan;

/**
 * Ids of the views that the screens look up by hand rather than through ButterKnife.
 */
public final class ViewIds {

    /**
     * Each value is taken from R.id, so renaming or removing a layout id breaks compilation here
     * rather than failing at lookup.
     */
    public static final int topBar = R.id.topbar;
    public static final int list = R.id.list;
    public static final int videoPlayer = R.id.video_player;
    public static final int localVideoButton = R.id.localVideoButton;
    public static final int changeFormatButton = R.id.changeFormatButton;
    public static final int extractAudioButton = R.id.extractAudioButton;
    public static final int settingButton = R.id.settingButton;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int convertButton = R.id.convertButton;
    public static final int formatGroup = R.id.formatGroup;
    public static final int adContainer = R.id.adContainer;

}
