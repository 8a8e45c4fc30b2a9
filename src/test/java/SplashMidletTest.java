/*
 * Checks SplashMidlet's list and each of its five splash screens against the shared headless
 * emulator from Hosted. Each screen test chooses a list entry by its index, paints the screen
 * offscreen and compares pixel colours or the non-white bounding box, polling until the animation
 * shows the expected change. Every screen test ends by waiting for the list to return, so
 * whichever test runs next starts from the list.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import org.junit.Test;

public class SplashMidletTest
{
    @Test
    public void startShowsTheListOfFiveDemosWithExit()
    {
        Hosted.midlet();
        // midlet() has already waited for a current screen, which at start is the list.
        List list = (List) Hosted.display().getCurrent();
        assertEquals("Splash Screen Demo", list.getTitle());
        String[] entries = {"Static Splash Screen", "Fading Splash Screen", "Scroll Splash Screen", "Spread Splash Screen", "Rotate Splash Screen"};
        assertEquals(entries.length, list.size());
        for(int i = 0; i < entries.length; i++)
        {
            assertEquals(entries[i], list.getString(i));
        }
        Command exit = Hosted.exitCommand();
        assertNotNull("Exit command", exit);
        assertEquals("Exit", exit.getLabel());
    }

    @Test
    public void staticScreenCentresTheImageThenShowsTheList()
    {
        StaticSplashScreen screen = Hosted.choose(0, StaticSplashScreen.class);
        Image splash = Hosted.midlet().getSplashImage();
        // Integer division puts any odd pixel to the right or bottom: a 240x320 screen and a
        // 100x50 image give left 70, top 135 and box {70, 135, 169, 184}.
        int left = (screen.getWidth() - splash.getWidth()) / 2;
        int top = (screen.getHeight() - splash.getHeight()) / 2;
        int[] expected = {left, top, left + splash.getWidth() - 1, top + splash.getHeight() - 1};
        Image shot = Hosted.shot(screen, screen::paint);
        assertEquals(Arrays.toString(expected), Arrays.toString(Hosted.bounds(shot)));
        // The box's top-left pixel must match the image's first pixel, so the centred drawing is
        // the splash image itself.
        assertEquals(Hosted.rgb(splash, 0, 0), Hosted.rgb(shot, left, top));
        Hosted.waitForList();
    }

    @Test
    public void fadingScreenChangesItsAlphaThenShowsTheList()
    {
        FadingSplashScreen screen = Hosted.choose(1, FadingSplashScreen.class);
        int x = screen.getWidth() / 2, y = screen.getHeight() / 2;
        int first = Hosted.rgb(Hosted.shot(screen, screen::paint), x, y);
        // Repaints until the centre pixel differs from the first sample, showing that the alpha
        // changes over time.
        Hosted.waitFor("the colour at the centre changes", () -> Hosted.rgb(Hosted.shot(screen, screen::paint), x, y) != first);
        Hosted.waitForList();
    }

    @Test
    public void scrollScreenMovesTheImageDownThenShowsTheList()
    {
        ScrollSplashScreen screen = Hosted.choose(2, ScrollSplashScreen.class);
        int top = Hosted.bounds(Hosted.shot(screen, screen::paint))[1];
        Hosted.waitFor("the image moves down", () -> Hosted.bounds(Hosted.shot(screen, screen::paint))[1] > top);
        Hosted.waitForList();
    }

    @Test
    public void spreadScreenMovesTheCopiesApartThenShowsTheList()
    {
        SpreadSplashScreen screen = Hosted.choose(3, SpreadSplashScreen.class);
        int[] start = Hosted.bounds(Hosted.shot(screen, screen::paint));
        // The bottom edge is inclusive, hence the +1: top 100 and bottom 219 give (100 + 220) / 2
        // = 160, the centre of a 320-high screen.
        assertEquals("the block's vertical centre", screen.getHeight() / 2, (start[1] + start[3] + 1) / 2);
        Hosted.waitFor("the four copies move apart", () -> {
            int[] now = Hosted.bounds(Hosted.shot(screen, screen::paint));
            return now[0] < start[0] && now[1] < start[1] && now[2] > start[2] && now[3] > start[3];
        });
        Hosted.waitForList();
    }

    @Test
    public void rotateScreenTurnsTheImageThenShowsTheList()
    {
        RotateSplashScreen screen = Hosted.choose(4, RotateSplashScreen.class);
        int[] start = Hosted.bounds(Hosted.shot(screen, screen::paint));
        assertTrue("wider than high at first", start[2] - start[0] > start[3] - start[1]);
        Hosted.waitFor("the image turns a quarter", () -> {
            int[] now = Hosted.bounds(Hosted.shot(screen, screen::paint));
            // A quarter turn swaps width and height, so the box becomes taller than it is wide.
            return now[3] - now[1] > now[2] - now[0];
        });
        Hosted.waitForList();
    }
}
