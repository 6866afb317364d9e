// Stand-in for the ad SDK's FilterWord: one dislike reason (never produced here).
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
    String getName();
}
