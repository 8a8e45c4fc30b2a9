import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Command;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/** In its own class, so that Surefire runs it in a JVM of its own: it ends the hosted MIDlet. */
public class ExitTest
{
    @Test
    public void exitCommandDestroysTheMidlet()
    {
        SplashMidlet midlet = Hosted.midlet();
        Command exit = null;
        for(Object ui : Hosted.display().getCurrentUI().getCommandsUI())
        {
            Command command = ((CommandUI) ui).getCommand();
            if(command.getCommandType() == Command.EXIT)
            {
                exit = command;
            }
        }
        assertNotNull("Exit command", exit);
        Hosted.display().commandAction(exit, Hosted.display().getCurrent());
        Hosted.waitFor("the MIDlet is destroyed", () -> MIDletBridge.getMIDletContext(midlet) == null && MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
