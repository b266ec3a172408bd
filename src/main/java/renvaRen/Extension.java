package renvaRen;

import com.siemens.mp.io.File;

public class Extension {

	/**
	 * Pads the address to six hex digits for the property key, e.g. 0x39d84 becomes "039d84";
	 * wider addresses are not cut.
	 */
	private static String AddrToHex(int addr)
	{	
		String ret = Integer.toHexString(addr);
		while(ret.length() < 6)
			ret = "0" + ret;
		return ret;
	}
	
	private static String Int16ToHex(int val)
	{
		// Masking makes negatives wrap, so -1 is sent as "ffff".
		String ret = Integer.toHexString(val & 0xFFFF);
		while(ret.length() < 4)
			ret = "0" + ret;
		return ret;
	}
	
	private static String Int8ToHex(int val)
	{
		String ret = Integer.toHexString(val & 0xFF);
		while(ret.length() < 2)
			ret = "0" + ret;
		return ret;
	}
	
	public static int peekb(int address)
	{
		// The X.d reply is read as eight hex digits; a byte is the last two. If the key is absent,
		// getProperty returns null and substring throws.
		return Integer.valueOf(System.getProperty("X.d" + AddrToHex(address)).substring(6, 8), 16).intValue();
	}
	
	public static int peekw(int address)
	{
		return Integer.valueOf(System.getProperty("X.d" + AddrToHex(address)).substring(4, 8), 16).intValue();
	}
	
	public static int peekd(int address)
	{
		String s = System.getProperty("X.d" + AddrToHex(address));
		// Parsed as long so replies of 0x80000000 and above don't overflow; the cast then yields a
		// negative int.
		return (int)Long.parseLong(s, 16);
	}
	
	public static String string(int address)
	{
		return System.getProperty("X.s" + AddrToHex(address));
	}
	
	public static int pokeb(int address, int data)
	{
		return Integer.valueOf(System.getProperty("X.w" + AddrToHex(address) + " " + Int8ToHex(data)), 16).intValue();
	}
	
	public static int pokew(int address, int data)
	{
		// Low byte goes to address and high byte to address+1. The arithmetic shift is harmless
		// because Int8ToHex masks.
		return pokeb(address, data & 0xFF) + pokeb(address + 1, data >> 8) * 0x100;
	}

	public static int poked(int address, int data)
	{
		return pokew(address, data & 0xFFFF) + pokew(address + 2, data >> 16) * 0x10000;
	}
	
	public static int Func(int address, int P1, int P2, int P3, int P4)
	{
		String s = System.getProperty("X.c" + AddrToHex(address) + " " + Int16ToHex(P1) + " " + Int16ToHex(P2) + " " + Int16ToHex(P3) + " " + Int16ToHex(P4));
		return (int)Long.parseLong(s, 16);
	}
	
	public static int Func16(int address, int P1, int P2, int P3, int P4)
	{
		String s = System.getProperty("X.c" + AddrToHex(address) + " " + Int16ToHex(P1) + " " + Int16ToHex(P2) + " " + Int16ToHex(P3) + " " + Int16ToHex(P4));
		return Integer.valueOf(s.substring(4, 8), 16).intValue();
	}
	
	public static int FuncPtr(int address, int P1, int P2, int P3, int P4)
	{
		String s = System.getProperty("X.c" + AddrToHex(address) + " " + Int16ToHex(P1) + " " + Int16ToHex(P2) + " " + Int16ToHex(P3) + " " + Int16ToHex(P4));
		// High four hex digits are scaled by 0x4000, not 0x10000, e.g. "00123456" gives
		// 0x12*0x4000+0x3456 = 0x4B456.
		return Integer.valueOf(s.substring(0, 4), 16).intValue() * 0x4000 + Integer.valueOf(s.substring(4, 8), 16).intValue();
	}
	
	public static int Func16(int address)
	{
		return Func16(address, 0, 0, 0, 0);
	}
	
	public static int Func(int address)
	{
		return Func(address, 0, 0, 0, 0);
	}
	
	public static int FuncPtr(int address)
	{
		return FuncPtr(address, 0, 0, 0, 0);
	}
	
	private static int FileIOInited = 0;
	public static String Run(String FileName, String Parameters)
	{
		String s;
		FileName = FileName.toLowerCase();
		// Names containing spaces are quoted so that Parameters stay separate.
		if(FileName.indexOf(' ') != -1)//文件名中有空格
			s = "\"" + FileName + "\"";
		else
			s = FileName;
		if(Parameters.length() > 0)
			s = s + " " + Parameters;
		// The File construction and exists call run once, before the first X.r request.
		if(FileIOInited == 0)
		{
			FileIOInited = 1;
			new File();
			File.exists("anything");
		}
		return System.getProperty("X.r" + s);
	}

	public static String Run(String FileName)
	{
		return Run(FileName, "");
	}
}
