package renvaRen;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.siemens.mp.io.File;

import sl45i.JavaPatch;

//Extension 通过 Java 补丁(JavaPatch)读写内存, 调用函数, 运行文件
public class ExtensionTest {
	JavaPatch patch = new JavaPatch();

	@Before
	public void install()
	{
		// JUnit makes a new test object for each test, so each test starts on a zeroed memory
		// installed here.
		System.setProperties(patch);
	}

	@Test
	public void pokesReadBackLowByteFirst()
	{
		assertEquals(0x12, Extension.pokeb(0x100, 0x12));
		assertEquals(0x3456, Extension.pokew(0x200, 0x3456));
		assertEquals(0x789abcde, Extension.poked(0x300, 0x789abcde));
		assertEquals(0x12, Extension.peekb(0x100));
		assertEquals(0x3456, Extension.peekw(0x200));
		assertEquals(0x789abcde, Extension.peekd(0x300));
		// Low byte first: 0x3456 is stored as 56 34, and 0x789abcde puts de at 0x300 and 78 at
		// 0x303.
		assertEquals((byte)0x56, patch.memory[0x200]);
		assertEquals((byte)0xde, patch.memory[0x300]);
		assertEquals((byte)0x78, patch.memory[0x303]);
		// -2 is read back as the eight hex digits fffffffe and must still come back as -2.
		Extension.poked(0x400, -2);
		assertEquals(-2, Extension.peekd(0x400));
	}

	@Test
	public void stringEndsAtZero()
	{
		// The 76 after the zero byte must not be read.
		patch.load("fedcba 72 65 6e 00 76");
		assertEquals("ren", Extension.string(0xfedcba));
	}

	@Test
	public void funcTakesItsPartOfTheAnswer()
	{
		// This function shifts its first parameter 16 bits and adds the other three: 0x120000 +
		// 0x3000 + 0x400 + 0x56 = 0x123456.
		patch.functions.put(0xabcdef, p -> p[0] * 0x10000 + p[1] + p[2] + p[3]);
		assertEquals(0x00123456, Extension.Func(0xabcdef, 0x12, 0x3000, 0x400, 0x56));
		// Func16 keeps the low 16 bits, 0x3456. FuncPtr multiplies the high half 0x12 by 0x4000
		// and adds the low half.
		assertEquals(0x3456, Extension.Func16(0xabcdef, 0x12, 0x3000, 0x400, 0x56));
		assertEquals(0x12 * 0x4000 + 0x3456, Extension.FuncPtr(0xabcdef, 0x12, 0x3000, 0x400, 0x56));
		// 0x8000 shifted 16 bits sets the top bit, so Func must return the negative int
		// 0x80003456.
		assertEquals(0x80003456, Extension.Func(0xabcdef, 0x8000, 0x3000, 0x400, 0x56));
	}

	@Test
	public void runPassesParametersAndReturnsTheAnswer()
	{
		patch.files.put("My App", p -> "ran " + p);
		patch.files.put("Tool", p -> p);
		assertTrue(File.exists("My App"));
		assertFalse(File.exists("anything"));
		assertEquals("ran -x 1", Extension.Run("My App", "-x 1"));
		// Run without parameters passes an empty string.
		assertEquals("ran ", Extension.Run("My App"));
		// File names match regardless of case, so "TOOL" runs "Tool".
		assertEquals("a b", Extension.Run("TOOL", "a b"));
	}
}
