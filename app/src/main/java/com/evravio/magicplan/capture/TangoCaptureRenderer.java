/*
 * Draws the Tango color camera image as a full-screen background and overlays it with tags for
 * measured walls, floors and ceilings, a crosshair, red edge lines and animated guidance signs.
 * Other threads call addWallMeasurement, removeWallMeasurement, removeWallMeasurements,
 * addWallEdge and requestWallEdgeUpdate, which lock on the renderer, queue work in pending lists
 * and set dirty flags. onRender takes the same lock and applies the queues in a fixed order
 * (additions, removals, edges), then runs the closing and arrow animations. updateRenderCameraPose
 * moves the scene camera, crosshair and arrow sign. initScene must run first, because it creates
 * the picker, materials and crosshair that these methods use.
 */
package com.evravio.magicplan.capture;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import com.google.atap.tangoservice.TangoCameraIntrinsics;
import com.google.atap.tangoservice.TangoPoseData;
import com.google.atap.tangoservice.TangoXyzIjData;
import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.util.SoundManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.methods.DiffuseMethod;
import org.rajawali3d.materials.methods.SpecularMethod;
import org.rajawali3d.materials.shaders.VertexShader;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.ATexture.TextureException;
import org.rajawali3d.materials.textures.StreamingTexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Line3D;
import org.rajawali3d.primitives.NPrism;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.primitives.ScreenQuad;
import org.rajawali3d.renderer.RajawaliRenderer;
import org.rajawali3d.util.ObjectColorPicker;
import org.rajawali3d.util.OnObjectPickedListener;

/**
 * Also serves as its own color-picker listener, but onObjectPicked does nothing, so picks have no
 * effect.
 */
