// Stand-in for the LT share SDK (not served by any registry): answers to init.
package com.lt.outinterface;

public interface InitListener {
	void complete(int code, String msg);

	void fail(int code, String msg);
}
