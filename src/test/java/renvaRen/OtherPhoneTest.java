package renvaRen;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import sl45i.JavaPatch;

//renvaRen_2 在 MicroEmulator 自己的设备上(不是 SL45i)
public class OtherPhoneTest {

	@Test
	public void warnsAndExits() throws InterruptedException
	{
		System.setProperties(new JavaPatch());
		// Without --device, MicroEmulator runs its own default device, so the MIDlet shows a
		// warning instead of the monitor.
		Headless.main(new String[] {"--usesystemclassloader", "renvaRen.renvaRen_2"});
		renvaRen_2 midlet = (renvaRen_2)MIDletBridge.getCurrentMIDlet();
		Displayable form = SL45iTest.current(Display.getDisplay(midlet), Form.class);
		assertEquals("renvaRen - 提示：", form.getTitle());

		midlet.commandAction(midlet.cmdExit, form);
		// Exit must destroy the MIDlet so that it is no longer the current one.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
