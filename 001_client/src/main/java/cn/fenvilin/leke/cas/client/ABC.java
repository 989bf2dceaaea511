/*
 * Runnable whose constructor ignores its int argument and whose run does nothing.
 */
package cn.fenvilin.leke.cas.client;

class ABC implements Runnable {

	public ABC(int i) {

	}

	@Override
	public void run() {

	}

}
