package renvaRen;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import sl45i.JavaPatch;

//renvaRen_2 在 SL45i 上, 由 MicroEmulator 启动
public class SL45iTest {
	/**
	 * Both tests share one patch and one MIDlet, so memory changed by one test stays for the next.
	 */
	static JavaPatch patch = new JavaPatch();
	static renvaRen_2 midlet;
	static Display display;

	@BeforeClass
	public static void start()
	{
		// The bytes 46 0a 5b 3c show as Cell:460a-3c5b. The first pair is shown in memory order
		// and the second pair swapped.
		patch.load("39d84 46 0a 5b 3c");
		// 0xb7 shows as -73, a signed byte.
		patch.load("39d8f b7");
		// 0x0bd3 = 3027 shows as TB:+29.7 and 0x0be5 = 3045 as TE:+31.5.
		patch.load("3e014 d3 0b e5 0b");
		System.setProperties(patch);
		Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/default/sl45i.xml", "renvaRen.renvaRen_2"});
		midlet = (renvaRen_2)MIDletBridge.getCurrentMIDlet();
		display = Display.getDisplay(midlet);
	}

	//等 MicroEmulator 的事件线程显示出 type 的画面
	static Displayable current(Display display, Class<?> type) throws InterruptedException
	{
		// Waits at most 50 × 100 ms = 5 s, then returns whatever is current, so a wrong type fails
		// at the caller's cast.
		for(int i = 0; i < 50 && !type.isInstance(display.getCurrent()); i++)
			Thread.sleep(100);
		return display.getCurrent();
	}

	//画面上的文字, 等到含有 expected 为止(刷新间隔 2s)
	static String shown(mainCanvas canvas, String expected) throws InterruptedException
	{
		final StringBuilder s = new StringBuilder();
		// 5 s covers two 2 s refreshes. If expected never shows, the last text is returned so the
		// assertion prints it.
		for(int i = 0; i < 50 && s.indexOf(expected) < 0; i++)
		{
			Thread.sleep(100);
			// Only the text of the latest paint is kept.
			s.setLength(0);
			canvas.paint(new Graphics() {
				public void setColor(int rgb) {}
				public void fillRect(int x, int y, int w, int h) {}
				public void drawLine(int x1, int y1, int x2, int y2) {}
				public void drawString(String str, int x, int y, int anchor) { s.append(str).append('\n'); }
			});
		}
		return s.toString();
	}

	@Test
	public void monitorShowsCellSignalTemperaturesAndClock() throws InterruptedException
	{
		mainCanvas canvas = (mainCanvas)current(display, mainCanvas.class);
		String s = shown(canvas, "Cell:460a-3c5b");
		String clock = DateTimeFormatter.ofPattern("yy.M.d EEEEE HH:mm", Locale.CHINA).format(LocalDateTime.now());
		assertEquals("renvaRen ver 0.21\nCell:460a-3c5b -73\nTB:+29.7 TE:+31.5\n" + clock + "\nwww.cellinfo.example\n", s);

		patch.load("39d84 01 02 03 04");
		patch.load("39d8f 15");
		patch.load("3e014 8c 0a");	//2700: 零下
		s = shown(canvas, "Cell:0102-0403");
		// Only the first word at 3e014 was rewritten, so TE keeps +31.5.
		assertTrue(s, s.contains("Cell:0102-0403 +21\nTB:-00.0 TE:+31.5\n"));
	}

	@Test
	public void splashShowsNextScreen() throws InterruptedException
	{
		// The splashCanvas constructor must make itself current. nextScreen then goes back to the
		// screen it was given.
		splashCanvas splash = new splashCanvas(display, current(display, mainCanvas.class), midlet);
		assertSame(splash, current(display, splashCanvas.class));
		splash.nextScreen();
		assertTrue(current(display, mainCanvas.class) instanceof mainCanvas);
	}
}
