// Stand-in for TopOn's Pangle adapter manager (com.anythink.network.toutiao.TTATInitManager), which no
// registry serves here. It records the direct-download switch and serves no ads.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    boolean openDirectDownload;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
        openDirectDownload = open;
    }
}
