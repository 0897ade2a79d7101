/*
 * Runs posted Runnables one at a time on a dedicated maximum-priority thread with its own Looper.
 * The constructor starts the thread and blocks until the thread has created mHandler, so callers
 * can post as soon as createConcurrentQueue returns. destroyConcurrentQueue quits the looper and
 * waits briefly for the thread to signal that its loop has ended.
 */
package com.evravio.magicplan.sdk.capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evravio.magicplan.MPApplication;

public class ConcurrentQueue {
	
	public static ConcurrentQueue createConcurrentQueue() {
		return new ConcurrentQueue();
	}
	
	public static void destroyConcurrentQueue(ConcurrentQueue queue) {
		queue.Terminate();
	}
	
	
	public SensoHandler mHandler;
	public Thread mThread;
	public static class SensoHandler extends Handler
	{
		public SensoHandler() {
			super();
		}

		/**
		 * Only messages carrying a callback, that is posted Runnables, are run; other messages are
		 * ignored.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (msg.getCallback() != null) {
				msg.getCallback().run();
				removeCallbacks(msg.getCallback());
			}
		}
	}

	ConcurrentQueue() {
	    final ConcurrentQueue queue = this;
		mThread = new Thread(new Runnable() {

			@Override
			@SuppressWarnings("deprecation")
			public void run() {
				Looper.prepare();
				if(MPApplication.GetInstance().isDebug())
					Log.d("Concurrency JAVA","Start Queue");
				// Built after Looper.prepare so it binds to this thread's looper.
				mHandler = new SensoHandler();
				synchronized (queue) {
					queue.notifyAll();
				}
				Looper.loop();
				// Reached once the looper quits; this notifyAll wakes Terminate's timed wait.
				mHandler.removeCallbacks(this);
				synchronized (queue) {
					queue.notifyAll();
				}
			}
		});
		mThread.setPriority(Thread.MAX_PRIORITY);
		mThread.start();
		synchronized (this) {
			// An interrupt ends the wait early, and mHandler may then still be null when the
			// constructor returns.
			try {
				// The worker may already have signalled before we got here
				while (mHandler == null)
					wait();
			} catch (InterruptedException e) {
				if(MPApplication.GetInstance().isDebug())
					e.printStackTrace();
			}
		}
		Log.d("Concurrency JAVA", "ConcurrentQueue created");
		if (MPApplication.GetInstance().isDebug())
			Log.d("Concurrency JAVA","Finished Queue Creation");
	}

	@SuppressWarnings("deprecation")
	void Terminate() {
		mHandler.getLooper().quit();
		long time = System.currentTimeMillis();
		synchronized (this) {
			try {
				wait(250);;
			} catch (InterruptedException e) {
				if(MPApplication.GetInstance().isDebug())
					e.printStackTrace();
			}
		}
		Log.d("XXX", "duration:"+(System.currentTimeMillis() - time));
		Log.d("MagicPlan", "ConcurrentQueue terminated");
	}

}
