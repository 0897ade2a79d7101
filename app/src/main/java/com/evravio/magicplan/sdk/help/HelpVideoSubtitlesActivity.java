/*
 * Drives subtitle timing with one Handler poll: while the video plays, mPollMessages compares the
 * play position with the next message time, and when it is reached it pauses the video, records
 * the position and hands over to speakSubtitles, whose delayed mResumeVideo restarts play through
 * startVideo. mNextMessage and mPosition are the only progress state; they survive re-creation
 * through the saved bundle, and replayVideo resets them. Lifecycle calls and subtitle pauses
 * cooperate through mWaitingForSubtitle, so that only one of them ever restarts the video.
 */
package com.evravio.magicplan.sdk.help;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.base.BaseActivity;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;
import com.evravio.magicplan.sdk.swig.OverlayMessages;
import com.evravio.magicplan.sdk.swig.TutorialMgr;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.VoiceOver;

/**
 * Plays a help video with subtitles. When the video reaches the time of an overlay message it
 * pauses, shows and speaks the message, and resumes after the message's duration. At the end
 * replayVideo shows the Done button and starts the video again; Done finishes with RESULT_OK.
 * Extras: "tutorial" (the video is the raw resource named after it, the subtitles are the ones
 * that TutorialMgr gives for its name), "canSkip" (Done shows from
 * the start), "showNextButton" (the button reads Next).
 */
public class HelpVideoSubtitlesActivity extends BaseActivity {

	/**
	 * Interval of the subtitle poll, so a message fires up to this late: a message at 2.5 s is
	 * caught between 2500 and about 2600 ms of play.
	 */
	private static final int POLL_MS = 100;

	protected Tutorial mTutorial;
	/** The video to play; null shows the Done button at once. */
	protected Uri mVideoUri;
	/** Subtitles in time order; null for none. Times and durations are in seconds. */
	protected OverlayMessages mMessages;
	/**
	 * When false, showDoneButton only makes the button visible, without the endless blink.
	 */
	protected boolean mDoneButtonCanBlink = true;
	protected View mDoneButton;
	/** Hides the subtitle and resumes the video; posted by speakSubtitles. */
	protected Runnable mResumeVideo;

	private VideoView mVideoView;
	private TextView mSubtitleView;
	private final Handler mHandler = new Handler();
	/**
	 * Index of the next subtitle to show. It only grows during a play-through, so each message
	 * fires once, and replayVideo sets it back to 0.
	 */
	private int mNextMessage = 0;
	/**
	 * Millisecond position that startVideo seeks to. The poll sets it when a subtitle pauses the
	 * video, and onPause sets it too, so play resumes where it stopped.
	 */
	private int mPosition = 0;
	/**
	 * True from the moment a subtitle pauses the video until mResumeVideo runs, which keeps
	 * onResume from restarting the video under a showing subtitle. It is not saved, and
	 * mNextMessage already points past the message, so after re-creation that subtitle is not
	 * shown again.
	 */
	private boolean mWaitingForSubtitle = false;

