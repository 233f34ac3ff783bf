/*
 * Checks bullet flight and its cost to Hud.health in the running game; movement per update is the
 * table value, on a scale of 1000, times Config.speedScale divided by 1000.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BulletTest {

    @Test
    public void aBulletFliesOffTheTopAndCostsHealth() throws Exception {
        Game.start();
        Hud.health = 100;
        Bullet bullet = new Bullet();
        assertEquals(Hud.bulletImage.getHeight(), bullet.height);
        // At 90 degrees the step is 1000*10/1000 = 10, so a bullet starting at y 21 is at 11 after
        // one update and is gone after the third, taking 5 health.
        int step = 1000 * Config.speedScale / 1000;
        bullet.launch(100, 2 * step + 1, 90);
        bullet.update();
        assertEquals(true, bullet.active);
        assertEquals(step + 1, bullet.posY);
        bullet.update();
        bullet.update();
        assertEquals(false, bullet.active);
        assertEquals(100, bullet.x);
        assertEquals(95, Hud.health);
    }

    @Test
    public void anglesAboveNinetyMoveRightAndHealthStopsAtThirty() throws Exception {
        Game.start();
        Bullet bullet = new Bullet();
        bullet.launch(100, 300, 120);
        bullet.update();
        // At 120 degrees x grows by 500*10/1000 = 5, and y shrinks by 866*10/1000 = 8 after
        // truncation.
        assertEquals(100 + 500 * Config.speedScale / 1000, bullet.x);
        assertEquals(300 - 866 * Config.speedScale / 1000, bullet.y);

        Hud.health = 30;
        // Leaving past the right edge ends the bullet, and health already at 30 stays there.
        bullet.launch(Screen.width - 1, 300, 120);
        bullet.update();
        assertEquals(false, bullet.active);
        assertEquals(30, Hud.health);
    }
}
