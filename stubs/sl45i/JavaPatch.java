// Stand-in for the SL45i's firmware with the Java patch, a device. Installed with System.setProperties,
// it answers the patch's X.* keys against a 16 MiB memory; its firmware functions and its files are
// Java code registered by address and by name. Every other key is an ordinary property.
package sl45i;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.ToIntFunction;
import java.util.function.UnaryOperator;

public class JavaPatch extends Properties {
	public final byte[] memory = new byte[0x1000000];
	public final Map<Integer, ToIntFunction<int[]>> functions = new HashMap<>();
	public final Map<String, UnaryOperator<String>> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);	//FAT: 大小写不分

	public JavaPatch()
	{
		putAll(System.getProperties());
	}

	//一行内存映像: 地址 字节 字节 ...(十六进制)
	public void load(String line)
	{
		String[] t = line.trim().split("\\s+");
		for(int i = 1; i < t.length; i++)
			memory[Integer.parseInt(t[0], 16) + i - 1] = (byte)Integer.parseInt(t[i], 16);
	}

	public String getProperty(String key)
	{
		if(!key.startsWith("X.") || key.length() < 3)
			return super.getProperty(key);
		String arg = key.substring(3);
		switch(key.charAt(2))
		{
			case 'd':
				int a = Integer.parseInt(arg, 16), d = 0;
				for(int i = 3; i >= 0; i--)
					d = d << 8 | memory[a + i] & 0xFF;
				return String.format("%08x", d);
			case 's':
				StringBuilder s = new StringBuilder();
				for(int i = Integer.parseInt(arg, 16); memory[i] != 0; i++)
					s.append((char)(memory[i] & 0xFF));
				return s.toString();
			case 'w':
				a = Integer.parseInt(arg.substring(0, 6), 16);
				memory[a] = (byte)Integer.parseInt(arg.substring(7), 16);
				return String.format("%02x", memory[a] & 0xFF);
			case 'c':
				String[] t = arg.split(" ");
				ToIntFunction<int[]> f = functions.get(Integer.parseInt(t[0], 16));
				int[] p = new int[4];
				for(int i = 0; i < 4; i++)
					p[i] = Integer.parseInt(t[i + 1], 16);
				return f == null ? null : String.format("%08x", f.applyAsInt(p));
			case 'r':
				int end = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : arg.indexOf(' ');
				if(end < 1)
					end = arg.length();
				UnaryOperator<String> file = files.get(arg.substring(0, end).replace("\"", ""));
				return file == null ? null : file.apply(arg.substring(Math.min(end + 1, arg.length())));
		}
		return super.getProperty(key);
	}

	//main(内存映像, MicroEmulator 的参数...)
	public static void main(String[] args) throws Exception
	{
		JavaPatch patch = new JavaPatch();
		for(String line : Files.readAllLines(Paths.get(args[0])))
			patch.load(line);
		System.setProperties(patch);
		org.microemu.app.Main.main(Arrays.copyOfRange(args, 1, args.length));
	}
}
