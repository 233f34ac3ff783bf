package unnamed;

/**
 * Something with a size and a place on the screen.
 */
public class Entity {

    public int width, height;

    public int posX, posY;

    /**
     * Only the position changes; width and height stay as they are.
     */
    public void setPosition(int x, int y) {
        posX = x;
        posY = y;
    }
}
