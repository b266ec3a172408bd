package renvaRen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * renvaRen 信息监视
 */
public class renvaRen_2 extends MIDlet implements CommandListener  {
    private Display display;
    private mainCanvas canvas;
	public Command cmdExit;

    public String strAreaID = "0000";	//Area ID
    public String strCellID = "0000";	//Cell ID
    public String strSignal = "+00";	//信号
    public int nTB = 0;				//TB
    public int nTE = 0;				//TE

    public renvaRen_2() {
        display = Display.getDisplay(this);
		canvas = new mainCanvas(this);
        cmdExit = new Command("退出", Command.EXIT, 8);
        canvas.addCommand(cmdExit);
        canvas.setCommandListener(this);
    }

    public void startApp()
    {
		// through away java patched judgement
		if(System.getProperty("microedition.platform").compareTo("SL45i") == 0)
		{
			boolean bRet = true;
			if(bRet)
				display.setCurrent(canvas);
			else
			{
				Form pForm = new Form("renvaRen - 提示：");
				pForm.append("　　你未使用Java补丁，详情请见："); 
				pForm.append("\n　www.cellinfo.example");
				pForm.addCommand(cmdExit);
				pForm.setCommandListener(this);
				display.setCurrent(pForm);
			}
		}
		else
		{
			Form pForm = new Form("renvaRen - 提示：");
			pForm.append("该手机型号不是\n　西门子6688i"); 
			pForm.append("\n　www.cellinfo.example");
			pForm.addCommand(cmdExit);
			pForm.setCommandListener(this);
			display.setCurrent(pForm);
		}
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        display.setCurrent(null);
        notifyDestroyed();
    }
	
	public void commandAction(Command cmd, Displayable disp) {
        // cmdExit is shared by the canvas and both forms.
        if (cmd == cmdExit) {
            destroyApp(true);
        }
    }

    public void GetInfo()
	{
		int t = 0;
		strAreaID = IntToHex2(Extension.peekb(0x39d84)) + IntToHex2(Extension.peekb(0x39d85));
		// Cell ID bytes are read in reverse order, 0x39d87 then 0x39d86.
		strCellID = IntToHex2(Extension.peekb(0x39d87)) + IntToHex2(Extension.peekb(0x39d86));
		t = Extension.peekb(0x39d8f);
		// Sign-extends the byte: 0xC5 becomes -59, giving "-59". Non-negative values get "+".
		if(t > 0x7f)
		{
			t = t | 0xffffff00;
			strSignal = "";
		}
		else
			strSignal = "+";
		strSignal = strSignal + t;
		// A reading of 2931 gives nTB 201, shown as "+20.1".
		nTB = Extension.peekw(0x3e014) - 2730;
		nTE = Extension.peekw(0x3e016) - 2730;
	}


	/**
	 * Synopsis: 
	 *		Get a hex string for the 0x00 - 0xFF 
	 *	Parameters:
	 *		nVal:0x00-0xFF
	 *		IntToHex2:"00" - "FF"
	 */
	public String IntToHex2(int nVal)
	{
		if(nVal < 0)
			return "00";
		// toHexString gives lowercase, so output is "00"-"ff". Only out-of-range input yields "00"
		// or capital "FF".
		if(nVal < 0x10)
			return "0" + Integer.toHexString(nVal);
		if(nVal < 0x100)
			return Integer.toHexString(nVal);
		return "FF";
	}

}
