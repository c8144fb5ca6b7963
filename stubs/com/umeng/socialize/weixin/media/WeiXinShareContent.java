// Stand-in for the Umeng social SDK (WeChat): the content of a WeChat share.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
