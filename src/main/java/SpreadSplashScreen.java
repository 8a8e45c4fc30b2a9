/*
 * Splits the view into four copies of the spread image that meet at the screen centre as
 * quadrants, then moves each copy one pixel diagonally outward about every 50 ms. After two
 * seconds the display goes back to the midlet's list.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpreadSplashScreen extends Canvas implements Runnable
{
    private final int TIME_DELAY=2000;
    private SplashMidlet mainMidlet=null;
    private int iScreenHeight=0;
    private int iScreenWidth=0;
    private Image imageSplashOne;
    private Image imageSplashTwo;
    private Image imageSplashThree;
    private Image imageSplashFour;
    private int iWidth=0;
    private int iHeight=0;
    private int iXco1=0;
    private int iYco1=0;
    private int iXco2=0;
    private int iYco2=0;
    private int iXco3=0;
    private int iYco3=0;
    private int iXco4=0;
    private int iYco4=0;
    private long currentTime=0L;
    private long previousTime=0L;
    private boolean isSplashOver=false;

    public SpreadSplashScreen(SplashMidlet mid)
    {
        mainMidlet=mid;
        setFullScreenMode(true);
        iScreenHeight=getHeight();
        iScreenWidth=getWidth();
        imageSplashOne=mainMidlet.getSpreadImage();
        imageSplashTwo=mainMidlet.getSpreadImage();
        imageSplashThree=mainMidlet.getSpreadImage();
        imageSplashFour=mainMidlet.getSpreadImage();
        iWidth=imageSplashOne.getWidth();
        iHeight=imageSplashOne.getHeight();
        // For a 240x320 screen and a 60x40 image, the top-left copy starts at (60,120), the
        // top-right at (120,120), the bottom-left at (60,160) and the bottom-right at (120,160).
        iXco1=iScreenWidth/2-iWidth;
        iYco1=iScreenHeight/2-iHeight;
        iXco2=iScreenWidth/2;
        iYco2=iScreenHeight/2-iHeight;
        iXco3=iScreenWidth/2-iWidth;
        iYco3=iScreenHeight/2;
        iXco4=iScreenWidth/2;
        iYco4=iScreenHeight/2;
        previousTime=System.currentTimeMillis();
        new Thread(this).start();
    }

    public void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0, 0, iScreenWidth, iScreenHeight);
        g.drawImage(imageSplashOne, iXco1, iYco1, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imageSplashTwo, iXco2, iYco2, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imageSplashThree, iXco3, iYco3, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imageSplashFour, iXco4, iYco4, Graphics.TOP | Graphics.LEFT);        
    }

    public void run()
    {
        while(!isSplashOver)
        {
            try
            {
                // The time is read before the sleep, so the last pass ends up to 50 ms after the
                // two-second mark. By then each copy has moved about 40 pixels along each axis.
                currentTime=System.currentTimeMillis();
                Thread.sleep(50);
                // The signs of each pair send its copy away from the centre toward its own corner.
                iXco1--;
                iYco1--;
                iXco2++;
                iYco2--;
                iXco3--;
                iYco3++;
                iXco4++;
                iYco4++;
                repaint();
                if(currentTime-previousTime>=TIME_DELAY)
                {
                    // Setting the flag before switching screens stops the loop after this pass.
                    isSplashOver=true;
                    mainMidlet.getDisplay().setCurrent(mainMidlet.getSplashList());
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
    
}