public class TangoCaptureRenderer extends RajawaliRenderer implements 
		OnObjectPickedListener {
	private static final String TAG = TangoCaptureRenderer.class
			.getSimpleName();

	/**
	 * Gates every verbose log call in the class; while false, logObjectList and the identity-hash
	 * messages are skipped.
	 */
	private static boolean sLogActivated = false;
	private static final float sCubeSideLength = 0.3f;
	

	/**
	 * Tags currently in the scene, each paired with the measurement it came from. Lookups compare
	 * measurements by identity (==), and list order is insertion order, which
	 * processArrowAnimation relies on to find the most recent vertical wall.
	 */
	private ArrayList<Pair<TangoWallMeasurement, Object3D>> mObjectList = new ArrayList<Pair<TangoWallMeasurement, Object3D>>();
	/**
	 * Dirty flag for mObjectAdditionList: set by the queueing methods, cleared by
	 * updateObjectAddition once it has drained the list.
	 */
	private boolean mObjectAdditionUpdated = false;
	/**
	 * Poses computed on the caller's thread by addWallMeasurement, waiting for the render thread
	 * to turn them into tags.
	 */
	private ArrayList<Pair<TangoWallMeasurement, Pose>> mObjectAdditionList = new ArrayList<Pair<TangoWallMeasurement, Pose>>();
	private boolean mObjectRemovalUpdated = false;
	/**
	 * Tags found by removeWallMeasurement, waiting for updateObjectRemoval to take them out of the
	 * picker and the scene.
	 */
	private ArrayList<Pair<TangoWallMeasurement, Object3D>> mObjectRemovalList = new ArrayList<Pair<TangoWallMeasurement, Object3D>>();
	private boolean mObjectEdgesUpdated = false;
	/**
	 * Edges queued by addWallEdge. They become Line3D objects on the next frame and are then
	 * dropped from this list.
	 */
	private ArrayList<Pair<Vector3, Vector3>> mEdgesList = new ArrayList<Pair<Vector3, Vector3>>();
	/**
	 * Lines currently drawn. Every edge update removes all of them before drawing the newly queued
	 * edges.
	 */
	private ArrayList<Object3D> mObjectEdgesList = new ArrayList<Object3D>();
	private VertexShader mBasicVertexShader;
	/**
	 * Fragment shader of the wall crosshair. updateRenderCameraPose feeds it time, blur (from
	 * precision) and distortion (from plane score).
	 */
	private TextureBlurrerFragmentShader mTextureBlurrerShader;
	/**
	 * Stays null until initScene runs; getTextureId returns -1 in that state.
	 */
	private ATexture mTangoCameraTexture = null;
	/**
	 * Set back to false whenever the surface size changes; isSceneCameraConfigured reports it.
	 */
	private boolean mSceneCameraConfigured = false;
	private ObjectColorPicker mObjectPicker = null;
	private Material mWallTagMaterial = null;
	private Material mFirstWallTagMaterial = null;
	private Material mFloorCeilingTagMaterial = null;
	private Material mWallCrosshairMaterial = null;
	private Material mFloorCeilingCrosshairMaterial = null;
	private Object3D mCrosshair3D = null;
	/**
	 * The measurement that became the first vertical tag. onRender clears it once no vertical tags
	 * remain, so the next vertical wall takes its place.
	 */
	private TangoWallMeasurement mFirstWallMeasurement = null;
	/**
	 * Non-null exactly while the closing animation runs; it is a separate pulsing plane placed
	 * over the first wall's tag.
	 */
	private Object3D mFirstWallTag = null;
	private Material mRedCrossMaterial = null;
	/**
	 * Non-null exactly while the arrow animation runs. While it exists, updateRenderCameraPose
	 * keeps it 1 m in front of the camera.
	 */
	private Object3D mArrowTag = null;
	private Material mLeftArrowTagTagMaterial = null;
	private Material mRightArrowTagTagMaterial = null;
	// Keep track of the last camera pose in case we don't have access to a
	// pose:
	private Vector3 mLastCameraPosition = new Vector3(.0, .0, .0);
	// 90' pole vector:
	private Quaternion mLastCameraOrientation = Quaternion
			.createFromRotationBetween(Vector3.Z, Vector3.Y);
	// Light
	private DirectionalLight mLight = null;

	// Arrow
	private boolean mArrowVisualizationEnabled = false;
	/**
	 * The arrow parts are built only when mArrowVisualizationEnabled is true at initScene time;
	 * otherwise they stay null.
	 */
	private Material mArrowMaterial = null;
	private Object3D mArrow = null;
	private NPrism mArrowCone = null;
	private NPrism mArrowCylinder = null;

	// Floor
	private Object3D mFloor = null;
	private Material mFloorMaterial = null;

	// Point-cloud
	private static final int sPointCloudMaxNumberOfPoints = 60000;
	/**
	 * Read once, in createPointCloud during initScene, so it has to be set before the scene is
	 * initialised.
	 */
	private boolean mIsPointCloudVisualizationEnabled = false;
	private TangoPointCloud mPointCloud = null;

	/**
	 * Animation clock. It advances 0.05 every frame and a further 0.007 on each pose update that
	 * sees a vertical wall. It feeds the sine pulse of the animated tags and the crosshair shader
	 * time.
	 */
	private float mTime = .0f;
	/**
	 * Set from outside the class. The closing animation runs while this is 4 or more and stops
	 * when it falls below 4.
	 */
	public int mNbRealWalls = 0;
	
	/**
	 * Remembers the previous precision result so the focus sounds play only when it changes, not
	 * on every pose update.
	 */
	private boolean mLastPrecisionOk = false;
	
	private boolean mPlaySounds = true;

	/**
	 * Set from outside the class. It drives crosshair visibility; false starts the arrow sign and
	 * true removes it.
	 */
	public boolean mCurrentWallValid = true;
	/**
	 * Set from outside the class. A value above 2.5 switches the crosshair to the red cross.
	 */
	public float   mDist2Wall = .0f;

	public TangoCaptureRenderer(Context context) {
		super(context);
	}

	/**
	 * Creates the light, then every scene object and material. The camera quad is inserted at
	 * child index 0, so it is drawn before everything added later, whatever the call order.
	 */
	@Override
	protected void initScene() {		
		// default lighting
		mLight = new DirectionalLight(-1.0f, -1.0f, 1.0f);
		mLight.setPosition(12, 12, -12);
		mLight.setColor(1, 1, 1);
		getCurrentScene().addLight(mLight);
		
		

		createArrow(); // only when arrow visualization is enabled
		createPointCloud();
		createObjectPicker();
		createCameraTexture();
		createWallMaterials();
		createCrosshair();
		
		// The focus sounds are cached here, before updateRenderCameraPose can play them on
		// precision changes.
		if (mPlaySounds) {
			SoundManager.cacheSound(getContext(), R.raw.gainfocus);
			SoundManager.cacheSound(getContext(), R.raw.losefocus);
		}

	}

	// TODO material position in space relatively to the camera...
	/**
	 * Create an arrow, only when arrow visualization is enabled.
	 */
	private void createArrow() {
		// The arrow is a cylinder with a cone child raised 0.5 along Y. The parent and both
		// children share one green, lit Lambert/Phong material.
		if (mArrowVisualizationEnabled) {
			mArrowMaterial = new Material();
			mArrowMaterial.setColor(Color.argb(0xff, 0, 0x99, 0));
			mArrowMaterial.enableLighting(true);
			mArrowMaterial.setDiffuseMethod(new DiffuseMethod.Lambert());
			mArrowMaterial.setSpecularMethod(new SpecularMethod.Phong());

			mArrow = new Object3D();
			mArrowCylinder = new NPrism(50, 0.15, 0.1, 0.65);
			mArrowCylinder.setPosition(0.0, 0.0, 0.0);
			mArrowCylinder.setMaterial(mArrowMaterial);
			mArrowCone = new NPrism(50, 0.0, 0.2, 0.35);
			mArrowCone.setPosition(0.0, 0.5, 0.0);
			mArrowCone.setMaterial(mArrowMaterial);

			mArrow.addChild(mArrowCylinder);
			mArrow.addChild(mArrowCone);

			mArrow.setPosition(0.0, 0.0, 0.0);
			mArrow.setMaterial(mArrowMaterial);

			getCurrentScene().addChild(mArrow);
		}
	}

	/**
	 * Only has an effect before initScene. Once the scene is built, mPointCloud stays null and
	 * both updatePointCloud overloads leave the scene unchanged.
	 */
	public void setPointCloudVisualizationEnabled(boolean enabled) {
		mIsPointCloudVisualizationEnabled = enabled;
	}

	private void createPointCloud() {
		if (mIsPointCloudVisualizationEnabled) {
			// The cloud buffer is sized for at most 60000 points.
			mPointCloud = new TangoPointCloud(sPointCloudMaxNumberOfPoints);
			getCurrentScene().addChild(mPointCloud);
		}
	}

	/**
	 * Objects registered with this picker are the wall tags, added in updateObjectAddition and
	 * removed in updateObjectRemoval and removeWallMeasurements.
	 */
	private void createObjectPicker() {
		mObjectPicker = new ObjectColorPicker(this);
		mObjectPicker.setOnObjectPickedListener(this);
	}

	/**
	 * Builds the full-screen background quad that shows the camera stream. If adding the texture
	 * throws, the error is logged and the quad is still added, without the camera material.
	 */
	private void createCameraTexture() {
		ScreenQuad backgroundQuad = new ScreenQuad();
		Material tangoCameraMaterial = new Material();
		// A color influence of 0 lets the texture alone decide the output color; the other tag
		// materials below use the same setting.
		tangoCameraMaterial.setColorInfluence(0);
		// We need to use Rajawali's {@code StreamingTexture} since it sets
		// up
		// the texture
		// for GL_TEXTURE_EXTERNAL_OES rendering
		mTangoCameraTexture = new StreamingTexture("camera",
				(StreamingTexture.ISurfaceListener) null);
		try {
			tangoCameraMaterial.addTexture(mTangoCameraTexture);
			backgroundQuad.setMaterial(tangoCameraMaterial);
		} catch (TextureException e) {
			Log.e(TAG,
					"[initScene] Exception creating texture for RGB camera contents",
					e);
		}

		// Index 0 puts the background first among the scene children, so the later overlays draw
		// on top of it.
		getCurrentScene().addChildAt(backgroundQuad, 0);
	}

	/**
	 * Creates the six textured materials for tags and signs. If a texture fails to load, the stack
	 * trace is printed and that material is left without a texture.
	 */
	private void createWallMaterials() {
		// wall detected
		mWallTagMaterial = new Material();
		mWallTagMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("wall", R.drawable.tango_wall);
			mWallTagMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}

		// first wall detected
		mFirstWallTagMaterial = new Material();
		mFirstWallTagMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("first_wall", R.drawable.tango_wall_first);
			mFirstWallTagMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}

		// ceiling or floor
		mFloorCeilingTagMaterial = new Material();
		mFloorCeilingTagMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("floorceiling", R.drawable.tango_floor);
			mFloorCeilingTagMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}

		// left arrow sign
		mLeftArrowTagTagMaterial = new Material();
		mLeftArrowTagTagMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("arrow", R.drawable.left_arrow_red);
			mLeftArrowTagTagMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}

		// right arrow sign
		mRightArrowTagTagMaterial = new Material();
		mRightArrowTagTagMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("arrow", R.drawable.right_arrow_red);
			mRightArrowTagTagMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}
		
		// red cross sign
		mRedCrossMaterial = new Material();
		mRedCrossMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("arrow", R.drawable.red_cross);
			mRedCrossMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}		
	}

	/**
	 * The wall crosshair uses the custom blur shader and starts with no blur, full distortion and
	 * full texture influence. The floor/ceiling crosshair uses a default material.
	 * updateRenderCameraPose switches between them.
	 */
	private void createCrosshair() {
		mBasicVertexShader = new VertexShader();
		mTextureBlurrerShader = new TextureBlurrerFragmentShader();
		mTextureBlurrerShader.setBlurRatio(.0f);
		mTextureBlurrerShader.setDistortRatio(1.0f);
		mTextureBlurrerShader.setTextureInfluance(1.0f);

		// wall crosshair
		mWallCrosshairMaterial = new Material(mBasicVertexShader,
				mTextureBlurrerShader);
		mWallCrosshairMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("wall_crosshair",
					R.drawable.tango_wall_crosshair);
			mWallCrosshairMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}
		mWallCrosshairMaterial.enableTime(true);
		mWallCrosshairMaterial.setTime(1);

		// ceiling or floor crosshair
		mFloorCeilingCrosshairMaterial = new Material();
		mFloorCeilingCrosshairMaterial.setColorInfluence(0);
		try {
			Texture t = new Texture("floorceiling_crosshair",
					R.drawable.tango_floor_crosshair);
			mFloorCeilingCrosshairMaterial.addTexture(t);
		} catch (TextureException e) {
			e.printStackTrace();
		}

		// crosshair 3D object
		mCrosshair3D = new Plane(0.3f, 0.3f, 2, 2);
		mCrosshair3D.setMaterial(mWallCrosshairMaterial);
		mCrosshair3D.setTransparent(true);
		mCrosshair3D.setDoubleSided(true);
		mCrosshair3D.setAlpha(.0f);
		mCrosshair3D.setPosition(new Vector3());
		mCrosshair3D.rotate(new Quaternion());
		mCrosshair3D.setVisible(false); // hidden by default
		getCurrentScene().addChild(mCrosshair3D);
	}

	/**
	 * Logs each tag's measurement by identity hash. The FLOOR label is checked before the CEILING
	 * label, so a measurement reporting both is logged as FLOOR.
	 */
	protected void logObjectList() {
		Log.v(TAG,
				String.format("[logObjectList] \t\t mObjectList"));
		for (Pair<TangoWallMeasurement, Object3D> pair : mObjectList) {
			TangoWallMeasurement wallMeasurementLog = pair.first;
			if (!wallMeasurementLog.isParallelToFloor()
					&& !wallMeasurementLog.isParallelToCeiling()) {
				Log.v(TAG,
						String
								.format(
										"[logObjectList] \t\t\t wall-measurement=%d",
										System
												.identityHashCode(wallMeasurementLog)));
			} else {
				if (wallMeasurementLog.isParallelToFloor()) {
					Log
							.v(
									TAG,
									String
											.format(
													"[logObjectList] \t\t\t wall-measurement=%d, FLOOR",
													System
															.identityHashCode(wallMeasurementLog)));
				} else {
					if (wallMeasurementLog.isParallelToCeiling()) {
						Log
								.v(
										TAG,
										String
												.format(
														"[logObjectList] \t\t\t wall-measurement=%d, CEILING",
														System
																.identityHashCode(wallMeasurementLog)));
					}
				}
			}
		}

	}

	/**
	 * Runs on the render thread under the renderer lock. Each pending pose becomes a 0.3 m plane
	 * tag, textured by orientation. The tag is added to the scene, the picker and mObjectList, and
	 * the pending entry is consumed.
	 */
	protected void updateObjectAddition() {

		if (mObjectAdditionUpdated) {
			Iterator<Pair<TangoWallMeasurement, Pose>> poseIterator = mObjectAdditionList
					.iterator();

			while (poseIterator.hasNext()) {
				Pair<TangoWallMeasurement, Pose> pair = poseIterator.next();
				TangoWallMeasurement wallMeasurement = pair.first;
				Pose pose = pair.second;

				Object3D wallTag = new Plane(0.3f, 0.3f, 2, 2);

				// Vertical measurements get the wall texture; horizontal ones get the
				// floor/ceiling texture.
				if (!wallMeasurement.isHorizontal()) {
					wallTag.setMaterial(mWallTagMaterial);
				} else {
					wallTag.setMaterial(mFloorCeilingTagMaterial);
				}

				wallTag.setTransparent(true);
				wallTag.setDoubleSided(true);

				wallTag.setPosition(pose.getPosition());
				wallTag.rotate(pose.getOrientation());

				boolean objectAdded = getCurrentScene().addChild(wallTag);
				mObjectPicker.registerObject(wallTag);
				mObjectList.add(new Pair<TangoWallMeasurement, Object3D>(
						wallMeasurement, wallTag));

				if (sLogActivated) {
					if (objectAdded) {
						Log
								.v(
										TAG,
										String
												.format(
														"[onRender] Added wall-measurement=%d",
														System
																.identityHashCode(wallMeasurement)));
					} else {
						Log
								.e(
										TAG,
										String
												.format(
														"[onRender] Failed adding wall-measurement=%d",
														System
																.identityHashCode(wallMeasurement)));
					}

					logObjectList();
				}

				// The new measurement becomes the first wall only if none is set and exactly one
				// vertical tag exists after the add. Example: floor then wall. After the floor the
				// count is 0, so nothing is set; after the wall it is 1, so the wall is chosen.
				if (mFirstWallMeasurement == null) {
					if (getNumberOfWallTags(false) == 1) {
						mFirstWallMeasurement = wallMeasurement;
					}
				}

				// Removing through the iterator consumes each pending addition once, without a
				// ConcurrentModificationException.
				poseIterator.remove();
			}

			// The flag is cleared only after the list is empty. A pass can also run with an empty
			// list, for example after removeWallMeasurement sets it.
			mObjectAdditionUpdated = false;
		}
	}

	/**
	 * For each queued pair, the tag is unregistered from the picker and removed from the scene.
	 * Every mObjectList entry holding the same measurement (compared with ==) is then dropped, so
	 * vertical-tag counts change on this frame.
	 */
	protected void updateObjectRemoval() {
		if (mObjectRemovalUpdated) {
			Iterator<Pair<TangoWallMeasurement, Object3D>> removeIterator = mObjectRemovalList
					.iterator();

			while (removeIterator.hasNext()) {
				Pair<TangoWallMeasurement, Object3D> pair = removeIterator
						.next();
				TangoWallMeasurement wallMeasurement = pair.first;
				Object3D object3D = pair.second;
				
				mObjectPicker.unregisterObject(object3D);
				boolean objectRemoved = getCurrentScene()
						.removeChild(object3D);

				Iterator<Pair<TangoWallMeasurement, Object3D>> objectIterator = mObjectList
						.iterator();
				while (objectIterator.hasNext()) {
					Pair<TangoWallMeasurement, Object3D> objectPair = objectIterator
							.next();
					TangoWallMeasurement wallMeasurementCandidate = objectPair.first;
					if (wallMeasurementCandidate == wallMeasurement) {
						objectIterator.remove();
					}
				}

				if (sLogActivated) {
					if (objectRemoved) {
						Log
								.v(
										TAG,
										String
												.format(
														"[onRender] Removed wall-measurement=%d ",
														System
																.identityHashCode(wallMeasurement)));
					} else {
						Log
								.e(
										TAG,
										String
												.format(
														"[onRender] Failed removing wall-measurement=%d",
														System
																.identityHashCode(wallMeasurement)));
					}

					logObjectList();
				}

				removeIterator.remove();
			}

			mObjectRemovalUpdated = false;
		}
	}

	/**
	 * Rebuilds the edge display from scratch. All current lines are removed, then one line is
	 * created per queued edge and the queue is emptied. Example: two addWallEdge calls give 2
	 * lines; a later requestWallEdgeUpdate with nothing queued leaves 0 lines.
	 */
	protected void updateObjectEdges() {
		if (mObjectEdgesUpdated) {
			Iterator<Object3D> objectEdgeIterator = mObjectEdgesList.iterator();
			while (objectEdgeIterator.hasNext()) {
				Object3D object3D = objectEdgeIterator.next();
				getCurrentScene().removeChild(object3D);
				objectEdgeIterator.remove();
			}
			mObjectEdgesList.clear();

			Iterator<Pair<Vector3, Vector3>> edgeIterator = mEdgesList
					.iterator();
			while (edgeIterator.hasNext()) {
				Pair<Vector3, Vector3> edge = edgeIterator.next();
				Stack<Vector3> points = new Stack<Vector3>();
				points.add(edge.first);
				points.add(edge.second);
				int[] colors = { Color.RED, Color.RED };
				// Thickness 10 with both endpoints red; the material below takes its color from
				// these vertex colors.
				Line3D line = new Line3D(points, 10, colors);
				Material material = new Material();
				material.useVertexColors(true);
				line.setMaterial(material);
				mObjectEdgesList.add(line);
				getCurrentScene().addChild(line);
				edgeIterator.remove();
			}
			mEdgesList.clear();

			mObjectEdgesUpdated = false;
		}
	}

	/**
	 * The lock keeps the queueing methods from changing the lists while they are drained here. The
	 * scene changes must finish before super.onRender draws the frame.
	 */
	@Override
	protected void onRender(long elapsedRealTime, double deltaTime) {
		mTime += 0.05f;

		// accessed by multiple threads, lock!
		synchronized (this) {
			// WALL MEASUREMENTS
			updateObjectAddition();

			updateObjectRemoval();

			updateObjectEdges();

			// FIRST WALL
			if (getNumberOfWallTags(false) == 0) {
				mFirstWallMeasurement = null;
			}

			// CAPTURE ANIMATION
			if (shouldStartCaptureClosingAnimation()) {
				startCaptureClosingAnimation();
			}
			if (shouldStopCaptureClosingAnimation()) {
				stopCaptureClosingAnimation();
			}
			processCaptureClosingAnimation();

			// ARROW ANIMATION
			if (shouldStartArrowAnimation()) {
				startArrowAnimation();
			}

			if (shouldStopArrowAnimation()) {
				stopArrowAnimation();
			}
			processArrowAnimation();
		}

		super.onRender(elapsedRealTime, deltaTime);
	}

	// Updates the OpenGL scene
	public void updateRenderCameraPose(TangoPoseData cameraPose,
			TangoWallMeasurement lastWallMeasurement, double precision,
			double planeScore) {
		Vector3 cameraPosition;
		Quaternion cameraOrientation;
		if (cameraPose != null) {
			cameraPosition = computePositionFromTangoPose(cameraPose);
			cameraOrientation = computeOrientationFromTangoPose(cameraPose);
			mLastCameraPosition = cameraPosition;
			mLastCameraOrientation = cameraOrientation;
		} else {
			cameraPosition = mLastCameraPosition;
			cameraOrientation = mLastCameraOrientation;
		}
		getCurrentCamera().setRotation(cameraOrientation);
		getCurrentCamera().setPosition(cameraPosition);
		
		
		// position crosshair in front of camera at given distance		
		Vector3 crosshairPosition = new Vector3(0.0, 0.0, 1);
		crosshairPosition.rotateBy(cameraOrientation);
		
		if (lastWallMeasurement != null) {
			// wall measurement, get the up to date pose and crosshair at distance
			Quaternion oldWallOrientation = mCrosshair3D.getOrientation();
			Vector3 wallPosition = computePositionFromTangoWall(lastWallMeasurement);
			Quaternion wallOrientation = computeOrientationFromTangoWall(lastWallMeasurement);

			// place crosshair along the camera ray
			// camera distance to the crosshair shouldn't be more than 2.5m
			double cameraToWallDistance = Math.min(2.5,wallPosition.distanceTo(cameraPosition));
			
			// Each call moves the crosshair a quarter of the way from its current orientation
			// toward the wall's, which smooths frame-to-frame jitter.
			Quaternion newWallOrientation = oldWallOrientation.slerp(
					wallOrientation, 0.25);
			mCrosshair3D.setVisible(mCurrentWallValid);
			mCrosshair3D.setOrientation(newWallOrientation);

			// place along a camera ray at specific distance
			crosshairPosition.multiply(-cameraToWallDistance);
						
			// precision is only indicated for vertical walls, not horizontal ones
			if (lastWallMeasurement.isHorizontal()== false) {
				mTextureBlurrerShader.setTime(mTime);
				mTime += 0.007f;
				// animate according to current precision
				boolean precisionOk = mTextureBlurrerShader.setBlurRatio((float) precision);
				if (precisionOk) {
					if (mLastPrecisionOk == false) {
						if (mPlaySounds) SoundManager.playSound(getContext(), R.raw.gainfocus);
						mLastPrecisionOk = true;
					}
				} else {
					if (mLastPrecisionOk) {
						if (mPlaySounds) SoundManager.playSound(getContext(), R.raw.losefocus);
						mLastPrecisionOk = false;
					}
				}
	
				// deform texture
				mTextureBlurrerShader.setDistortRatio((float) planeScore);
				if (mCrosshair3D.getMaterial() != mWallCrosshairMaterial) {
					mCrosshair3D.setMaterial(mWallCrosshairMaterial);
				}
			} else {
				if (lastWallMeasurement.isHorizontal() == true) {
					if (mCrosshair3D.getMaterial() != mFloorCeilingCrosshairMaterial) {
						mCrosshair3D.setMaterial(mFloorCeilingCrosshairMaterial);
					}
				}
			}
		} else {
			// no wall detected, place in front of the camera
			mCrosshair3D.setVisible(false);
			mCrosshair3D.setOrientation(cameraOrientation);

			// place camera ray at a distance
			crosshairPosition.multiply(-2.5);

		}
		

		// camera position
		crosshairPosition.add(cameraPosition);
		mCrosshair3D.setPosition(crosshairPosition);
		
		// This overrides the material and orientation chosen above but not the visibility. With no
		// wall the red cross therefore stays hidden; when the wall is farther than 2.5 it shows
		// only if mCurrentWallValid is true.
		if (lastWallMeasurement == null || mDist2Wall > 2.5) {
			if (mCrosshair3D.getMaterial() != mRedCrossMaterial) {
				mCrosshair3D.setMaterial(mRedCrossMaterial);
 			}			
			mCrosshair3D.setOrientation(cameraOrientation);
		}
		

		// arrow visible - should follow the camera
		if (mArrowTag != null) {

			mArrowTag.setOrientation(cameraOrientation);

			// place arrow in front of the camera at fixed distance
			Vector3 arrowPosition = new Vector3(0.0, 0.0, 1); //set to be 1 meter from camera 
			arrowPosition.rotateBy(cameraOrientation);
			arrowPosition.multiply(-1); //reflect, to place in front of the camera
			arrowPosition.add(cameraPosition);
			mArrowTag.setPosition(arrowPosition);
		}

	}

	/**
	 * The device pose is converted to the depth camera's OpenGL pose even when no cloud exists.
	 * Only xyzCount points of the buffer are uploaded.
	 */
	public void updatePointCloud(TangoXyzIjData xyzIjData,
			TangoPoseData devicePose, TangoDeviceExtrinsics extrinsics) {
		Pose pointCloudPose = TangoUtils.toDepthCameraOpenGlPose(devicePose,
				extrinsics);
		if (mPointCloud != null) {
			mPointCloud.updateCloud(xyzIjData.xyzCount, xyzIjData.xyz);
			mPointCloud.setPosition(pointCloudPose.getPosition());
			mPointCloud.setOrientation(pointCloudPose.getOrientation());
		}
	}

	// TODO points orientation...
	public void updatePointCloud(TangoXyzIjData xyzIjData, float[] openGlTdepth) {
		Matrix4 openGlTdepthMatrix = new Matrix4(openGlTdepth);
		// the point cloud only exists when its visualization is enabled
		if (mPointCloud == null) {
			return;
		}
		mPointCloud.setPosition(openGlTdepthMatrix.getTranslation());
		mPointCloud
				.setOrientation(new Quaternion().fromMatrix(openGlTdepthMatrix)
						.conjugate());
	}

	/**
	 * -1 means initScene has not created the camera texture yet; otherwise this is the GL id of
	 * the streaming camera texture.
	 */
	public int getTextureId() {
		return mTangoCameraTexture == null ? -1 : mTangoCameraTexture
				.getTextureId();
	}

	@Override
	public void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
		super.onRenderSurfaceSizeChanged(gl, width, height);
		mSceneCameraConfigured = false;
	}

	public boolean isSceneCameraConfigured() {
		return mSceneCameraConfigured;
	}

	/**
	 * Sets the projection matrix for the scene camera to match the parameters
	 * of the color camera, provided by the {@code TangoCameraIntrinsics}.
	 */
	public void setProjectionMatrix(TangoCameraIntrinsics intrinsics) {
		Matrix4 projectionMatrix = TangoUtils.calculateProjectionMatrix(
				intrinsics.width, intrinsics.height, intrinsics.fx,
				intrinsics.fy, intrinsics.cx, intrinsics.cy);
		getCurrentCamera().setProjectionMatrix(projectionMatrix);
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	/**
	 * The picker reports its result through onObjectPicked, which ignores it.
	 */
	public void getObjectAt(float x, float y) {
		mObjectPicker.getObjectAt(x, y);
	}

	@Override
	public void onObjectPicked(Object3D object) {
	}

	// WALL MEASUREMENTS
	public void addWallMeasurement(TangoWallMeasurement wallMeasurement) {

		synchronized (this) {
			if (sLogActivated) {
				if (!wallMeasurement.isParallelToFloor()
						&& !wallMeasurement.isParallelToCeiling()) {
					Log
							.v(
									TAG,
									String
											.format(
													"[addWallMeasurement] wall-measurement=%d",
													System
															.identityHashCode(wallMeasurement)));
				} else {
					if (wallMeasurement.isParallelToFloor()) {
						Log
								.v(
										TAG,
										String
												.format(
														"[addWallMeasurement] wall-measurement=%d, FLOOR",
														System
																.identityHashCode(wallMeasurement)));
					} else {
						if (wallMeasurement.isParallelToCeiling()) {
							Log
									.v(
											TAG,
											String
													.format(
															"[addWallMeasurement] wall-measurement=%d, CEILING",
															System
																	.identityHashCode(wallMeasurement)));
						}
					}
				}
			}

			Vector3 position = computePositionFromTangoWall(wallMeasurement);
			// TODO check that one, either in pose or in object or do not change
			// anything
			Quaternion orientation = computeOrientationFromTangoWall(wallMeasurement);
			Pose pose = new Pose(position, orientation);

			mObjectAdditionList
					.add(new Pair<TangoWallMeasurement, Pose>(wallMeasurement,
							pose));
			mObjectAdditionUpdated = true;
			if (sLogActivated) {
				logObjectList();
			}
		}
	}

	/**
	 * Finds the tag by identity in mObjectList and queues its first match for removal on the next
	 * frame. A measurement still waiting in mObjectAdditionList is not searched, so it is not
	 * found. Removing the first wall stops the closing animation at once; mFirstWallMeasurement
	 * itself is cleared by onRender.
	 */
	public void removeWallMeasurement(TangoWallMeasurement wallMeasurement) {
		synchronized (this) {
			// TODO: remove also possible polygon edges !!!!
			
			if (sLogActivated) {
				if (!wallMeasurement.isParallelToFloor()
						&& !wallMeasurement.isParallelToCeiling()) {
					Log
							.v(
									TAG,
									String
											.format(
													"[removeWallMeasurement] BEFORE / wall-measurement=%d, poseMap-size=%d, objectMap-size=%d",
													System
															.identityHashCode(wallMeasurement),
													mObjectAdditionList.size(),
													mObjectList.size()));
				} else {
					if (wallMeasurement.isParallelToFloor()) {
						Log
								.v(
										TAG,
										String
												.format(
														"[removeWallMeasurement] BEFORE / wall-measurement=%d, FLOOR, poseMap-size=%d, objectMap-size=%d",
														System
																.identityHashCode(wallMeasurement),
														mObjectAdditionList
																.size(),
														mObjectList.size()));
					} else {
						if (wallMeasurement.isParallelToCeiling()) {
							Log
									.v(
											TAG,
											String
													.format(
															"[removeWallMeasurement] BEFORE / wall-measurement=%d, CEILING, poseMap-size=%d, objectMap-size=%d",
															System
																	.identityHashCode(wallMeasurement),
															mObjectAdditionList
																	.size(),
															mObjectList.size()));
						}
					}
				}
			}

			// TODO fix that, unregister elsewhere?
			if (wallMeasurement != null) {

				Pair<TangoWallMeasurement, Object3D> wallMeasurementFound = null;
				Iterator<Pair<TangoWallMeasurement, Object3D>> objectIterator = mObjectList
						.iterator();
				while (objectIterator.hasNext()) {
					Pair<TangoWallMeasurement, Object3D> pair = objectIterator
							.next();
					TangoWallMeasurement wallMeasurementCandidate = pair.first;

					if (sLogActivated) {
						if (!wallMeasurementCandidate.isParallelToFloor()
								&& !wallMeasurementCandidate
										.isParallelToCeiling()) {
							Log
									.v(
											TAG,
											String
													.format(
															"[removeWallMeasurement] \t candidate wall-measurement=%d",
															System
																	.identityHashCode(wallMeasurementCandidate)));
						} else {
							if (wallMeasurementCandidate.isParallelToFloor()) {
								Log
										.v(
												TAG,
												String
														.format(
																"[removeWallMeasurement] \t candidate wall-measurement=%d, FLOOR",
																System
																		.identityHashCode(wallMeasurementCandidate)));
							} else {
								if (wallMeasurementCandidate
										.isParallelToCeiling()) {
									Log
											.v(
													TAG,
													String
															.format(
																	"[removeWallMeasurement] \t candidate wall-measurement=%d, CEILING",
																	System
																			.identityHashCode(wallMeasurementCandidate)));
								}
							}
						}
					}

					if (wallMeasurementCandidate == wallMeasurement) {
						wallMeasurementFound = pair;
						break;
					}
				}

				if (wallMeasurementFound != null) {
					mObjectRemovalList.add(wallMeasurementFound);
					mObjectRemovalUpdated = true;
					
											
					if (wallMeasurementFound.first == mFirstWallMeasurement) {
						stopCaptureClosingAnimation();
					}
					
					mObjectAdditionUpdated = true;					

				} else {
					if (sLogActivated) {
						Log
								.v(
										TAG,
										String
												.format(
														"[removeWallMeasurement] failed to retrieve wall-measurement=%d",
														System
																.identityHashCode(wallMeasurement)));
					}
				}
			}

			if (sLogActivated) {
				if (!wallMeasurement.isParallelToFloor()
						&& !wallMeasurement.isParallelToCeiling()) {
					Log
							.v(
									TAG,
									String
											.format(
													"[removeWallMeasurement] AFTER / wall-measurement=%d, poseMap-size=%d, objectMap-size=%d",
													System
															.identityHashCode(wallMeasurement),
													mObjectAdditionList.size(),
													mObjectList.size()));
				} else {
					if (wallMeasurement.isParallelToFloor()) {
						Log
								.v(
										TAG,
										String
												.format(
														"[removeWallMeasurement] AFTER / wall-measurement=%d, FLOOR, poseMap-size=%d, objectMap-size=%d",
														System
																.identityHashCode(wallMeasurement),
														mObjectAdditionList
																.size(),
														mObjectList.size()));
					} else {
						if (wallMeasurement.isParallelToCeiling()) {
							Log
									.v(
											TAG,
											String
													.format(
															"[removeWallMeasurement] AFTER / wall-measurement=%d, CEILING, poseMap-size=%d, objectMap-size=%d",
															System
																	.identityHashCode(wallMeasurement),
															mObjectAdditionList
																	.size(),
															mObjectList.size()));
						}
					}
				}
				logObjectList();
			}
		}
	}

	// WALL MEASUREMENTS AND EDGES
	public synchronized void removeWallMeasurements() { 
		// The tags and edge lines leave the picker and the scene too (the scene queues the removal
		// for its next frame).
		for (Pair<TangoWallMeasurement, Object3D> pair : mObjectList) {
			mObjectPicker.unregisterObject(pair.second);
			getCurrentScene().removeChild(pair.second);
		}
		for (Object3D edge : mObjectEdgesList) {
			getCurrentScene().removeChild(edge);
		}
		mObjectAdditionList.clear();
		mObjectList.clear();
		mObjectAdditionUpdated = true;
		mObjectRemovalList.clear();
		mObjectRemovalUpdated = true;
		mObjectEdgesList.clear();
		mEdgesList.clear();		
		mObjectEdgesUpdated=true;
	}
	

	// WALL EDGES
	public void addWallEdge(Pair<Vector3, Vector3> edge) {
		synchronized (this) {
			mEdgesList.add(edge);
			mObjectEdgesUpdated = true;
		}
	}
	// WALL EDGES
	public void requestWallEdgeUpdate() {
		synchronized (this) {
			mObjectEdgesUpdated = true;
		}
	}	
	/**
	 * The Tango translation is used as the scene position without any axis change.
	 */
	private Vector3 computePositionFromTangoPose(TangoPoseData pose) {
		float[] translation = pose.getTranslationAsFloats();
		return new Vector3(translation[0], translation[1],
				translation[2]);
	}

	/**
	 * The position is the translation part of the plane's OpenGL transform.
	 */
	private Vector3 computePositionFromTangoWall(
			TangoWallMeasurement wallMeasurement) {
		float[] openGlTWall = wallMeasurement.getPlaneTransformInOpenGL();
		Matrix4 openGlTWallMatrix = new Matrix4(openGlTWall);
		return openGlTWallMatrix.getTranslation();
	}

	/**
	 * Tango stores the rotation as x, y, z, w while this Quaternion constructor takes w first,
	 * hence the reordering. The conjugate of the unit quaternion is its inverse.
	 */
	private Quaternion computeOrientationFromTangoPose(TangoPoseData pose) {
		float[] rotation = pose.getRotationAsFloats();
		return new Quaternion(rotation[3], rotation[0],
				rotation[1], rotation[2]).conjugate();
	}

	/**
	 * The plane transform gives the default orientation. Floor planes are forced to face -Y and
	 * ceiling planes +Y, so their tags lie flat whatever was measured. A horizontal plane that is
	 * neither floor nor ceiling keeps the matrix orientation.
	 */
	private Quaternion computeOrientationFromTangoWall(
			TangoWallMeasurement wallMeasurement) {
		float[] openGlTWall = wallMeasurement.getPlaneTransformInOpenGL();
		Matrix4 openGlTWallMatrix = new Matrix4(openGlTWall);
		Quaternion orientation = new Quaternion().fromMatrix(openGlTWallMatrix)
				.conjugate();
		if (wallMeasurement.isHorizontal()) {
			if (wallMeasurement.isParallelToFloor()) {
				orientation = Quaternion.createFromRotationBetween(Vector3.Z,
						Vector3.NEG_Y);
			} else if (wallMeasurement.isParallelToCeiling()) {
				orientation = Quaternion.createFromRotationBetween(Vector3.Z,
						Vector3.Y);
			}
		}
		return orientation;
	}

	/**
	 * With false, only vertical tags are counted; with true, every tag is counted. An empty list
	 * gives 0.
	 */
	private int getNumberOfWallTags(boolean shouldConsiderHorizontalPlanes) {
		Iterator<Pair<TangoWallMeasurement, Object3D>> objectIterator = mObjectList
				.iterator();
		int numberOfPlanes = 0;
		while (objectIterator.hasNext()) {
			Pair<TangoWallMeasurement, Object3D> pair = objectIterator.next();
			TangoWallMeasurement wallMeasurement = pair.first;
			if (!shouldConsiderHorizontalPlanes) {
				if (wallMeasurement.isHorizontal() == false) {
					numberOfPlanes++;
				}
			} else {
				numberOfPlanes++;
			}
		}

		return numberOfPlanes;
	}

	/**
	 * True only when no closing animation is running and mNbRealWalls is at least 4. Example: 3
	 * gives false, 4 gives true.
	 */
	private boolean shouldStartCaptureClosingAnimation() {
		boolean result = false;

		if (mFirstWallTag == null) {

			if (mNbRealWalls < 4) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Places a second plane with the first-wall texture at the first wall tag's position and
	 * orientation. The original tag stays in place underneath; only this copy pulses.
	 */
	private void startCaptureClosingAnimation() {
		Iterator<Pair<TangoWallMeasurement, Object3D>> objectIterator = mObjectList
				.iterator();
		while (objectIterator.hasNext()) {
			Pair<TangoWallMeasurement, Object3D> pair = objectIterator.next();
			TangoWallMeasurement wallMeasurementcandidate = pair.first;
			if (wallMeasurementcandidate == mFirstWallMeasurement) {
				Object3D object3D = pair.second;
				// start to animate the first wall
				mFirstWallTag = new Plane(0.3f, 0.3f, 2, 2);
				mFirstWallTag.setMaterial(mFirstWallTagMaterial);
				mFirstWallTag.setTransparent(true);
				mFirstWallTag.setDoubleSided(true);

				mFirstWallTag.setPosition(object3D.getPosition());
				mFirstWallTag.rotate(object3D.getOrientation());
				getCurrentScene().addChild(mFirstWallTag);

				break;
			}
		}

	}

	private void processCaptureClosingAnimation() {
		if (mFirstWallTag != null) {
			// The scale moves between 1.7 and 2.0. Example: mTime = 0 gives 2.0, and mTime = π/2
			// gives 1.7. At 0.05 per frame, one pulse (a period of π) lasts about 63 frames.
			double animatedScale = 2.0 - Math.abs(0.3 * Math.sin(mTime));
			mFirstWallTag.setScale(animatedScale, animatedScale, animatedScale);
		}
	}

	/**
	 * True only while the animation runs and mNbRealWalls has fallen below 4.
	 */
	private boolean shouldStopCaptureClosingAnimation() {
		boolean result = false;
		if (mFirstWallTag != null) {
			if (mNbRealWalls < 4) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Also called directly from removeWallMeasurement, under the lock, when the first wall is
	 * removed.
	 */
	private void stopCaptureClosingAnimation() {
		// turn back to normal
				
		if (mFirstWallTag != null) {
			getCurrentScene().removeChild(mFirstWallTag);
			mFirstWallTag = null;
		}
	}

	// ARROW
	private boolean shouldStartArrowAnimation() {
		boolean result = false;
		if (mArrowTag == null) {
			if (mCurrentWallValid == false) { // just check valid!
				result = true;
			} else
				result = false;
		}
		return result;
	}

	/**
	 * The sign starts at the camera position; the next updateRenderCameraPose moves it 1 m ahead.
	 * It starts with the left texture until processArrowAnimation picks a side.
	 */
	private void startArrowAnimation() {
		if (mArrowTag == null) {
			mArrowTag = new Plane(0.15f, 0.15f, 2, 2);
			mArrowTag.setMaterial(mLeftArrowTagTagMaterial);
			mArrowTag.setTransparent(true);
			mArrowTag.setDoubleSided(true);

			mArrowTag.setPosition(getCurrentCamera().getPosition());
			mArrowTag.rotate(getCurrentCamera().getOrientation());
			getCurrentScene().addChild(mArrowTag);
		}

		// hide crosshair
		mCrosshair3D.setVisible(false);
	}

	/**
	 * Uses the last vertical tag in mObjectList, which is the most recently added one. With
	 * identity orientation, the axis is (0,0,1). A wall at (1,0,0) relative to the camera gives a
	 * cross product of (0,1,0), so y ≥ 0 and the right arrow shows; a wall at (-1,0,0) gives y =
	 * -1 and the left arrow. With no vertical tags, the texture is left unchanged.
	 */
	private void processArrowAnimation() {
		if (mArrowTag != null) { // exists - animate!
			double animatedScale = 2.0 - Math.abs(0.3 * Math.sin(mTime));
			mArrowTag.setScale(animatedScale, animatedScale, animatedScale);

			// select arrow direction (left or right) by wall position vs camera
			// direction
			Iterator<Pair<TangoWallMeasurement, Object3D>> objectIterator = mObjectList.iterator();
			Object3D lastWallTag = null;
			while (objectIterator.hasNext()) {
				Pair<TangoWallMeasurement, Object3D> pair = objectIterator
						.next();
				TangoWallMeasurement wallMeasurementcandidate = pair.first;
				if (!wallMeasurementcandidate.isHorizontal()) {
					Object3D object3D = pair.second;
					lastWallTag = object3D;
				}
			}

			if (lastWallTag != null) {
				Vector3 lastWallPos = lastWallTag.getPosition();
				Vector3 cameraOrigin = getCurrentCamera().getPosition();
				Vector3 deltaWallCam = Vector3.subtractAndCreate(lastWallPos,cameraOrigin);

				// camera orientation
				Quaternion cameraOrientation = getCurrentCamera()
						.getOrientation();
				Vector3 cameraAxis = new Vector3(0.0, 0.0, 1);
				Vector3 cameraDir = cameraAxis.rotateBy(cameraOrientation);

				// cross product is positive (+y) if wall on the right side of the camera ray
				Vector3 cross = cameraDir.cross(deltaWallCam);
				if (cross.y < .0) {
					mArrowTag.setMaterial(mLeftArrowTagTagMaterial);
				} else {
					mArrowTag.setMaterial(mRightArrowTagTagMaterial);
				}			
			}
		}
	}

	/**
	 * True only while the arrow exists and the current wall has become valid.
	 */
	private boolean shouldStopArrowAnimation() {
		boolean result = false;
		if (mArrowTag !=null) {
			result = mCurrentWallValid;
		}
		return result;
	}

	/**
	 * The crosshair is shown again; the next updateRenderCameraPose then sets its visibility from
	 * the wall state.
	 */
	private void stopArrowAnimation() {
		// turn back to normal
		if (mArrowTag != null) {
			getCurrentScene().removeChild(mArrowTag);
			mArrowTag = null;
		}
		// show crosshair
		mCrosshair3D.setVisible(true);
	}

}
