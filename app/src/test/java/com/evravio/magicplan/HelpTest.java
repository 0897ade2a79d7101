/*
 * Robolectric tests drive the help system end to end: each test starts a stub web service and then
 * My Plans, after which the help files are expected on storage and HelpReference's static index is
 * expected to be built. Tests then either query that index directly or build the help activities
 * from captured or hand-made intents and read their views. Topics travel between screens as the
 * serializable "tutorial" extra. The helpers at the bottom reach views by fixed child positions,
 * so they break if those layouts are nested differently.
 */
package com.evravio.magicplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.plans.myplans.MyPlansActivity;
import com.evravio.magicplan.sdk.help.HelpIndexActivity;
import com.evravio.magicplan.sdk.help.HelpReference;
import com.evravio.magicplan.sdk.help.HelpReference.Tutorials.Tutorial;
import com.evravio.magicplan.sdk.help.HelpTopicActivity;
import com.evravio.magicplan.sdk.help.HelpVideoSubtitlesActivity;
import com.evravio.magicplan.sdk.util.DisplayInfo;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import stubs.webservice.WebServiceStub;

import static com.evravio.magicplan.AppTestSupport.findText;
import static com.evravio.magicplan.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help from the program's start: My Plans loads it, its help item opens the index, topics and videos.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest
{
    /**
     * Created fresh by each setUp and stopped in tearDown, so no test shares a server with
     * another.
     */
    private WebServiceStub mServer;
    private MyPlansActivity mMyPlans;

    /**
     * The server is started before My Plans, and every test relies on the help that this launch
     * leaves behind.
     */
    @Before
    public void setUp() throws Exception
    {
        mServer = AppTestSupport.startServer();
        mMyPlans = AppTestSupport.startMyPlans();
    }

    @After
    public void tearDown()
    {
        mServer.stop();
    }

    @Test
    public void myPlansUnpacksTheHelpOnceAndIndexesItByScreen() throws Exception
    {
        // Each name must be a regular file in the help directory: the help index, the Android
        // screen map, a topic page, the image that page embeds, and a subtitle file.
        File help = Storage.getHelpDirectory(mMyPlans);
        for (String name : new String[] {"help.xml", "help_android_map.xml", "help_my_plans.html", "help_icon.png", "tutwallheight.srt"}) {
            assertTrue(name, new File(help, name).isFile());
        }
        // After My Plans has already built the help, a second build returns false, which is what
        // "once" means here; isInitialized then confirms that the index exists.
        assertFalse(HelpReference.buildHelp(mMyPlans));
        assertTrue(HelpReference.isInitialized(mMyPlans));

        // Topics are keyed by the screen's activity class name and keep their listed order,
        // Getting started first; the help index itself has no entry.
        assertEquals(Arrays.asList(topic("HelpTopic_GettingStarted"), topic("HelpTopic_MyPlans")), HelpReference.getHelpTopics("MyPlansActivity"));
        assertEquals(Arrays.asList(topic("tutroomcapture")), HelpReference.getHelpTopics("PrepareNewRoomActivity"));
        assertFalse(HelpReference.containsHelp("HelpIndexActivity"));
        // A KW keyword reads as the string of that name.
        assertEquals(Arrays.asList("customize", "form", "field"), topic("faqcustomization").getKeywords());
        // This is the video tutorial that the search test later expects to open in the video
        // player.
        assertEquals(Tutorial.Type.VIDEOTUTORIAL, topic("tutroomcapture").getType());
    }

    @Test
    public void hiddenTutorialsAndThoseOfAnotherModeAreOnlyFoundByName() throws Exception
    {
        // Each name is missed by findByName yet found by findHiddenTutorialByName, so the two
        // lookups cover separate sets.
        for (String name : new String[] {"tutwallheight", "tutwallheight2", "tutcapture", "tutdoorcapture", "faqcloudactivation"}) {
            assertNull(name, HelpReference.findByName(name));
            assertNotNull(name, HelpReference.findHiddenTutorialByName(name));
        }
        // Only visible tutorials are counted; the ALL page in a later test lists the same four.
        assertEquals(4, HelpReference.getAllTutorials().size());
        // A hidden tutorial plays as a video all the same.
        Intent intent = new Intent(mMyPlans, HelpVideoSubtitlesActivity.class).putExtra("tutorial", HelpReference.findHiddenTutorialByName("tutwallheight"));
        VideoView video = videoOf(Robolectric.buildActivity(HelpVideoSubtitlesActivity.class, intent).setup().get());
        // The URI ends with the raw resource id, so the video plays from the app's raw resources.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.tutwallheight));
    }

    @Test
    public void theHelpItemOpensTheScreensTopicsThenAllAndAPickOpensTheTopic() throws Exception
    {
        // The started activity is only recorded, not run, so the next lines build it from that
        // intent.
        mMyPlans.onOptionsItemSelected(new RoboMenuItem(R.id.help));
        Intent intent = shadowOf(mMyPlans).getNextStartedActivity();
        HelpIndexActivity index = Robolectric.buildActivity(HelpIndexActivity.class, intent).setup().get();
        // Lets pending work finish before the pager's pages are counted.
        settle();
        ViewPager pager = (ViewPager) index.findViewById(R.id.view_pager);
        // Two pages because My Plans has topics: the contextual page comes first, then ALL.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("THIS SCREEN", pager.getAdapter().getPageTitle(0));
        assertEquals("ALL", pager.getAdapter().getPageTitle(1));

        // The contextual page lists My Plans' two topics.
        TextView row = findText(pager, "My plans");
        // findText returns the first matching TextView under the pager; its parent is the list on
        // that page.
        ListView list = (ListView) row.getParent();
        assertEquals(2, list.getCount());
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The picked topic arrives as the "tutorial" extra, the key that the topic and video
        // screens read.
        Intent topic = shadowOf(index).getNextStartedActivity();
        assertEquals(HelpTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(topic("HelpTopic_MyPlans"), topic.getSerializableExtra("tutorial"));
    }

    @Test
    public void searchListsTopicsByKeywordPrefixFromTwoLettersAndAPickOpensTheVideo() throws Exception
    {
        // No intent means no calling screen, so any topic found here comes from search alone.
        HelpIndexActivity index = Robolectric.buildActivity(HelpIndexActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(index);
        index.onCreateOptionsMenu(menu);
        // The action view holds the text field at child 0 and the clear button at child 1.
        ViewGroup widget = (ViewGroup) menu.getItem(0).getActionView();
        AutoCompleteTextView search = (AutoCompleteTextView) widget.getChildAt(0);
        // The field ends left of the clear button.
        assertEquals(widget.getChildAt(1).getId(), ((android.widget.RelativeLayout.LayoutParams) search.getLayoutParams()).getRules()[android.widget.RelativeLayout.LEFT_OF]);

        // One letter is below the threshold, so no filtering starts.
        search.setText("c");
        assertFalse(search.enoughToFilter());
        search.setText("cu");
        final ListAdapter found = search.getAdapter();
        assertEquals(1, found.getCount());
        assertEquals(topic("faqcustomization"), found.getItem(0));
        // "ustom" lies inside "customize" but does not start any keyword, so nothing matches:
        // matching is by prefix only.
        search.setText("ustom");
        assertEquals(0, found.getCount());
        // A letter deleted, under two letters: the field filters with no text, which matches every keyword.
        search.setText("u");
        assertTrue(found.getCount() > 1);
        // "ca" matches one topic only, and its row title names the video.
        search.setText("ca");
        assertEquals(1, found.getCount());
        assertEquals("Capturing a room (video)", ((TextView) found.getView(0, null, widget).findViewById(R.id.title_text_view)).getText().toString());

        // The pick, as the drop-down list hands it on (the host filters at once, so no list may observe the adapter).
        AdapterView<ListAdapter> dropDown = new AdapterView<ListAdapter>(index)
        {
            public ListAdapter getAdapter() { return found; }
            public void setAdapter(ListAdapter adapter) { }
            public View getSelectedView() { return null; }
            public void setSelection(int position) { }
        };
        search.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(HelpVideoSubtitlesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(topic("tutroomcapture"), intent.getSerializableExtra("tutorial"));
        // The field is emptied after a pick.
        assertEquals("", search.getText().toString());
    }

    @Test
    public void withoutTheScreensTopicsTheIndexHasOnlyTheAllPage() throws Exception
    {
        // Started without a calling screen, so no contextual page is built.
        HelpIndexActivity index = Robolectric.buildActivity(HelpIndexActivity.class).setup().get();
        settle();
        ViewPager pager = (ViewPager) index.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("ALL", pager.getAdapter().getPageTitle(0));
        // All four visible tutorials are listed and the hidden ones are left out.
        assertEquals(4, ((ListView) findText(pager, "Capturing a room (video)").getParent()).getCount());
    }

    @Test
    public void aTopicShowsItsPagesOneAfterTheOther() throws Exception
    {
        Intent intent = new Intent(mMyPlans, HelpTopicActivity.class).putExtra("tutorial", topic("HelpTopic_GettingStarted"));
        HelpTopicActivity activity = Robolectric.buildActivity(HelpTopicActivity.class, intent).setup().get();
        Spanned page = (Spanned) pageText(activity).getText();
        assertTrue(page.toString().startsWith("Getting started"));
        // The page's image is the icon (16 px) unpacked beside it.
        ImageSpan image = page.getSpans(0, page.length(), ImageSpan.class)[0];
        assertEquals("help_icon.png", image.getSource());
        assertEquals(DisplayInfo.dpToPx(16), image.getDrawable().getBounds().width());
        // After one Next the second page is shown and the button reads Done, so this topic has two
        // pages.
        clickButton(activity, "Next");
        assertTrue(pageText(activity).getText().toString().startsWith("Your first plan"));
        clickButton(activity, "Done");
        // Done finishes the screen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aVideoTutorialPlaysWithItsSubtitlesAndIsSkippableWhenAsked() throws Exception
    {
        Intent intent = new Intent(mMyPlans, HelpVideoSubtitlesActivity.class).putExtra("tutorial", topic("tutroomcapture"));
        HelpVideoSubtitlesActivity activity = Robolectric.buildActivity(HelpVideoSubtitlesActivity.class, intent).setup().get();
        VideoView video = videoOf(activity);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.tutroomcapture));
        assertTrue(video.isPlaying());
        // Done is absent while the video is still playing.
        assertNull(findText(activity.getWindow().getDecorView(), "Done"));

        // At 0.5 s the video stops for the first subtitle, and goes on after its 1.5 s.
        video.seekTo(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(findText(activity.getWindow().getDecorView(), "Stand in the middle of the room"));
        assertFalse(video.isPlaying());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(findText(activity.getWindow().getDecorView(), "Stand in the middle of the room"));
        assertTrue(video.isPlaying());

        // At its end it plays again, with Done.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        clickButton(activity, "Done");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The same intent is reused with two flags; the new screen shows Next, which finishes it
        // straight away.
        intent.putExtra("canSkip", true).putExtra("showNextButton", true);
        activity = Robolectric.buildActivity(HelpVideoSubtitlesActivity.class, intent).setup().get();
        clickButton(activity, "Next");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFirstTimeTutorialCountsItsLaunchesAndShowsItsFirstPageOnly() throws Exception
    {
        // Both calls share the counter key, so it reads 2 afterwards; 7 is the request code of the
        // recorded start.
        MPApplication.launchFirstTimeTutorial(mMyPlans, "HelpTopic_GettingStarted", "tutorialLaunches", 7, true);
        MPApplication.launchFirstTimeTutorial(mMyPlans, "HelpTopic_GettingStarted", "tutorialLaunches", 7, true);
        assertEquals(2, Preferences.getInt(mMyPlans, "tutorialLaunches"));
        // The first launch was recorded as started for a result, carrying its intent and request
        // code.
        ShadowActivity.IntentForResult started = shadowOf(mMyPlans).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        HelpTopicActivity activity = Robolectric.buildActivity(HelpTopicActivity.class, started.intent).setup().get();
        assertTrue(pageText(activity).getText().toString().startsWith("Getting started"));
        // Done is already on the first page here, where the plain topic launch showed Next.
        clickButton(activity, "Done");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The forms' help action: the customization topic (FormFragment's own path needs a form with such a field).
        HelpReference.showHelp(mMyPlans, HelpReference.findByName("faqcustomization"));
        activity = Robolectric.buildActivity(HelpTopicActivity.class, shadowOf(mMyPlans).getNextStartedActivity()).setup().get();
        assertTrue(pageText(activity).getText().toString().startsWith("Customization"));
    }

    /**
     * Returns null for hidden tutorials, which only findHiddenTutorialByName finds.
     */
    private static Tutorial topic(String name)
    {
        return HelpReference.findByName(name);
    }

    private static TextView pageText(Activity activity)
    {
        // Walks content root, then its first child, then that child's first child, to reach the
        // page's TextView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    private static VideoView videoOf(Activity activity)
    {
        // The VideoView is expected as the first child of mainLayout.
        return (VideoView) ((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(0);
    }

    private static void clickButton(Activity activity, String text)
    {
        // findText returns null when no view shows the text; the assertion names the missing text,
        // and the cast fails if the match is not a Button.
        Button button = (Button) findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }
}