	/**
	 * Runs every POLL_MS while the video plays. While the video is not playing yet, for instance
	 * while it is still preparing, it keeps rescheduling itself.
	 */
	private final Runnable mPollMessages = new Runnable() {
		@Override
		public void run() {
			if (mMessages != null && mNextMessage < mMessages.size() && mVideoView.isPlaying()) {
				int position = mVideoView.getCurrentPosition();
				TutorialMgr.OverlayMessage message = mMessages.get(mNextMessage);
				// Message times are in seconds: a message at 2.5 s fires once getCurrentPosition
				// reaches 2500 ms.
				if (position >= message.getM_time() * 1000) {
					// Advancing before the pause means a message can never fire twice, even if
					// polling restarts before mResumeVideo runs.
					int index = mNextMessage++;
					mPosition = position;
					mVideoView.pause();
					mWaitingForSubtitle = true;
					mSubtitleView.setText(getMessageText(message));
					mSubtitleView.setVisibility(View.VISIBLE);
					speakSubtitles(index, position);
					// polling starts again with the video
					return;
				}
			}
			mHandler.postDelayed(this, POLL_MS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readParameters();

		// readParameters must run first, because a missing video (mVideoUri null) also shows Done.
		boolean showDone = getIntent().getBooleanExtra("canSkip", false) || mVideoUri == null;
		if (savedInstanceState != null) {
			mPosition = savedInstanceState.getInt("mPosition");
			mNextMessage = savedInstanceState.getInt("mNextMessage");
			// Once Done has been shown, it stays shown after re-creation.
			showDone = showDone || savedInstanceState.getBoolean("mDoneShown");
		}

		mResumeVideo = new Runnable() {
			@Override
			public void run() {
				mWaitingForSubtitle = false;
				mSubtitleView.setVisibility(View.GONE);
				// If the activity is not up, onResume restarts the video instead, since
				// mWaitingForSubtitle is now false.
				if (isUpAndRunning()) {
					startVideo();
				}
			}
		};

		RelativeLayout mainLayout = new RelativeLayout(this);
		mainLayout.setId(R.id.mainLayout);
		mainLayout.setBackgroundColor(Color.BLACK);

		mVideoView = new VideoView(this);
		RelativeLayout.LayoutParams videoLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		videoLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainLayout.addView(mVideoView, videoLp);

		mSubtitleView = new TextView(this);
		mSubtitleView.setTextColor(Color.WHITE);
		mSubtitleView.setTextSize(20);
		mSubtitleView.setGravity(Gravity.CENTER);
		mSubtitleView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
		mSubtitleView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams subtitleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		subtitleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		subtitleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		subtitleLp.setMargins(0, DisplayInfo.dpToPx(48), 0, 0);
		mainLayout.addView(mSubtitleView, subtitleLp);

		Button doneButton = new Button(this);
		doneButton.setText(getIntent().getBooleanExtra("showNextButton", false) ? R.string.Next : R.string.Done);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		RelativeLayout.LayoutParams doneLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		doneLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		doneLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int margin = DisplayInfo.dpToPx(16);
		doneLp.setMargins(margin, margin, margin, margin);
		mainLayout.addView(doneButton, doneLp);
		mDoneButton = doneButton;
		mDoneButton.setVisibility(showDone ? View.VISIBLE : View.GONE);

		setContentView(mainLayout);

		if (mVideoUri != null) {
			mVideoView.setVideoURI(mVideoUri);
			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					replayVideo();
				}
			});
			mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// A video that cannot play leaves only the Done button.
					showDoneButton();
					// Returning true marks the error as handled, so VideoView shows no error
					// dialog of its own.
					return true;
				}
			});
		}
	}

	/**
	 * Sets mVideoUri and mMessages from the intent. Here: the raw resource named after the
	 * tutorial, and the subtitles that TutorialMgr gives for that name.
	 */
	protected void readParameters() {
		mTutorial = (Tutorial)getIntent().getSerializableExtra("tutorial");
		if (mTutorial != null && mTutorial.name != null) {
			// getIdentifier gives 0 when no raw resource has that name. mVideoUri then stays null
			// and the screen shows only Done.
			int resid = getResources().getIdentifier(mTutorial.name, "raw", getPackageName());
			if (resid != 0) {
				mVideoUri = Uri.parse("android.resource://" + getPackageName() + "/" + resid);
			}
			OverlayMessages messages = new OverlayMessages();
			// When no list is computed, mMessages stays null and the video plays without
			// subtitles.
			if (TutorialMgr.Get().computeMsgListForTutorial(mTutorial.name, messages)) {
				mMessages = messages;
			}
		}
	}

	/**
	 * Called when the video has played to its end: shows the Done button and plays the video
	 * again from the start, subtitles included.
	 */
	protected void replayVideo() {
		showDoneButton();
		// Resetting both makes startVideo seek to 0 and makes the poll show every subtitle again.
		mNextMessage = 0;
		mPosition = 0;
		if (isUpAndRunning()) {
			startVideo();
		}
	}

	/**
	 * Speaks message currentMessage of mMessages (shown already, video paused at
	 * currentVideoSound ms) and posts mResumeVideo after the message's duration.
	 */
	protected void speakSubtitles(int currentMessage, int currentVideoSound) {
		TutorialMgr.OverlayMessage message = mMessages.get(currentMessage);
		// Without a voice the message is only shown; the resume is posted either way.
		if (VoiceOver.get() != null) {
			VoiceOver.speak(getMessageText(message));
		}
		// Duration is in seconds: 2.75 s posts the resume 2750 ms later.
		mHandler.postDelayed(mResumeVideo, (long)(message.getM_duration() * 1000));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!mWaitingForSubtitle) {
			startVideo();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The poll stops while the activity is hidden; startVideo posts it again.
		mHandler.removeCallbacks(mPollMessages);
		// Only a playing video updates mPosition. A video paused for a subtitle already had its
		// position stored by the poll.
		if (mVideoView.isPlaying()) {
			mPosition = mVideoView.getCurrentPosition();
			mVideoView.pause();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("mPosition", mPosition);
		outState.putInt("mNextMessage", mNextMessage);
		// onCreate reads this back to keep Done visible.
		outState.putBoolean("mDoneShown", mDoneButton.getVisibility() == View.VISIBLE);
		super.onSaveInstanceState(outState);
	}

	private void startVideo() {
		if (mVideoUri == null) {
			return;
		}
		// Seeking first lets a resume or a replay continue from mPosition.
		mVideoView.seekTo(mPosition);
		mVideoView.start();
		// Removing before posting keeps a single poll loop, whether onResume, mResumeVideo or
		// replayVideo called startVideo.
		mHandler.removeCallbacks(mPollMessages);
		mHandler.post(mPollMessages);
	}

	private void showDoneButton() {
		// An already visible button returns here, so the blink is never restarted. A button shown
		// from onCreate (canSkip or restored) therefore never blinks.
		if (mDoneButton.getVisibility() == View.VISIBLE) {
			return;
		}
		mDoneButton.setVisibility(View.VISIBLE);
		if (mDoneButtonCanBlink) {
			// Alpha goes from 0.2 to 1 in 500 ms and back again, repeating without end.
			Animation blink = new AlphaAnimation(0.2f, 1.0f);
			blink.setDuration(500);
			blink.setRepeatMode(Animation.REVERSE);
			blink.setRepeatCount(Animation.INFINITE);
			mDoneButton.startAnimation(blink);
		}
	}

	/**
	 * A message is the name of a string resource; a name without resource is shown as it is.
	 */
	private String getMessageText(TutorialMgr.OverlayMessage message) {
		String key = message.getM_message();
		// getIdentifier returns 0 for an unknown name, so plain text in the subtitle list shows
		// unchanged.
		int resid = getResources().getIdentifier(key, "string", getPackageName());
		return (resid != 0) ? getString(resid) : key;
	}
}
