package renvaRen;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class mainCanvas extends Canvas implements Runnable
{
    private renvaRen_2 midlet;
    private boolean bRunning;		//线程是否运行
	final int nRefreshIntval = 2000;	//刷新时间间隔,单位:ms
	private String strIdInfo = "0000-0000";		//AreaID / CellID
	private String strSignal = "+00";			//信号强度
	private String strClock = "03.12.26 一 19:29";			//当前时间
	private String strTemp = "TB: 20.1 TE: 22.2";			//TB/TE
	/**
	 * Index 0 is empty because DAY_OF_WEEK runs from 1 (Sunday) to 7.
	 */
	String []saWeekDay = {"", "日", "一", "二", "三", "四", "五", "六"};

    public mainCanvas(renvaRen_2 midlet) {
		this.bRunning = true;
        this.midlet = midlet;
		// The thread starts inside the constructor, so GetInfo may run before this canvas is
		// shown.
		Thread canvasThread = new Thread(this);	//刷新线程
		canvasThread.start();
    }


    public void paint(Graphics g) {
		//背景白色
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, 100, 80);
	
		//标题
		g.setColor(0x00);
		g.drawString("renvaRen ver 0.21", 12, 1, Graphics.TOP | Graphics.LEFT);
		g.drawLine(0, 15, 100, 15);
		
		//时间
		Calendar cal = Calendar.getInstance();
		strClock = "";
		// Only the last two year digits are shown: 2003 becomes "03". The date is not zero-padded.
		strClock += (cal.get(Calendar.YEAR) / 10 % 10);
		strClock += (cal.get(Calendar.YEAR) % 10);
		strClock += ("." +  (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.DATE));
		strClock += " " + saWeekDay[cal.get(Calendar.DAY_OF_WEEK)] + " ";
		if(cal.get(Calendar.HOUR_OF_DAY) < 10)
			strClock += "0";
		strClock += (cal.get(Calendar.HOUR_OF_DAY) + ":");
		if(cal.get(Calendar.MINUTE) < 10)
			strClock += "0";
		strClock += cal.get(Calendar.MINUTE);
		//小区信号
		g.drawString("Cell:" + strIdInfo + " " + strSignal, 0, 22, Graphics.TOP | Graphics.LEFT);
		
		//温度
		g.drawString(strTemp, 0, 38, Graphics.TOP | Graphics.LEFT);
		g.drawString(strClock, 0, 54, Graphics.TOP | Graphics.LEFT);
		g.drawString("www.cellinfo.example", 5, 68, Graphics.TOP | Graphics.LEFT);
    }


    public void run()
	{
		while(bRunning)
		{
			midlet.GetInfo();
			strIdInfo = midlet.strAreaID + "-" + midlet.strCellID;
			strSignal = midlet.strSignal;
			strTemp = "TB:";
			if(midlet.nTB >= 0)
			{
				// nTB is in tenths: 201 shows "+20.1". Any negative value shows "-00.0".
				strTemp += ("+" + midlet.nTB / 10 + ".");
				strTemp += (midlet.nTB % 10);
			}
			else
				strTemp += "-00.0";
			strTemp += " TE:";
			if(midlet.nTE >= 0)
			{
				strTemp += ("+" + midlet.nTE / 10 + ".");
				strTemp += (midlet.nTE % 10);
			}
			else
				strTemp += "-00.0";

			repaint();

			synchronized(this)
			{
				try
				{
					// wait needs this monitor. A notify on this ends the pause early, and
					// exceptions are ignored so the loop continues.
					wait(nRefreshIntval);
				}
				catch (Exception e)
				{
				}
			}
		}
    }

	protected void keyPressed(int keyCode)
	{
	}

}
