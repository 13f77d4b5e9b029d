// Stand-in for the ad SDK's user info for traffic segments (kept as key/value pairs).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.HashMap;
import java.util.Map;

public class MediationConfigUserInfoForSegment {
    final Map<String, Object> info = new HashMap<>();

    public void setUserId(String v) { info.put("user_id", v); }

    public void setGender(String v) { info.put("gender", v); }

    public void setChannel(String v) { info.put("channel", v); }

    public void setSubChannel(String v) { info.put("sub_channel", v); }

    public void setAge(int v) { info.put("age", v); }

    public void setUserValueGroup(String v) { info.put("user_value_group", v); }

    public void setCustomInfos(Map<String, String> v) { info.put("custom_infos", v); }
}
