/*
 * Checks the store home fragment inside the store activity against the local store server. Content
 * loads into a list whose row 2 is a nested menu list, and tapping that menu opens the four store
 * screens. A detach/attach cycle must rebuild the menu without duplicating its items, and a failed
 * load must show an error that a tap retries. open() sets the activity field that tapMenu reads,
 * so open() must run before any tapMenu call.
 */
package com.drarerix.camera.fragment;

import static com.drarerix.camera.Fixtures.cell;
import static com.drarerix.camera.Fixtures.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarerix.camera.activity.StoreActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreColorListActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

import org.ixvenex.server.StoreServer;
import org.ixvenex.ui.ViewState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * Set only by open(). tapMenu reads the started intents from it, so it is null until open()
     * has run.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        StoreServer.start();
    }

    @After
    public void tearDown() {
        StoreServer.stop();
    }

    /** The store screen holds the store home page. */
    private MallFragment open() {
        activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Relies on the store activity adding its fragment under the tag store during setup.
        return (MallFragment) activity.getSupportFragmentManager().findFragmentByTag("store");
    }

    private void tapMenu(MallFragment fragment, int index, Class<?> expected) {
        // Row 2 of the home list is the menu row, and it is itself a RecyclerView. The index
        // passed in is a laid-out child of that menu, not an adapter position.
        RecyclerView menu = (RecyclerView) cell(fragment.mRecyclerView, 2);
        menu.getChildAt(index).performClick();
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadsHomeAndMenuOpensTheStores() throws Exception {
        MallFragment fragment = open();
        waitUntil(() -> fragment.mStateView.getState() == ViewState.CONTENT);
        // 2 banners (101, 201), the menu row, 3 recommended packs.
        assertEquals(6, fragment.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.mRecyclerView.getVisibility());
        // Each call takes its started intent off the shadow queue, so the four checks never see
        // each other's intents.
        tapMenu(fragment, 0, StoreStickersListActivity.class);
        tapMenu(fragment, 1, StoreFontListActivity.class);
        tapMenu(fragment, 2, StoreColorListActivity.class);
        tapMenu(fragment, 3, StorePosterCategoryListActivity.class);
    }

    @Test
    public void newViewOfTheSameFragmentShowsTheMenuOnce() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MallFragment fragment = new MallFragment();
        // Detaching destroys the fragment's view and attaching builds a new one on the same
        // instance. The menu must still hold five items afterwards, so re-adding items on the
        // second view would fail the check below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitUntil(() -> fragment.mStateView.getState() == ViewState.CONTENT);
        assertEquals(5, ((RecyclerView) cell(fragment.mRecyclerView, 2)).getAdapter().getItemCount());
    }

    @Test
    public void serverDownShowsErrorAndTapRetries() throws Exception {
        // Points the store client at a server that cannot be reached, so the first load ends in
        // the error state.
        System.setProperty("store.server", "http://127.0.0.1:1");
        MallFragment fragment = open();
        waitUntil(() -> fragment.mStateView.getState() == ViewState.ERROR);
        // In the error state the home list holds a single item.
        assertEquals(1, fragment.mRecyclerView.getAdapter().getItemCount());

        // Starting the server here is what lets the retry succeed. Tapping the state view switches
        // it to LOADING at once, before the reload returns.
        StoreServer.start();
        fragment.mStateView.performClick();
        assertEquals(ViewState.LOADING, fragment.mStateView.getState());
        waitUntil(() -> fragment.mStateView.getState() == ViewState.CONTENT);
        assertEquals(6, fragment.mRecyclerView.getAdapter().getItemCount());
    }
}
