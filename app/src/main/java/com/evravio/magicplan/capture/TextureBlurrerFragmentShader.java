package com.evravio.magicplan.capture;

import android.opengl.GLES20;

import com.evravio.magicplan.common.R;

import org.rajawali3d.materials.shaders.FragmentShader;
import org.rajawali3d.util.RawShaderLoader;

/**
 * Fragment shader used to blur texture in 3D and animate distortion.
 */
public class TextureBlurrerFragmentShader extends FragmentShader {
	public static final String SHADER_ID = "CUSTOM_MATERIAL_FRAGMENT";

	// User options.
	private float mTextureInfluance = 1.0f;
	private float mBlurRatio = 0.f;
	private float mDistortRatio = 0.f;
	private float mTime = 0.f;

	private int muTextureInfluenceHandle;
	private int muBlurRatioHandle;
	private int muDistortRatioHandle;
	private int muTimeHandle;

	/**
	 * Creates new fragment shader and initialize it.
	 */
	public TextureBlurrerFragmentShader() {
		super();
		// Build flag off so Rajawali uses the source loaded in initialize instead of generating
		// one.
		mNeedsBuild = false;
		initialize();
	}

	@Override
	public void initialize() {
		super.initialize();
		// The uniform names looked up in setLocations must match this resource's declarations.
		mShaderString = RawShaderLoader.fetch(R.raw.blur_texture_fragment_shader);
	}

	@Override
	public void setLocations(int programHandle) {
		super.setLocations(programHandle);
		// Names must match the shader text exactly, spelling included; an unknown name yields
		// location -1, and GL ignores uniform updates to -1.
		muTextureInfluenceHandle = getUniformLocation(programHandle, "uInfluencemyTex");
		muBlurRatioHandle = getUniformLocation(programHandle, "uBlurrRatio");
		muDistortRatioHandle = getUniformLocation(programHandle, "uDistortRatio");
		muTimeHandle = getUniformLocation(programHandle, "uTime");
	}

	@Override
	public void applyParams() {
		super.applyParams();
        // Current field values are pushed on every applyParams, so setters take effect at the next
        // draw.
        GLES20.glUniform1f(muTextureInfluenceHandle, mTextureInfluance);
        GLES20.glUniform1f(muBlurRatioHandle, mBlurRatio);
        GLES20.glUniform1f(muDistortRatioHandle, mDistortRatio);
        GLES20.glUniform1f(muTimeHandle, mTime);
    }

    /**
     * Set influence of the texture in the shader.
     *
     * @param _TextureInfluance influence of the texture in the shader in range [0, 1]
     */
    public void setTextureInfluance(float _TextureInfluance) {
        mTextureInfluance = _TextureInfluance;
    }


    public void setTime(float _Time) {
		mTime = _Time;
	}

	/**
	 * Set the blur ratio used to blur the texture.
	 * Zero mTextureBlurRatio indicate no blur.
	 *
	 * @param precision tangram precision
	 * @return true if precision is enough, false otherwise
	 */
	public boolean setBlurRatio(float precision) {
		// Fine if precision is less than 5%.
		float precisionFactor = 0.5f;
		float userPrecisionThreshold = 0.05f;
		float precisionRatio = precision / userPrecisionThreshold;

		// Blur grows with the precision above the threshold.
		float blurFactor = 10.f;
		boolean enoughPrecision;
		if (precisionRatio <= 1.0) {
			mBlurRatio = 0.f;
			enoughPrecision = true;
		}
		else {
			// Precision 0.1 gives ratio 2 and blur (2 - 0.5) * 10 / 640 ≈ 0.023; just above the
			// threshold blur starts near 0.0078, not at zero.
			mBlurRatio = (precisionRatio - precisionFactor) * blurFactor / 640.0f;
			enoughPrecision = false;
		}

		return enoughPrecision;
	}

	/**
	 * Set the distortion used to blur the texture.
	 * Zero mTextureDistortRatio indicate no distortion.
	 *
	 * @param planeScore tangram plane score
	 * @return true if distort is enough, false otherwise
	 */
	public boolean setDistortRatio(float planeScore) {

		// Distortion grows as the plane score decreases.
		mDistortRatio = 1.f - planeScore;

		// Distortion is always enough
		return true;
	}
}
