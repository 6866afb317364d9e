// Stand-in for the ad SDK's dislike info of an ad: the reasons a user can pick.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
