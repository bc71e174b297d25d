// Stand-in for the EaseUI chat kit (Hyphenate): a plain chat screen built in code, messages kept in this process.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMImageMessageBody;

/**
 * Called when an image message is tapped.
 */
public interface ImageExpandListener {

    void goToImageDetail(EMImageMessageBody body);
}
