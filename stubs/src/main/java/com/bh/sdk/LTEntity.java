// Stand-in for the LT union SDK (sign-in and billing service, not served by any registry): the signed-in user.
package com.bh.sdk;

public class LTEntity {
	private final String uid, token, channelid, gameid;

	public LTEntity(String uid, String token, String channelid, String gameid) {
		this.uid = uid;
		this.token = token;
		this.channelid = channelid;
		this.gameid = gameid;
	}

	public String getUid() { return uid; }

	public String getToken() { return token; }

	public String getChannelid() { return channelid; }

	public String getGameid() { return gameid; }
}
