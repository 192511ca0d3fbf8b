// Stand-in for the LT union SDK (sign-in and billing service, not served by any registry): its listener.
package com.bh.sdk;

public interface UnionSDKListener {
	void LTUnionSDKInitCallBack(int resultCode, String msg);

	void LTUnionSDKLoginCallBack(int resultCode, String msg, LTEntity lTEntity);

	void LTUnionSDKLogoutCallBack(int resultCode, String msg);

	void LTUnionSDKPayCallBack(int resultCode, String msg);

	void LTUnionSDKExitgameCallBack(int resultCode, String msg);
}
