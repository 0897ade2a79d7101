/*
 * Java side of a native capture engine: camera frames and inertial samples arrive through
 * onUpdateVideoFrame and onUpdateImu and are handed to native code, then a fusion step is queued
 * on the worker thread owned by mFusionQueue. When a fusion step reports success, the registered
 * Listener is told through onNativeUpdateAr; onNativeUndo and onNativeRoomDone forward to the
 * listener the same null-checked way. Point creation, undo and the video-frame hand-off share
 * anchorLock, while update and updateVideo lock the instance itself. createNative keeps one
 * registered instance in sInstance, disposing any earlier one first, and stop shuts the worker
 * down.
 */
package com.evravio.magicplan.sdk.capture;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Storage;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;

public class CaptureManager extends NativeObject
{
	/**
	 * Latest instance that called createNative; destroyNative clears it only while it still refers
	 * to the object being destroyed.
	 */
	static CaptureManager sInstance  = null;
	
	public enum FusionMode {
		  FUSION_NONE,FUSION_VIDEO, FUSION_IMU,FUSION_ALL
		}

	public static final int CAPTURE_STATUS_GOOD = 0;
	public static final int CAPTURE_STATUS_TOO_FEW_POINTS = 1;
	public static final int CAPTURE_STATUS_MISSING_FIRST_POINT = 2;
	public static final int CAPTURE_STATUS_NOT_SURE = 3;
	
	/**
	 * Created with the object, so its worker thread is already running once the constructor
	 * returns; frame callbacks post fusion steps here until stop terminates it.
	 */
	ConcurrentQueue mFusionQueue = ConcurrentQueue.createConcurrentQueue();
	
    Room mRoom;
		
	 final boolean mUseSynchronized = false;
	 
	 /**
	  * Serializes native point creation, undo and the video-frame hand-off; it is a different
	  * monitor from the one taken by the synchronized methods.
	  */
	 public Object anchorLock;
	 
	 /**
	  * Uptime bookkeeping in milliseconds: Start and End bound the latest callback, IntraTime is
	  * its duration and InterTime the gap between successive starts.
	  */
	 long mPrevVideoStartTime = 0, mPrevVideoEndTime = 0, mVideoStartTime = 0, mVideoEndTime = 0, mVideoIntraTime=0, mVideoInterTime=0;
	 long mPrevImuStartTime = 0, mPrevImuEndTime = 0, mImuStartTime = 0, mImuEndTime = 0, mImuIntraTime=0, mImuInterTime=(long)0;
	 /**
	  * Sensor timestamp of the previous IMU sample; onUpdateImu multiplies timestamp differences
	  * by 1000 to get milliseconds.
	  */
	 double mPrevImuTimeStamp = 0;
	 
	 
	public CaptureManager() {
		anchorLock = new Object();
	}
	
	/**
	 * Stores the room reference on the Java side and also passes it to native code; getRoom
	 * returns the Java reference only.
	 */
	public void setRoom(Room room) {
		this.mRoom = room;
		setNativeRoom(room);
	}
	
	Room getRoom() {
		return mRoom;
	}
	
	Listener mListener;
	public void setListener(Listener listener) {
		this.mListener = listener;
	}
	
	public Listener getListener() {
		return mListener;
	}
	public static native boolean shouldDisplayDistanceWarning();
	
	/**
	 * Held under anchorLock so a new point cannot interleave with undo or a video-frame hand-off.
	 */
	public int createWallPoint() {
		synchronized(anchorLock) {
			return nativeCreateWallPoint();
		}
	}
	
	public int createDoorPoint() {
		synchronized(anchorLock) {
			return nativeCreateDoorPoint();
		}
	}

	/**
	 * Runs one native fusion step. Only FUSION_IMU and FUSION_VIDEO reach native code; FUSION_NONE
	 * and FUSION_ALL return false. Locking the instance keeps IMU and video steps from
	 * overlapping, including the direct call from onUpdateImu(double[]).
	 */
	public synchronized boolean update(FusionMode mode) {
		boolean status = false;

		switch(mode) {
		case FUSION_IMU:
			status = updateIMUThread();
			break;
		case FUSION_VIDEO:
			status = updateVideoThread();
			break;
		}
		
		return status;
	}	
	
	public synchronized void updateVideo() {
		nativeUpdateVideo();
	}
	
	public void undo() {
		synchronized(anchorLock) {
			nativeUndo();
		}
	}
	
	interface Listener
	{
		void onNativeUpdateAr();
		void onNativeUndo();
		void onNativeRoomDone();
	}
	
	/**
	 * Static setup: initializes the AR session for the device model, then the configuration. A
	 * non-empty hardware.xml in app storage is tried first; if it is absent, empty or fails to
	 * load, the model-based default is used. Returns true only when both the session and the
	 * configuration succeeded.
	 */
	public static boolean init(Context context) {
		boolean rs = ARSessionMgr.Init(Build.MODEL);
		//intrinsic callibration
		boolean r = false;
		File file = new File(Storage.getStorage(context), "hardware.xml");
		if(file.exists() && file.length() > 0){
			String xml = file.toString();
			r = ARConfigMgr.InitConfigFromXmlFile(xml);
		}
		
		if(!r)
			r = ARConfigMgr.InitConfig(Build.MODEL, 1,1);		
		
		// Runs whatever the configuration result was.
		setUserCalibrator();
		
		 return r && rs ? true : false;
	}
	
