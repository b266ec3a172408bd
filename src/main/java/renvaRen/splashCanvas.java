package renvaRen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class splashCanvas extends Canvas implements CommandListener {
  Display display;
  Displayable nextScreen;
  renvaRen_2 midlet;
  
  /**
   * The canvas makes itself current at once. paint draws nothing, so a blank screen stays until
   * nextScreen() switches.
   */
  public splashCanvas(Display display, Displayable nextScreen, renvaRen_2 midlet) {
    this.display = display;
    this.nextScreen = nextScreen;
    this.midlet = midlet;
    setCommandListener(this);
    display.setCurrent(this);
  }

  public void paint(Graphics g) {
  }


  public void nextScreen() {
    display.setCurrent(nextScreen);
  }

  protected void keyPressed(int keyCode) {
  }

  public void commandAction(Command c, Displayable s) {
  }
}
