/*
 * Draws text with a monospaced bitmap font whose frames come from Assets.load. Every character
 * takes the width of frame 0, and setFrames must be called before any drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A bitmap font: frame i draws the character ' ' + i.
 */
public class SpriteSheet {

    private Frame[] frames;

    public void setFrames(Frame[] frames) {
        this.frames = frames;
    }

    public int getHeight() {
        return frames[0].height;
    }

    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        int cell = frames[0].width;
        if ((anchor & Graphics.HCENTER) != 0) {
            // Shifts left by half the text width: 5 characters in 8-pixel cells move x left by 20.
            x -= text.length() * cell / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= text.length() * cell;
        }
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - ' ';
            // Characters below space or past the last frame draw nothing but still take up their
            // cell.
            if (c >= 0 && c < frames.length) {
                Frame f = frames[c];
                g.drawRegion(f.image, f.x, 0, f.width, f.height, Sprite.TRANS_NONE,
                        x + i * cell, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
