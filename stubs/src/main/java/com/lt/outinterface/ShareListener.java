// Stand-in for the LT share SDK (not served by any registry): answers to a share.
package com.lt.outinterface;

public interface ShareListener {
	void complete(int code, String result);

	void fail(int code, String result);

	void cancle(int code, String result);
}
