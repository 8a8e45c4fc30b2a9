/*
 * Starts MicroEmulator's headless runner on SplashMidlet when it is not already current, then lets
 * tests reach its display, fire commands as the emulator would and inspect what a Canvas paints.
 * Every wait goes through waitFor, which polls a condition until it holds or a deadline passes and
 * then asserts it. display needs a current MIDlet, so callers go through midlet or waitForList
 * first. Screens are checked by painting them into an offscreen Image with shot, then reading
 * pixels with rgb or bounds.
 */
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Hosts SplashMidlet in MicroEmulator's headless mode, once a JVM, and drives it as the emulator does. */
class Hosted
{
    static SplashMidlet midlet()
    {
        if(!(MIDletBridge.getCurrentMIDlet() instanceof SplashMidlet))
        {
            // Skipped when SplashMidlet is already current, so tests in the same JVM share one
            // running emulator.
            Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "SplashMidlet"});
        }
        // Waits for a current screen as well as the MIDlet, since callers read
        // display().getCurrent() straight away.
        waitFor("the emulator shows SplashMidlet", () -> MIDletBridge.getCurrentMIDlet() instanceof SplashMidlet && display().getCurrent() != null);
        return (SplashMidlet) MIDletBridge.getCurrentMIDlet();
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void waitFor(String what, BooleanSupplier condition)
    {
        // Twenty-second deadline; the condition is checked once more after the loop, so the
        // assertion reports the final state.
        long end = System.currentTimeMillis() + 20000;
        while(!condition.getAsBoolean() && System.currentTimeMillis() < end)
        {
            Thread.yield();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Chooses a list entry, waits for the splash screen it shows and returns it. */
    static <T extends Canvas> T choose(int index, Class<T> screen)
    {
        List list = waitForList();
        // The entry is selected before SELECT_COMMAND is fired, so the command's handler sees the
        // wanted index.
        list.setSelectedIndex(index, true);
        display().commandAction(List.SELECT_COMMAND, list);
        waitFor(screen.getSimpleName() + " is shown", () -> screen.isInstance(display().getCurrent()));
        return screen.cast(display().getCurrent());
    }

    static List waitForList()
    {
        List list = midlet().getSplashList();
        waitFor("the list is shown", () -> display().getCurrent() == list);
        return list;
    }

    /** The EXIT command that the emulator shows for the current screen, or null. */
    static Command exitCommand()
    {
        Command exit = null;
        for(Object ui : display().getCurrentUI().getCommandsUI())
        {
            Command command = ((CommandUI) ui).getCommand();
            // If several EXIT commands are shown, the last one found is returned.
            if(command.getCommandType() == Command.EXIT)
            {
                exit = command;
            }
        }
        return exit;
    }

    /** What a screen shows: its own paint, drawn offscreen. */
    static Image shot(Canvas screen, Consumer<Graphics> paint)
    {
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        paint.accept(image.getGraphics());
        return image;
    }

    static int rgb(Image image, int x, int y)
    {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // Drops the alpha byte, so 0xFFFF0000 becomes 0xFF0000 and colours compare regardless of
        // transparency.
        return pixel[0] & 0xFFFFFF;
    }

    /** The box around all non-white pixels: {left, top, right, bottom}. */
    static int[] bounds(Image image)
    {
        int width = image.getWidth();
        int[] pixels = new int[width * image.getHeight()];
        image.getRGB(pixels, 0, width, 0, 0, width, image.getHeight());
        // Starts inverted so that any hit shrinks it; an all-white image returns {MAX_VALUE,
        // MAX_VALUE, -1, -1}. Right and bottom are inclusive: one dark pixel at (3, 5) gives {3,
        // 5, 3, 5}.
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for(int y = 0; y < image.getHeight(); y++)
        {
            for(int x = 0; x < width; x++)
            {
                if((pixels[y * width + x] & 0xFFFFFF) != 0xFFFFFF)
                {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }
}
