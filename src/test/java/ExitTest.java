import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Command;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** In its own class, so that Surefire runs it in a JVM of its own: it ends the hosted MIDlet. */
public class ExitTest
{
    @Test
    public void exitCommandDestroysTheMidlet()
    {
        SplashMidlet midlet = Hosted.midlet();
        Command exit = Hosted.exitCommand();
        assertNotNull("Exit command", exit);
        Hosted.display().commandAction(exit, Hosted.display().getCurrent());
        Hosted.waitFor("the MIDlet is destroyed", () -> MIDletBridge.getMIDletContext(midlet) == null && MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
