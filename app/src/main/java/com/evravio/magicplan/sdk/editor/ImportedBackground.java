package com.evravio.magicplan.sdk.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Properties;
import com.evravio.magicplan.sdk.util.Utils;

import java.io.File;

/**
 * Helper class to provide easy access to all imported background image properties.
 */
public class ImportedBackground 
{
	/**
	 * Cached decoded image; stays null until getImage finds the file on disk.
	 */
	Bitmap mBackgroundImage;			/** importedBackground image */
	private Plan mPlan;					/** plan that this background belongs to */
	int mFloorType;						/** floor type of the background */
	float mDefaultScaleForBackGround = 0; /** default scale for the imported background image*/
	
	/**
	 * Constructor
	 * @param plan plan of the background
	 * @param type floor layer of the background
	 */
	public ImportedBackground(Plan plan, int type) 
	{
		mPlan = plan;
		mFloorType = type;
	}
	
	/**
	 * Get the path of the property file that holds the properties of the background image
	 * @return the file path for the property file
	 */
	public String getPropertySetPath() 
	{
		return String.format(mPlan.getBasePath() + "/" + "ImportedBackground" + ".xml");
	} 

	/**
	 * Get scale of the background image on the current floor
	 * @return scale of the background image
	 */
	public float getScale() 
	{
		String key = String.format("%d-scale", mFloorType);
		// 0 means no scale is stored; draw treats it as "not set" and falls back to the default
		// scale.
		return (float)Properties.getDouble(getPropertySetPath(), key, 0);
	}
	
	/**
	 * Update the scale for the background image
	 * @param scale latest scale for the background image 
	 */
	public void setScale(float scale) 
	{
		String key = String.format("%d-scale", mFloorType);
		Properties.setDouble(getPropertySetPath(), key, scale);
	} 
	
	/**
	 * Get the default scale set for this background image
	 * @param scale the scale to set if the background image does not 
	 *          have a default scale
	 * @return the stored default scale, or the given scale if none was stored
	 */	   
	public float getOrSetDefaultScale(float scale) 
	{
		
		String key = String.format("%d-default-scale", mFloorType);
		float defaultScale = (float)Properties.getDouble(getPropertySetPath(), key, 0);
		
		// 0 stands for "not stored", so a stored zero is overwritten. For example,
		// getOrSetDefaultScale(2) on a fresh plan stores and returns 2, and later calls return 2
		// whatever they pass.
		if ((defaultScale) == 0) 
		{
			defaultScale = scale;
			Properties.setDouble(getPropertySetPath(), key, scale);
		}
		
		return defaultScale;
		
	}
	
	/**
	 * Get the background image for the current floor layer
	 * @return Bitmap containing the image  
	 */
	public Bitmap getImage() {
		
		/** read from the file and return the image */
		if (mBackgroundImage == null) {
			
			String basePath = mPlan.getBasePath();
			String path = String.format("%s/background%d.png", basePath, mFloorType);
			
			File file = new File(path);
			if (file.exists() && (mBackgroundImage == null)) {
				// Decoded with sampling bounded by the screen size to limit memory. A missing file
				// leaves the cache null, so the next call checks the disk again.
				mBackgroundImage = Utils.decodeSampledBitmapFromFile(path, DisplayInfo.getScreenWidth(), DisplayInfo.getScreenHeight());
			}
		}
		
		return mBackgroundImage;
	}
	
	/**
	 * Delete background image for the current floor layer
	 */
	public void deleteImage() {
		String basePath = mPlan.getBasePath();
		String path = String.format("%s/background%d.png", basePath, mFloorType);
		
		File file = new File(path);
		if (file.exists()) {
			// The file is removed and the cached bitmap is cleared below.
			file.delete();
		}
		mBackgroundImage = null;
	}

	/**
	 * Query to check whether the current floor has an associated background image
	 * @return status of the query
	 */
	public boolean hasImage() {
		// When nothing is cached, this reads from disk through getImage.
		return ((mBackgroundImage != null) || (getImage() != null));
	}
	
