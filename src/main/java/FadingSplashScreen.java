/*
 * Fades the splash image in and out on a worker thread and returns the display to the midlet's
 * list after about two seconds. The constructor copies the image's pixels into intRGB and starts
 * the thread. Each pass of run rebuilds the shown image from that buffer, rewrites the buffer's
 * alpha bytes through blendImage and asks for a repaint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FadingSplashScreen extends Canvas implements Runnable
{
    /**
     * Milliseconds from construction until run ends its loop and switches back to the list.
     */
    private final int TIME_DELAY=2000;
    private SplashMidlet mainMidlet=null;
    private Image image_SplashImage=null;
    private int splashWidth=0;
    private int splashHeight=0;
    /**
     * ARGB pixels of the splash image, stored row by row with a scan length equal to the image
     * width; each pass rewrites only the top byte of each pixel.
     */
    private int[] intRGB={};
    private int iAlpha=0;
    private int iAlphaStep=5;
    private boolean isSplashRunning=true;
    private int iScreenWidth=0;
    private int iScreenHeight=0;
    private long currentTime=0L;
    private long previousTime=0L;


    public FadingSplashScreen(SplashMidlet mid)
    {
        setFullScreenMode(true);
        mainMidlet=mid;
        iScreenWidth=getWidth();
        iScreenHeight=getHeight();
        image_SplashImage=mainMidlet.getSplashImage();
        splashWidth=image_SplashImage.getWidth();
        splashHeight=image_SplashImage.getHeight();
        intRGB= new int[splashWidth*splashHeight];
        image_SplashImage.getRGB(intRGB, 0, image_SplashImage.getWidth(), 0, 0, image_SplashImage.getWidth(), image_SplashImage.getHeight());
        previousTime=System.currentTimeMillis();
        new Thread(this).start();
    }

    public void paint(Graphics g)
    {
        g.setColor(255,255,255);
        g.fillRect(0, 0, iScreenWidth, iScreenHeight);
        g.drawImage(image_SplashImage, iScreenWidth/2, iScreenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
    }

    public void run()
    {
        while(isSplashRunning)
        {
            iAlpha=iAlpha+iAlphaStep;
            // iAlpha moves between 0 and 255 in steps of 5: 250+5 gives 255, the step flips to -5,
            // and later passes go 250, 245 and so on down to 0, where it flips back.
            if(iAlpha>=255)
            {
                iAlphaStep=iAlphaStep*(-1);
            }
            else if(iAlpha<=0)
            {
                iAlphaStep=iAlphaStep*(-1);
            }

            
            // This runs before blendImage, so the new image carries the alpha that was written on
            // the previous pass.
            image_SplashImage=Image.createRGBImage(intRGB, image_SplashImage.getWidth(), image_SplashImage.getHeight(), true);
            blendImage(intRGB, iAlpha);
            currentTime=System.currentTimeMillis();
            if(currentTime-previousTime>=TIME_DELAY)
            {
                isSplashRunning=false;
            }
            System.gc();
            repaint();
        }
        mainMidlet.getDisplay().setCurrent(mainMidlet.getSplashList());
    }

    public void blendImage(int[] buffer_rgb,int iAlphaValue )
    {
        int alpha2 = 0;
        int len = intRGB.length;
        for(int i=0;i<len;i++)
        {
            // Keeps only the RGB bits, and the shifted alpha is then added into the empty top
            // byte; for 0xFF336699 with iAlpha 100, color_1 is 0x336699 and the stored pixel
            // becomes 0x64336699.
            int color_1 = intRGB[i] & 0x00FFFFFF;
            if(-1 == color_1)
            {
                alpha2=0;
            }
            else if(-1 == color_1)
            {
                alpha2=255;
            }
            else
            {
                if(iAlpha>0)
                {
                    alpha2 = iAlpha;
                }
            }
            alpha2 = alpha2 << 24;
            intRGB[i] = color_1 + alpha2;
        }
    }
}
