/*
 * Shows the splash image centred on white for 700 ms. After that, the worker thread switches the
 * display back to the midlet's list.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StaticSplashScreen extends Canvas implements Runnable
{
    private final int TIME_DELAY=700;
    private SplashMidlet mainMidlet=null;
    private Image image_SplashImage=null;
    private boolean isSplashOver=false;
    private long currentTime=0L;
    private long previousTime=0L;
    private int iScreenWidth=0;
    private int iScreenHeight=0;
    private int iImageWidth=0;
    private int iImageHeight=0;
    public StaticSplashScreen(SplashMidlet mid)
    {
        mainMidlet=mid;
        setFullScreenMode(true);
        image_SplashImage=mainMidlet.getSplashImage();
        iImageWidth=image_SplashImage.getWidth();
        iImageHeight=image_SplashImage.getHeight();
        iScreenWidth=getWidth();
        iScreenHeight=getHeight();
        previousTime=System.currentTimeMillis();
        new Thread(this).start();
    }

    protected void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The top-left corner is found from half sizes using integer division; a 240-wide screen
        // and a 100-wide image give x = 70.
        g.drawImage(image_SplashImage, iScreenWidth/2-iImageWidth/2, iScreenHeight/2-iImageHeight/2, Graphics.TOP|Graphics.LEFT);
    }

    public void run()
    {
        // The loop has no sleep; it checks the clock again on every pass until 700 ms have gone by
        // since construction.
        while(!isSplashOver)
        {
            currentTime=System.currentTimeMillis();
            if(currentTime-previousTime>=TIME_DELAY)
            {
                isSplashOver=true;
            }
        }
        mainMidlet.getDisplay().setCurrent(mainMidlet.getSplashList());
    }

}
