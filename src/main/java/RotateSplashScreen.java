import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*Rotate the splash image.
The transforms applied to the image in turn are 0,5,3,6,5.
Rotation of image in a splash screen*/
public class RotateSplashScreen extends Canvas implements Runnable{

    /**
     * Index 0 is never applied, because the counter is incremented before use.
     */
    private final int[] ROTATE_TRANSFORMS={Sprite.TRANS_NONE,Sprite.TRANS_ROT90,Sprite.TRANS_ROT180,Sprite.TRANS_ROT270,Sprite.TRANS_ROT90};
    private SplashMidlet mainMidlet=null;
    private Image imageSplash;
    private int iScreenHeight=0;
    private int iScreenWidth=0;
    private int iRotateCount=0;
    public RotateSplashScreen(SplashMidlet mid){
        mainMidlet=mid;
        imageSplash=mainMidlet.getRotateImage();
        setFullScreenMode(true);
        iScreenHeight=getHeight();
        iScreenWidth=getWidth();
        new Thread(this).start();
    }

    public void paint(Graphics g){
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, iScreenWidth, iScreenHeight);
        //Draw the rotated image in the rectangular region
        g.drawImage(imageSplash, iScreenWidth/2, iScreenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
    }

    public void run() {
        while (true) {
            try {
                while (true) {
                    Thread.sleep(500);
                    // Entries 1 to 4 are applied 500 ms apart. On the fifth tick the count reaches
                    // the array length and the loop breaks, about 2500 ms after start.
                    iRotateCount++;
                    if (iRotateCount < ROTATE_TRANSFORMS.length) {
                        repaint();
                        // The transform applies to the already transformed image, so rotations
                        // compound rather than being taken from the source.
                        imageSplash = Image.createImage(imageSplash, 0, 0, imageSplash.getWidth(), imageSplash.getHeight(), ROTATE_TRANSFORMS[iRotateCount]);
                    } else {
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // After an exception the loop starts again with the count kept, so the sequence
                // continues where it stopped.
                continue;
            }
            mainMidlet.getDisplay().setCurrent(mainMidlet.getSplashList());
            return;
        }
    }

}
