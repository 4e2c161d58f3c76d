// Stand-in for the media encoder SDK's background changer (com.imomo.momo.mediaencoder.FFBgChanger):
// only its listener type, which the edit engine's BgChangerListener implements.
package com.imomo.momo.mediaencoder;

public class FFBgChanger {

    public interface OnBgChangerListener {
        void onError(int errorCode);

        void onProgress(int progress);
    }
}
