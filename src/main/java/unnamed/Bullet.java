/*
 * Steps a projectile upward along its launch angle with integer trig tables and deactivates it at
 * the left, right or top edge; call launch before update.
 */
package unnamed;

public class Bullet extends Entity {
    public int x;
    public int y;

    public int angle=0;

    public boolean active=false;

    /**
     * Sine and cosine times 1000 at 0, 10, ... 90 degrees; angle/10 picks the entry, so angle must
     * stay within 0 to 180.
     */
    private static final long[] sinTable={0,173,342,500,643,766,866,940,985,1000};
    private static final long[] cosTable={1000,985,940,866,766,643,500,342,173,0};
   
    
    public Hud screen;

    public Bullet() {
        this.height = Hud.bulletImage.getHeight();
        this.width = Hud.bulletImage.getWidth();
        
    }

    public void launch(int x,int y,int angle){
        this.x=x;
        this.y=y;
        this.angle=angle;
        active=true;
        super.setPosition(x,y);
    }

    public void update(){

         int dx;
         int dy;

         if (angle<=90){

        dx=(int)(cosTable[angle/10]*Config.speedScale)/1000;
        dy=(int)(sinTable[angle/10]*Config.speedScale)/1000;

        x-=dx;
        y-=dy;
         }
         else {
            // Angles above 90 mirror onto 180-angle and move right instead of left; 120 uses index
            // 6, cos 500, sin 866.
            int t=180-angle;
             dx=(int)(cosTable[t/10]*Config.speedScale/1000);
         dy=(int)(sinTable[t/10]*Config.speedScale/1000);

       x+=dx; 
       y-=dy;
         }



         super.setPosition(x,y);

         // No bottom check, as y only decreases. An escape costs 5 health only while health is
         // above 30.
         if(x<= 0 || x >= Screen.width || y <= 0 ){
           if(Hud.health > 30){
            Hud.health-=5;

           }
             destroy();
         }
    }



    public void destroy(){
        
        active=false;
    }
}
