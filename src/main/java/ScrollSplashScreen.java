/*
 * Scrolls the splash image down from the top, and once it is halfway down, a second copy follows
 * from above the screen. The worker thread moves both copies 8 pixels every 200 ms, and it hands
 * the display back to the list when the second copy nears the top edge.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**Scroll the splash screen from top to bottom*/
public class ScrollSplashScreen extends Canvas implements Runnable
{
    private SplashMidlet mainMidlet=null;
    private Image imageSplash;
    private int iScreenWidth=0;
    private int iScreenHeight=0;
    private int iYco=0;
    private int iYco1=-1;
    boolean isHalfDone=false;

    public ScrollSplashScreen(SplashMidlet mid)
    {
        mainMidlet=mid;
        setFullScreenMode(true);
        imageSplash=mainMidlet.getSplashImage();
        iScreenWidth=getWidth();
        iScreenHeight=getHeight();
        iYco=0;
        // The second copy starts one full screen height above the visible area.
        iYco1=-iScreenHeight;
        new Thread(this).start();
    }

    public void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0,0,iScreenWidth,iScreenHeight);
        if(isHalfDone)
        {
            g.drawImage(imageSplash, 0, iYco1, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(imageSplash, 0, iYco, Graphics.TOP | Graphics.LEFT);
    }
    
    public void run()
    {
        try
        {
            while (true)
            {
                if (iYco >= iScreenHeight / 2)
                {
                    isHalfDone = true;
                }
                iYco = iYco + 8;
                if (isHalfDone)
                {
                    iYco1 = iYco1 + 8;
                }
                // With a height of 320, the second copy starts when iYco reaches 160 and needs 39
                // steps from -320 to reach -8. The check comes before the repaint, so that final
                // position is not drawn.
                if (iYco1 >= -8)
                {
                    break;
                }
                Thread.sleep(200);
                repaint();
            }
            mainMidlet.getDisplay().setCurrent(mainMidlet.getSplashList());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