	/**
	 * Sends native code the screen diagonal computed from pixel sizes divided by density, e.g.
	 * 1080x1920 at density 3 gives 360x640 and a diagonal of about 734.3.
	 */
	public static void setUserCalibrator() {
		double width = (double)DisplayInfo.getScreenWidth()  / DisplayInfo.getScreenDensity();
		double height = (double)DisplayInfo.getScreenHeight() / DisplayInfo.getScreenDensity();

		double screenDiagonal = Math.sqrt( width*width + height*height );
		nativeSetUserCalibrator(screenDiagonal);
	}
	
    /**
     * An existing instance is disposed and an error logged before this one is created and
     * registered.
     */
    public void createNative() {
    	if( sInstance != null ){
    		Utils.Log.e("Another CaptureManager instance already exists");
    		sInstance.disposeNative();
    	}
		nativeCreateNative();
    	sInstance = this;
    }
    
    /**
     * Clearing only when sInstance is this object means destroying a stale instance leaves a newer
     * one registered.
     */
    public void destroyNative() {
    	nativeDestroyNative();
    	if( sInstance == this )
    		sInstance = null;
    }
    
	void onNativeUndo() {
		if( mListener != null ) {
			mListener.onNativeUndo();
		}
	}
	
	void onNativeRoomDone()
	{
		if( mListener != null ) {
			mListener.onNativeRoomDone();
		}
	}

	void onNativeUpdateAr() {
		if( mListener != null ) {
			mListener.onNativeUpdateAr();
		}
	}
	
    /**
     * Quits the worker's looper; later posts to mFusionQueue.mHandler are not run.
     */
    public void stop() {
    	ConcurrentQueue.destroyConcurrentQueue(mFusionQueue);
    }
    
	/**
	 * Per camera frame: the frame goes to native code synchronously under anchorLock, and the
	 * fusion step is queued on the worker, so this returns without waiting for fusion.
	 */
	public void onUpdateVideoFrame(final double timeStamp, final byte[] data, final int w, final int h) {
      
			 	mPrevVideoStartTime = mVideoStartTime;
			 	mVideoStartTime = SystemClock.uptimeMillis();
			 
		      synchronized (anchorLock) {
		    	  
		          updateVideoFrame(timeStamp,w, h,data);
            }	    
            // The queued step takes the instance lock via update and notifies the listener only on
            // success, so the listener runs on the worker thread.
            mFusionQueue.mHandler.post(new Runnable() {

                @Override
                public void run() {
                  boolean status =  update(FusionMode.FUSION_VIDEO);
                    if(status)
                       onNativeUpdateAr();
              
                 }
              } );
            
            mPrevVideoEndTime = mVideoEndTime;
            mVideoEndTime = SystemClock.uptimeMillis();
            
            
            // Example: previous start 967, start 1000 and end 1004 give an intra time of 4 and an
            // inter time of 33.
            mVideoIntraTime = mVideoEndTime - mVideoStartTime;
            mVideoInterTime = mVideoStartTime - mPrevVideoStartTime;
	}

	public void onUpdateImu(final double timeStamp, final double[] rotRate, final double[] accel) {
         mPrevImuStartTime = mImuStartTime;
         mImuStartTime = SystemClock.uptimeMillis();
         
         // Unlike the video path, the sample is handed over without anchorLock.
         updateImuFrame2(timeStamp,rotRate,accel);	
            mFusionQueue.mHandler.post(new Runnable() {

                @Override
                public void run() {
                    boolean status =  update(FusionMode.FUSION_IMU);
                    if(status)
                       onNativeUpdateAr();
              
                 }
              } );
            
			mPrevImuEndTime = mImuEndTime;
			mImuEndTime = SystemClock.uptimeMillis();
            
            mImuIntraTime = mImuEndTime - mImuStartTime;
            mImuInterTime = mImuStartTime - mPrevImuStartTime;
            // Gap taken from sensor timestamps, e.g. 10.020 minus 10.010 gives 10 ms; on the first
            // sample the previous timestamp is 0, so the result is the whole timestamp in ms.
            mImuInterTime = (long) (1000.0*(timeStamp - mPrevImuTimeStamp));
            mPrevImuTimeStamp = timeStamp;
	} 
	
	/**
	 * Synchronous variant: the IMU fusion step runs on the calling thread, so the listener is
	 * notified on that thread too.
	 */
	public void onUpdateImu(double[] data){
		updateImuFrame(data);
		boolean status =  update(FusionMode.FUSION_IMU);
		if(status)
			onNativeUpdateAr();
	}
	
	private native int nativeCreateWallPoint();
	private native int nativeCreateDoorPoint();
	public native void updateImuFrame2(double timeStamp, double[] rotRate, double[] accel);
	public native void updateVideoFrame(double timeStamp, int w, int h, byte[] data);
	public synchronized native void updateImuFrame(double[] data);
	public native int getPointCount();
	public native int getButtonsStatus();
	public native int getCalibrationCounter();
	public native boolean lastPointIsDoor();
	private native void nativeUpdateVideo();
	public native boolean updateVideoThread();
	public native boolean updateIMUThread();	

	public native void reset();
	private native void nativeUndo();
	public native int done();
	
	public native boolean isClosedDriftProcessed();
	public native void setFocusing(boolean status);
	public native void start();
	public native void nativeStop();

	public native double getRoll();
	public native double getPitch();
	
	public native void restoreRawCapture();
	public native void saveArConfig(double screenWidth,double screenHeight,String deviceName,String filePath);
	
	public native String getCalibrationDump();
	public native void resetCalibration();
	private static native void nativeSetUserCalibrator(double screenDiagonal);
	
	
	public native void nativeCreateNative();
	
	native void nativeDestroyNative();
	
	native void setNativeRoom(Room room);
}
