// Stand-in for the LiveChat SDK's chat window, which no registry serves: an Activity and nothing more,
// so that MainActivity can start it with the licence number, group and visitor name as extras.
package com.livechatinc.inappchat

import android.app.Activity

/**
 * Empty here, unlike the SDK's chat window.
 */
class ChatWindowActivity : Activity()