	/**
	 * Get the default scale for this background image
	 * @return the default scale
	 */
	public float getDefaultScaleForBackGround() 
	{
		return mDefaultScaleForBackGround;
	}
		
	/**
	 * Method to get the default scale for the image so that it fits the view frame
	 *     If there is no default scale yet, it is computed from the image and
	 *     view sizes and kept for later calls
	 * @param userToModelScale current user to model scale
	 * @param backgroundImageViewLayout the view on which background would be drawn   
	 * @return the default scale for the imported background image 
	 */
	public float getDefaultScaleForBackGround(float userToModelScale, View backgroundImageViewLayout) 
	{
		// Computed once per instance; after that the arguments are ignored. An image must exist
		// here, since bitmap is used without a null check. For a 2000x1000 image in a view 1000
		// wide the fit is 0.5, and with userToModelScale 0.25 the result is 2.0.
		if (mDefaultScaleForBackGround == 0) {
			final Bitmap bitmap = getImage();
			
			float imageWidth = bitmap.getWidth();
			float imageHeight = bitmap.getHeight();   
		
			float widthOfEditor = backgroundImageViewLayout.getWidth();
			float heightOfEditor = backgroundImageViewLayout.getHeight();
		
			float scaleInDeviceIndependentPixels;
		
			if (imageWidth > imageHeight) 
				scaleInDeviceIndependentPixels = widthOfEditor / imageWidth;
			else
				scaleInDeviceIndependentPixels = heightOfEditor / imageHeight;
		

			mDefaultScaleForBackGround = scaleInDeviceIndependentPixels / userToModelScale;
		
			
		}
		return mDefaultScaleForBackGround;
	}
	    
	    /**
	     * Draw the background image in the current floor layer
	     * @param canvas the canvas upon which the imported background is drawn 
	     */
	    public void draw(Canvas canvas, float userScale, View backgroundImageViewLayout) {
	    	
	    	// Draws nothing until getImage has loaded the bitmap.
	    	if (mBackgroundImage != null) {
				canvas.save();
				
				float scale = getScale();
				if (scale == 0){
	            	// The stored default scale, or userScale on first use, acts as the
	            	// user-to-model scale here.
	            	scale = getDefaultScaleForBackGround(getOrSetDefaultScale(userScale), backgroundImageViewLayout);
				}
	            
	            // dx is -w/2 and dy works out to -h/2. A 800x600 image gives dest
	            // (-400,-300,400,300), centred on the canvas origin.
	            float dx = (float)(-0.5 * mBackgroundImage.getWidth());
	            float dy = -(mBackgroundImage.getHeight() * -dx / mBackgroundImage.getWidth());
	            RectF dest = new RectF(dx, dy, dx + mBackgroundImage.getWidth(), dy + mBackgroundImage.getHeight());
	            // Scaling is about the origin, so the image stays centred.
	            canvas.scale(scale, scale);
	            canvas.drawBitmap(mBackgroundImage, null, dest, null);
				// Fills the whole clip, not only dest, with a translucent tint over the image.
				canvas.drawColor(Color.argb(0x99, 0xF0, 0xF1, 0xFE));
	            
	            // Undoes the scale so later drawing is unaffected.
	            canvas.restore();
			}   	
	    }
	    
	    /**
	     * Set the visibility of the image on a particular floor layer
	     * @param visible indicate visibility of the image in this floor layer
	     */
	    public void setVisible(boolean visible) 
		{
			String key = String.format("%d-visible", mFloorType);
			Properties.setBoolean(getPropertySetPath(), key, visible);
		}	    
	    
	    /**
	     * Returns flag indicating the visibility status of the image in the current floor layer
	     * @return visibility status
	     */
	    public boolean isVisible() 
		{
			String key = String.format("%d-visible", mFloorType);
			// Defaults to visible when the key was never set, but is still false without an image.
			boolean visible = Properties.getBoolean(getPropertySetPath(), key, true);
			return hasImage() && visible;
		}	    
}
