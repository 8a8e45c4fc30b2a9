/*
 * Entry midlet that loads the three splash images and shows a list of five splash styles. Choosing
 * an entry creates that screen and makes it current. Each screen then runs its own thread and uses
 * getDisplay and getSplashList to put this list back. The getters hand out the images and objects
 * that init creates.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class SplashMidlet extends MIDlet implements CommandListener
{
    private final Command cmdExit=new Command("Exit", Command.EXIT, 1);
    /**
     * These indices must match the order of listElements, because commandAction switches on the
     * selected position.
     */
    private final int LIST_INDEX_STATIC=0;
    private final int LIST_INDEX_FADE=1;
    private final int LIST_INDEX_SCROLL=2;
    private final int LIST_INDEX_SPREAD=3;
    private final int LIST_INDEX_ROTATE=4;
    private String[] listElements={"Static Splash Screen","Fading Splash Screen","Scroll Splash Screen","Spread Splash Screen","Rotate Splash Screen"};
    private List list_Splash=null;
    private Display display=null;
    private Image image_Splash=null;
    //Image for rotation
    private Image image_Rotate=null;
    //Image for Spread Splash Screen
    private Image image_Spread=null;

    /**
     * All resources are set up here, before startApp, so startApp only has to show the list.
     */
    public SplashMidlet()
    {
        init();
    }

    public void startApp()
    {
        display.setCurrent(list_Splash);
    }

    public void pauseApp()
    {

    }

    public void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }

    /**Getter methods*/
    public Image getSplashImage()
    {
        return image_Splash;
    }

    public Image getRotateImage()
    {
        return image_Rotate;
    }

    public Image getSpreadImage()
    {
        return image_Spread;
    }

    public Display getDisplay()
    {
        return display;
    }

    public List getSplashList()
    {
        return list_Splash;
    }

    /**
     * The steps run in order inside one try block, so a failure in any step skips every step after
     * it and leaves those fields null; the exception is only printed.
     */
    public void init()
    {
        try
        {
            display=Display.getDisplay(this);
            image_Splash=Image.createImage("/splash_screen.jpg");
            image_Rotate=Image.createImage("/rotate_screen.png");
            image_Spread=Image.createImage("/cafe.png");
            // An IMPLICIT list sends SELECT_COMMAND to the listener when an entry is chosen.
            list_Splash=new List("Splash Screen Demo", List.IMPLICIT, listElements, null);
            list_Splash.addCommand(List.SELECT_COMMAND);
            list_Splash.addCommand(cmdExit);
            list_Splash.setCommandListener(this);            
        }
        catch(Exception ex)
        {ex.printStackTrace();}
    }

    public void commandAction(Command cmd, Displayable dis)
    {
        if(cmd.equals(List.SELECT_COMMAND))
        {
            // Each selection builds a new screen instance with its own thread; an index outside 0
            // to 4 falls through the switch and changes nothing.
            switch(list_Splash.getSelectedIndex())
            {
                case LIST_INDEX_STATIC:
                    display.setCurrent(new StaticSplashScreen(this));
                    break;
                case LIST_INDEX_FADE:
                    display.setCurrent(new FadingSplashScreen(this));
                    break;
                case LIST_INDEX_SCROLL:
                    display.setCurrent(new ScrollSplashScreen(this));
                    break;
                case LIST_INDEX_SPREAD:
                    display.setCurrent(new SpreadSplashScreen(this));
                    break;
                case LIST_INDEX_ROTATE:
                    display.setCurrent(new RotateSplashScreen(this));
                    break;
            }            
        }
        else if(cmd.equals(cmdExit))
        {
            destroyApp(true);
        }
    }
}
