// Stand-in for the contact helper of Tencent's chat kit (not served): the profile being edited.
package com.tencent.qcloud.tuikit.tuicontact.util;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class ContactUtils {
    public static V2TIMUserFullInfo info = new V2TIMUserFullInfo();
}
